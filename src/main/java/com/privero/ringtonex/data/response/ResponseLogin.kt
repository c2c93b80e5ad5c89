/*
 * The sign-in reply: data holds the token and the user id that the app stores, and every field is
 * nullable because a missing key stays null.
 */
package com.privero.ringtonex.data.response

import com.google.gson.annotations.SerializedName

data class ResponseLogin(
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val `data`: Data?
) {
    data class Data(
        @SerializedName("token")
        val token: String?,
        @SerializedName("user")
        val user: User?
    )

    data class User(
        @SerializedName("id")
        val id: Int?
    )
}
