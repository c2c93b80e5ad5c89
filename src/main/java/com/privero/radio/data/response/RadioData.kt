/*
 * Holds one radio station entry as parsed by Gson, with each property bound to its JSON key
 * through SerializedName.
 */
package com.privero.radio.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null. Only isFavorite is a
 * var, so it can be changed after parsing.
 */
data class RadioData(
    @SerializedName("category")
    val category: String?,
    @SerializedName("country_id")
    val countryId: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_favorite")
    var isFavorite: Boolean?,
    @SerializedName("language_id")
    val languageId: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("radio_frequency")
    val radioFrequency: String?,
    @SerializedName("radio_name")
    val radioName: String?,
    @SerializedName("radio_url")
    val radioUrl: String?
)
