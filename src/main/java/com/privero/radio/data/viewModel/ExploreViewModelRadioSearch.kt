package com.privero.radio.data.viewModel

import com.privero.radio.network.ApiException
import com.privero.radio.network.ApiExceptionNoInternet
import com.privero.radio.network.Resource
import com.google.gson.JsonObject

/* Radio Search Api Listener */
suspend fun ExploreViewModel.radioSearch(searchText: String) {
    try {

        val jsonObject = JsonObject()
        jsonObject.addProperty("search_data", searchText)
        // Loading goes out right before the call, and Success replaces it only if the call
        // returns.
        radioSearchResponse.value = Resource.Loading()
        radioSearchResponse.value = Resource.Success(repository.radioSearch(jsonObject))

    } catch (e: ApiException) {
        // Only this branch forwards errorData to observers.
        radioSearchResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        radioSearchResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        radioSearchResponse.value = Resource.Error(e.message)
    }
}
