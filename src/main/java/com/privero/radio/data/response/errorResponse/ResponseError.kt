/*
 * Gson model of an error reply. Each ErrorData pairs a request field with its error text, and
 * every value may be null.
 */
package com.privero.radio.data.response.errorResponse

import com.google.gson.annotations.SerializedName

/**
 * The error body of a non-2xx reply; data lists the rejected fields.
 */
data class ResponseError(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val `data`: List<ErrorData>?
)

data class ErrorData(
    @SerializedName("field")
    val `field`: String?,
    @SerializedName("error")
    val error: String?
)
