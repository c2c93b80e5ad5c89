/*
 * Models the ads response that Gson parses: a status string plus a list of Data entries. Each
 * entry carries banner, interstitial, native and startup ad settings under their JSON keys.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

/**
 * Because data is nullable, callers must handle both a missing list and an empty one.
 */
data class ResponseAds(
    @SerializedName("data")
    val `data`: List<Data>?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Keys bind by exact string through SerializedName, so renaming a property leaves parsing
     * unchanged, but editing an annotation string stops that field from being filled. The status
     * here belongs to each entry and is separate from the outer status.
     */
    data class Data(
        @SerializedName("ad_type")
        val adType: String?,
        @SerializedName("banner_id")
        val bannerId: String?,
        @SerializedName("banner_image")
        val bannerImage: String?,
        @SerializedName("banner_link")
        val bannerLink: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("custom_status")
        val customStatus: String?,
        @SerializedName("facebook_status")
        val facebookStatus: String?,
        @SerializedName("google_status")
        val googleStatus: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("interesticial_click")
        val interesticialClick: Int?,
        @SerializedName("interesticial_id")
        val interesticialId: String?,
        @SerializedName("interesticial_image")
        val interesticialImage: String?,
        @SerializedName("interesticial_link")
        val interesticialLink: String?,
        @SerializedName("native_id")
        val nativeId: String?,
        @SerializedName("native_image")
        val nativeImage: String?,
        @SerializedName("native_link")
        val nativeLink: String?,
        @SerializedName("native_per_radio")
        val nativePerRadio: Int?,
        @SerializedName("startup_id")
        val startupId: String?,
        @SerializedName("startup_status")
        val startupStatus: String?,
        @SerializedName("updated_at")
        val updatedAt: String?
    )
}
