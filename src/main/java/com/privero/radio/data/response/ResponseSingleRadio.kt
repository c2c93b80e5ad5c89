/*
 * Reply carrying one nullable RadioData under data and a status.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

data class ResponseSingleRadio(
    @SerializedName("data")
    val `data`: RadioData?,
    @SerializedName("status")
    val status: String?
)
