/*
 * Unwraps a Retrofit Response into its body, or throws ApiException carrying the server's parsed
 * error. Network exceptions from the call pass through unchanged.
 */
package com.privero.radio.network

import com.privero.radio.data.response.errorResponse.ResponseError
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

abstract class SafeApiCall {
    suspend fun <T> apiRequest(call: suspend () -> Response<T>): T {
        val response = call()
        if (response.isSuccessful) {
            // A 2xx response with no body throws NullPointerException here.
            return response.body()!!
        } else {
            try {
                val responseError = response.errorBody()!!.charStream().readText()
                // Error text that is not a JSON object fails here and ends in the generic message
                // below.
                val jObjError = JSONObject(responseError)
                val errorResponse =
                        Gson().fromJson(jObjError.toString(), ResponseError::class.java)
                                ?: throw ApiException(
                                        "error",
                                        null
                                )

                // For example, {"status":"Unauthorized"} with no message yields
                // ApiException("Unauthorized").
                val errorMessage = errorResponse.message ?: errorResponse.status
                throw ApiException(errorMessage ?: "", errorResponse)
            } catch (e: JSONException) {
                throw ApiException("Something is wrong !! ", null)
            }
        }
    }

}
