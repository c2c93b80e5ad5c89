/*
 * Constants shared across the app; GOOGLE_SUBSCRIPTION_ID is a mutable ArrayList, so a change made
 * through it is seen by every reader.
 */
package com.privero.radio.util

object Const {
    /**
     * A station's shared link is this prefix followed by its id; the nav_radio graph opens it in
     * BaseFragment.
     */
    const val DEEP_LINK = "https://radio.privero.com/station/"

    /**
     * The subscription products offered on the Become Premium screen.
     */
    val GOOGLE_SUBSCRIPTION_ID = arrayListOf("radio_weekly", "radio_monthly", "radio_yearly")
}
