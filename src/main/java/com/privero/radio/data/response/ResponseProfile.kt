/*
 * Profile reply holding one ProfileData under data and a status, both nullable.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

data class ResponseProfile(
    @SerializedName("data")
    val `data`: ProfileData?,
    @SerializedName("status")
    val status: String?
)
