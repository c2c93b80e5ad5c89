/*
 * Sets up app-wide state when the process starts. It initialises mSharePrefarence, configures
 * OneSignal from values stored there, then registers the playback notification channel on Android
 * 8.0 and later. Push delivery follows the stored notification preference.
 */
package com.privero.radio

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.privero.radio.util.mSharePrefarence
import com.onesignal.OneSignal

class RadioApplication : Application() {

    companion object {
        /**
         * The id passed when the playback notification channel is created below.
         */
        const val CHANNEL_ID = "channel1"
        const val EXIT = "exit"
        const val NEXT = "next"
        const val PREVIOUS = "previous"
        const val PLAY = "play"
    }

    override fun onCreate() {
        super.onCreate()
        setOneSignal()
        // NotificationChannel only exists from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, "Now Playing Radio", NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "This is important for streaming radio"
            channel.enableVibration(false)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    private fun setOneSignal() {
        // Runs first, so every mSharePrefarence read below happens after initialisation.
        mSharePrefarence.init(this)
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        // A missing stored id falls back to an empty string.
        OneSignal.setAppId(mSharePrefarence.getOneSignalId() ?: "")
        Log.d("oneSignal", "onCreate: one signal id: ${mSharePrefarence.getOneSignalId()}")
        // Push is disabled whenever the stored notification preference is false.
        OneSignal.disablePush(!mSharePrefarence.getNotification())
    }
}
