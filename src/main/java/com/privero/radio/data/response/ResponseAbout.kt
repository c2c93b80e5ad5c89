/*
 * A Gson model that pairs a status string with an optional data payload.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

data class ResponseAbout(
    @SerializedName("data")
    val `data`: AboutData?,
    @SerializedName("status")
    val status: String?
)
