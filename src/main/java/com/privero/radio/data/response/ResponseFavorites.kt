/*
 * Favorites reply in which the list, each entry and the RadioData inside it under radio may all be
 * null.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

data class ResponseFavorites(
    @SerializedName("data")
    val `data`: List<Data?>?,
    @SerializedName("status")
    val status: String?
) {
    data class Data(
        @SerializedName("radio")
        val radio: RadioData?
    )
}
