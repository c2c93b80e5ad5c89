/*
 * Inflates activity_main as the whole screen when the activity is created; no other state or logic
 * lives here.
 */
package com.privero.radio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the sign-in graph (nav_main): login, register and the password reset screens.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
