/*
 * A reply that carries only a message string, or null.
 */
package com.privero.ringtonex.data.response

import com.google.gson.annotations.SerializedName

data class ResponseSuccess(
    @SerializedName("message")
    val message: String?
)
