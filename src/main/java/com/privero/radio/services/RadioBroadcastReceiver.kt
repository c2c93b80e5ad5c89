/*
 * Turns taps on the media notification's buttons into calls on the service held in
 * BaseFragment.radioService: previous, next, play/pause, or exit. Exit takes the service out of
 * the foreground, clears that shared reference and ends the process.
 */
package com.privero.radio.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.privero.radio.RadioApplication
import com.privero.radio.ui.radio.BaseFragment
import com.privero.radio.util.toast
import kotlin.system.exitProcess

class RadioBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The actions are those RadioService.showNotification sets; any other action is
        // ignored. Every branch needs BaseFragment.radioService to be set.
        when (intent?.action) {
            RadioApplication.PREVIOUS -> {
                context!!.toast("Prev Button")

                BaseFragment.radioService!!.prevRadio()
            }
            RadioApplication.NEXT -> {
                context!!.toast("Next Button")

                BaseFragment.radioService!!.nextRadio()
            }
            RadioApplication.PLAY -> {
                // Play/pause shows no toast. The service decides which way to toggle from its own
                // isPlaying flag.
                BaseFragment.radioService!!.playOrPause()
            }
            RadioApplication.EXIT -> {
                context!!.toast("Exit Button")

                // Passing true also removes the ongoing notification.
                BaseFragment.radioService!!.stopForeground(true)
                BaseFragment.radioService = null

                // Ends the whole app process with status 5, so nothing after this call runs.
                exitProcess(5)
            }
        }
    }
}
