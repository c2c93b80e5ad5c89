/*
 * The login body, sent as JSON with the keys email and password.
 */
package com.privero.radio.data.request

import com.google.gson.annotations.SerializedName

data class RequestLogin(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
