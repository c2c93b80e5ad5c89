/*
 * Robolectric tests of Ads as BaseActivity's home screen uses it: each stored ad type puts its
 * banner in its own view, and the custom interstitial appears before playback on the configured
 * tap.
 */
package com.privero.radio

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.ui.explore.RadioFragment
import com.privero.radio.ui.radio.BaseFragment
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The stored network's banner and interstitial ads. */
@RunWith(AndroidJUnit4::class)
class AdsTest : AppTest() {

    /**
     * Every test starts with country id 1 stored.
     */
    @Before
    fun country() = mSharePrefarence.saveCountryId("1")

    private lateinit var activity: AppCompatActivity

    private fun openHome(adType: String): View {
        // The ad type is written before launch, so Ads reads it while the home screen is being
        // built.
        mSharePrefarence.write("add_type", adType)
        activity = launchBase()
        // Each call launches a new BaseActivity, with RadioService bound first by launchBase.
        return screen<HomeFragment>(explore(activity)).requireView()
    }

    /**
     * The custom popup is recognised by its close button in Robolectric's latest dialog.
     */
    private fun customInterstitialShowing() =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.btnClose) != null } == true

    @Test
    fun eachNetworkShowsItsBanner() {
        val google = openHome("google").findViewById<ViewGroup>(R.id.addContainer)
        assertTrue(google.getChildAt(0) is com.google.android.gms.ads.AdView)
        val facebook = openHome("facebook").findViewById<ViewGroup>(R.id.addContainer)
        assertTrue(facebook.getChildAt(0) is com.facebook.ads.AdView)
        assertTrue(openHome("startup").findViewById<View>(R.id.startAppBanner).isShown)
        // With an unknown type, no banner is shown in the container.
        assertFalse(openHome("none").findViewById<View>(R.id.addContainer).isShown)

        // Gives the custom banner a real image URL from the server for Coil to load.
        mSharePrefarence.write("banner_image", server.station(1)!!.get("image").asString)
        assertTrue(openHome("custom").findViewById<View>(R.id.customAdBanner).isShown)
        // With the custom type, the popup is already showing when the home screen opens.
        assertTrue(customInterstitialShowing())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        assertFalse(customInterstitialShowing())
    }

    @Test
    fun theInterstitialComesBeforePlaybackOnEveryNthTap() {
        // An interstitial on every second tap.
        mSharePrefarence.writeInt("interesticial_click", 2)
        playable(1)
        val home = openHome("custom")
        // Clears the popup that opening the home screen showed, so only the popup a tap brings is
        // seen later.
        ShadowDialog.getLatestDialog().dismiss()
        // Playing asks for RECORD_AUDIO through Dexter, so the permission is granted before the
        // first tap.
        grantPermissions(activity, Manifest.permission.RECORD_AUDIO)
        row(home.findViewById(R.id.recyclerFreeChannel) as RecyclerView, 0).performClick()
        // First tap: the count of 1 is below 2, so no popup.
        assertFalse(customInterstitialShowing())
        screen<RadioFragment>(radioHost(activity)).requireView().findViewById<View>(R.id.btnBack).performClick()
        val again = screen<HomeFragment>(explore(activity)).requireView()
        // Coming back to the home screen shows the custom popup again, so it is dismissed before
        // the second tap.
        ShadowDialog.getLatestDialog().dismiss()
        row(again.findViewById(R.id.recyclerFreeChannel) as RecyclerView, 0).performClick()
        // Second tap: the count reaches 2, so the popup shows.
        assertTrue(customInterstitialShowing())
        // The popup does not stop playback: the service still received station 1.
        assertEquals(1, BaseFragment.radioService!!.radioList[0].id)
    }
}
