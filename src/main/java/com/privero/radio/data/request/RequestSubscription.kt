/*
 * Describes one purchase as a JSON body. It has two required booleans for the renewal flags and a
 * required type string. The rest are nullable strings, including purchase_time, which is carried
 * as text.
 */
package com.privero.radio.data.request

import com.google.gson.annotations.SerializedName

data class RequestSubscription(
    @SerializedName("auto_renewing")
    val autoRenewing: Boolean,
    @SerializedName("purchased_auto_renewing")
    val purchasedAutoRenewing: Boolean,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("package_name")
    val packageName: String?,
    @SerializedName("product_package_id")
    val productPackageId: String?,
    @SerializedName("purchase_state")
    val purchaseState: String?,
    @SerializedName("purchase_time")
    val purchaseTime: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("type")
    val type: String
)
