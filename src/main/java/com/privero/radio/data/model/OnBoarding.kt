/*
 * Holds one onboarding entry: an Int image value plus title and description text.
 */
package com.privero.radio.data.model

data class OnBoarding(
    val image: Int,
    val title: String,
    val description: String
)
