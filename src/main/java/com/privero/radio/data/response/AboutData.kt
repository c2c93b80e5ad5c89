package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so that it can travel as the about-app navigation argument.
 */
data class AboutData(
    @SerializedName("app_version")
    val appVersion: String?,
    @SerializedName("privacy_policy")
    val privacyPolicy: String?,
    @SerializedName("cookies_policy")
    val cookiesPolicy: String?,
    @SerializedName("terms_policy")
    val termsPolicy: String?,
    @SerializedName("developed_by")
    val developedBy: String?,
    @SerializedName("mail_address")
    val mailAddress: String?,
    @SerializedName("website")
    val website: String?,
    @SerializedName("facebook")
    val facebook: String?,
    @SerializedName("instagram")
    val instagram: String?,
    @SerializedName("twitter")
    val twitter: String?,
    @SerializedName("update_app")
    val updateApp: String?
) : Serializable
