/*
 * Inflates activity_landing when created and does nothing else, so all screen flow, back handling
 * and state restoration belong to the layout's navigation host.
 */
package com.privero.radio.ui.landing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.privero.radio.R

/**
 * The launcher: hosts the splash, onboarding and first country selection (nav_landing).
 */
class LandingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
    }
}
