package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so that it can travel as the edit-profile navigation argument.
 */
data class ProfileData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("image")
    val image: String?
) : Serializable
