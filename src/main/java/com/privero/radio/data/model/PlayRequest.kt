/*
 * Bundles a RadioData list with an Int position into one play request value.
 */
package com.privero.radio.data.model

import com.privero.radio.data.response.RadioData

data class PlayRequest(
    val position: Int,
    val radioList: List<RadioData>
)
