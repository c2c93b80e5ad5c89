/*
 * Reply listing notifications under data, each with a nullable title and description, plus a
 * status string.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

data class ResponseNotification(
    @SerializedName("data")
    val `data`: List<Data>?,
    @SerializedName("status")
    val status: String?
) {
    data class Data(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?
    )
}
