/*
 * Reply of forgot and reSend, holding a message and an email that may each be null.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

data class ResponseForgotPassword(
    @SerializedName("message")
    val message: String?,
    @SerializedName("email")
    val email: String?
)
