/*
 * An Application subclass whose onCreate only calls the base implementation.
 */
package com.privero.radio.util

import android.app.Application

class OneSignal : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
