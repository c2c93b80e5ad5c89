/*
 * Checks logout from the home drawer, which must clear the login flag and token, start
 * MainActivity and finish the current activity. Also checks the notification channel that exists
 * once the Application has started.
 */
package com.privero.radio

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Logging out from the drawer, and the Application's start (OneSignal, with no stored id, stays idle). */
@RunWith(AndroidJUnit4::class)
class SessionTest : AppTest() {

    @Test
    fun logoutClearsTheSessionAndOpensSignIn() {
        signIn()
        mSharePrefarence.saveCountryId("1")
        val activity = launchBase()
        val drawer = screen<HomeFragment>(explore(activity)).requireView().findViewById<View>(R.id.navigationView)
        assertEquals("Logout", drawer.findViewById<TextView>(R.id.loginOrLogoutText).text.toString())
        drawer.findViewById<View>(R.id.btnLoginOrLogout).performClick()
        assertFalse(mSharePrefarence.isLogin())
        assertEquals("", mSharePrefarence.getToken())
        // Drains every started intent until none is left, since other activities may have been
        // started before MainActivity.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(MainActivity::class.java.name in started)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theApplicationMakesTheNowPlayingNotificationChannel() {
        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("channel1")
        assertEquals("Now Playing Radio", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}
