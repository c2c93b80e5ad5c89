/*
 * Wraps a request's state for observers. Success holds data, Error holds a message and an optional
 * parsed server error, and Loading holds nothing.
 */
package com.privero.radio.network

import com.privero.radio.data.response.errorResponse.ResponseError

sealed class Resource<out T>(
    val data: T? = null,
    val message: String? = null,
    val error: ResponseError? = null
) {
    class Success<out T>(data: T) : Resource<T>(data = data)
    class Error<out T>(message: String?, error: ResponseError? = null) : Resource<T>(message = message, error = error)
    class Loading<out T> : Resource<T>()
}
