/*
 * The registration body; Gson writes each field under its SerializedName, giving
 * password_confirmation in snake case.
 */
package com.privero.ringtonex.data.request

import com.google.gson.annotations.SerializedName

data class RequestRegister(
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String,
    @SerializedName("phone")
    val phone: String
)
