package com.privero.radio.data.viewModel

import com.privero.radio.network.ApiException
import com.privero.radio.network.ApiExceptionNoInternet
import com.privero.radio.network.Resource
import com.google.gson.JsonObject

/* Radio Show Api Listener */
suspend fun ExploreViewModel.radioShow(radioId: String) {
    try {

        val jsonObject = JsonObject()
        jsonObject.addProperty("radio_id", radioId)
        // Each call resets the state to Loading, so an earlier Success or Error is replaced before
        // the new result.
        radioShowResponse.value = Resource.Loading()
        radioShowResponse.value = Resource.Success(repository.radioShow(jsonObject))

    } catch (e: ApiException) {
        // errorData is kept only for ApiException.
        radioShowResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        radioShowResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        radioShowResponse.value = Resource.Error(e.message)
    }
}
