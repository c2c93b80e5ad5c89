/*
 * Only sets activity_base as its content; playback, exploring and opening a station from a link
 * are all handled by the navigation host inside that layout.
 */
package com.privero.radio.ui.radio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.privero.radio.R

/**
 * Hosts nav_radio in radioNavigationContainer: BaseFragment (the explore screens and the mini
 * player) and the now-playing RadioFragment. A station link opens BaseFragment with its id.
 */
class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
    }
}
