package com.privero.radio.data.viewModel

import com.privero.radio.network.ApiException
import com.privero.radio.network.ApiExceptionNoInternet
import com.privero.radio.network.Resource
import com.google.gson.JsonObject

/**
 * Sends the same request as radioShow but posts to its own field, keeping deep-link results apart
 * from radioShowResponse observers.
 */
suspend fun ExploreViewModel.radioShowFromDeepLink(radioId: String) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("radio_id", radioId)
        radioShowFromDeepLinkResponse.value = Resource.Loading()
        radioShowFromDeepLinkResponse.value =
            Resource.Success(repository.radioShow(jsonObject))
    } catch (e: ApiException) {
        // errorData is forwarded only for ApiException.
        radioShowFromDeepLinkResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        radioShowFromDeepLinkResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        radioShowFromDeepLinkResponse.value = Resource.Error(e.message)
    }
}
