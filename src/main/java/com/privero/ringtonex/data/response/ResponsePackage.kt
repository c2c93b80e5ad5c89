/*
 * A reply that carries only a status string, or null.
 */
package com.privero.ringtonex.data.response

import com.google.gson.annotations.SerializedName

data class ResponsePackage(
    @SerializedName("status")
    val status: String?
)
