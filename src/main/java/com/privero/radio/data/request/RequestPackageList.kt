/*
 * Gson models for a list of purchasable packages, wrapped under the key list. Every Package field
 * is a nullable String with a snake_case wire name. So price_amount_micros travels as text rather
 * than as a number, and any field may be left null.
 */
package com.privero.radio.data.request

import com.google.gson.annotations.SerializedName

data class RequestPackageList(
    @SerializedName("list")
    val list: List<Package>
)

data class Package(
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price_text")
    val priceText: String?,
    @SerializedName("price_amount_micros")
    val priceAmountMicros: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("sku_details_token")
    val skuDetailsToken: String?,
    @SerializedName("subscription_period")
    val subscriptionPeriod: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?
)
