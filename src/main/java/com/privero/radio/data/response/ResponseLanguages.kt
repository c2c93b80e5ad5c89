/*
 * Reply listing languages under data with a status. Each entry has an id, a name and radios_count,
 * and any of them may be null.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

data class ResponseLanguages(
    @SerializedName("data")
    val `data`: List<Data>?,
    @SerializedName("status")
    val status: String?
) {
    data class Data(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("radios_count")
        val radiosCount: Int?
    )
}
