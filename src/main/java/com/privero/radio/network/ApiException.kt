/*
 * Thrown by apiRequest for non-2xx replies. errorData holds the parsed server error, or null.
 */
package com.privero.radio.network

import com.privero.radio.data.response.errorResponse.ResponseError

class ApiException(
    message: String,
    val errorData: ResponseError? = null
) : Exception(message)
