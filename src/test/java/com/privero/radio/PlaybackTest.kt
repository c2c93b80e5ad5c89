/*
 * Exercises the radio service that BaseFragment binds: tapping a station starts playback, opens
 * the now-playing screen, fills the mini player and posts a foreground notification whose actions
 * step, pause and close the service. @Before signs in, stores country 1, passes stations 1, 2, 4
 * and 5 to playable, launches the base activity and grants RECORD_AUDIO, so every test starts on
 * the home screen. BaseFragment.radioService is a shared static reference, so the tests reach the
 * service through it, and the Close test checks that it ends up null.
 */
package com.privero.radio

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.ui.explore.RadioFragment
import com.privero.radio.ui.explore.subscription.SubscribedFragment
import com.privero.radio.ui.radio.BaseActivity
import com.privero.radio.ui.radio.BaseFragment
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Playing a station, and the notification's buttons. */
@RunWith(AndroidJUnit4::class)
class PlaybackTest : AppTest() {
    /**
     * Holds the id from signIn, used to read this user's entry in server.recent.
     */
    private var userId = 0
    private lateinit var activity: AppCompatActivity
    private lateinit var home: View

    @Before
    fun openHome() {
        userId = signIn()
        mSharePrefarence.saveCountryId("1")
        playable(1, 2, 4, 5)
        activity = launchBase()
        home = screen<HomeFragment>(explore(activity)).requireView()
        grantPermissions(activity, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Taps a whole row of one of home's lists, which starts that station, unlike the heart or
     * share buttons inside the row.
     */
    private fun tap(listId: Int, position: Int) = row(home.findViewById(listId) as RecyclerView, position).performClick()

    @Test
    fun aTappedFreeStationPlaysWithNotificationMiniPlayerAndNowPlayingScreen() {
        tap(R.id.recyclerFreeChannel, 0)
        val service = BaseFragment.radioService!!
        waitUntil("playback") { service.mediaPlayer?.isPlaying == true }
        val nowPlaying = screen<RadioFragment>(radioHost(activity)).requireView()
        assertEquals("Jazz Lounge", nowPlaying.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("98.4 FM", nowPlaying.findViewById<TextView>(R.id.frequency).text.toString())
        // Buffering may still show after playback starts, so the test waits for the spinner to
        // hide.
        waitUntil("the buffering spinner to go") { !nowPlaying.findViewById<View>(R.id.progressCircular).isShown }

        val notification = shadowOf(service).lastForegroundNotification
        // The notification carries exactly four actions in this order; the later test finds them
        // by these titles.
        assertEquals(listOf("Previous", "Play", "Next", "Close"), notification.actions.map { it.title.toString() })
        nowPlaying.findViewById<View>(R.id.btnBack).performClick()
        val base = screen<BaseFragment>(radioHost(activity)).requireView()
        val miniPlayer = base.findViewById<View>(R.id.miniRadio)
        assertTrue(miniPlayer.isShown)
        assertEquals("Jazz Lounge", miniPlayer.findViewById<TextView>(R.id.title).text.toString())
        // The play is reported to the server after it starts, so this user's recent list becomes
        // [1], station 1 being the first free row.
        waitUntil("the station to be reported") { server.recent[userId] == listOf(1) }
    }

    @Test
    fun aClosedScreenUnbindsTheServiceAndIsNoLongerItsMiniPlayer() {
        // A second BaseActivity is built beside the first; its BaseFragment binds and becomes the
        // service's baseInstance until that activity is destroyed.
        val second = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val base = screen<BaseFragment>(radioHost(second.get()))
        settle()
        assertTrue(base in shadowOf(app).boundServiceConnections)
        assertEquals(base, BaseFragment.radioService!!.baseInstance)
        // Destroying the activity must both remove the binding and set baseInstance back to null.
        second.pause().stop().destroy()
        assertFalse(base in shadowOf(app).boundServiceConnections)
        assertNull(BaseFragment.radioService!!.baseInstance)
    }

    @Test
    fun aPremiumStationForANonPremiumUserOpensTheUpgradePopup() {
        tap(R.id.recyclerPremiumChannel, 0)
        val popup = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(popup.isShowing)
        // A premium station tapped by a user who is not premium shows the upgrade popup and does
        // not start playback.
        assertFalse(BaseFragment.radioService!!.isPlaying)
        popup.findViewById<View>(R.id.btnUpgrade).performClick()
        screen<SubscribedFragment>(explore(activity))
    }

    @Test
    fun theNotificationsButtonsActOnTheService() {
        // Starts at position 1 of the free list: Next moves currentPosition to 2, and two Previous
        // presses take it back to 0.
        tap(R.id.recyclerFreeChannel, 1)
        val service = BaseFragment.radioService!!
        waitUntil("playback") { service.mediaPlayer?.isPlaying == true }
        fun press(title: String) {
            // Sends the PendingIntent of the action with this title from the latest foreground
            // notification, then calls settle before the caller checks the result.
            shadowOf(service).lastForegroundNotification.actions.first { it.title == title }.actionIntent.send()
            settle()
        }
        press("Next")
        assertEquals(2, service.currentPosition)
        press("Previous")
        press("Previous")
        assertEquals(0, service.currentPosition)
        waitUntil("playback") { service.mediaPlayer?.isPlaying == true }
        // Play toggles: the first press pauses both the player and the service's flag, and the
        // second resumes playback.
        press("Play")
        assertFalse(service.mediaPlayer!!.isPlaying)
        assertFalse(service.isPlaying)
        press("Play")
        assertTrue(service.mediaPlayer!!.isPlaying)

        // Close exits with status 5; the refused exit comes back here as the exception. By then
        // the static service reference and the foreground notification have already been cleared.
        val exit = runCatching { withExitRefused { press("Close") } }.exceptionOrNull()
        assertEquals("exit 5", exit?.message)
        assertNull(BaseFragment.radioService)
        assertNull(shadowOf(service).lastForegroundNotification)
    }

    /** Runs the block with System.exit refused, so that Close's exitProcess ends the test, not the JVM. */
    @Suppress("DEPRECATION", "removal")
    private fun withExitRefused(block: () -> Unit) {
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check passes, so only the exit is refused while the block
            // runs.
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        // finally removes the manager even when the block throws, so later tests run with
        // System.exit behaving normally.
        try { block() } finally { System.setSecurityManager(null) }
    }
}
