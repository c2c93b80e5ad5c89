/*
 * Reply listing RadioData entries under data, with a status string.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

data class ResponseRadio(
    @SerializedName("data")
    val `data`: List<RadioData>?,
    @SerializedName("status")
    val status: String?
)
