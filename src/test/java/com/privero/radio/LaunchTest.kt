/*
 * Runs LandingActivity from a fresh start through Robolectric and follows where the splash sends
 * it: onboarding on a first run, country selection once onboarding is done, and BaseActivity once
 * a country is stored. screenAfterSplash waits inside the landing navigation host until the splash
 * has been replaced and returns the fragment that replaced it, which the tests then type-check.
 * The stored onboarding flag and country id decide the route, so each test writes them before
 * launching.
 */
package com.privero.radio

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.ui.explore.SelectCountryFragment
import com.privero.radio.ui.landing.LandingActivity
import com.privero.radio.ui.landing.OnBoardingFragment
import com.privero.radio.ui.landing.SplashFragment
import com.privero.radio.ui.radio.BaseActivity
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The splash, onboarding and the first country selection. */
@RunWith(AndroidJUnit4::class)
class LaunchTest : AppTest() {

    /**
     * setup() moves the activity through create, start and resume, so the splash begins its work
     * at once.
     */
    private fun launch(): AppCompatActivity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()

    /**
     * The second shown(host) call returns the fragment that ended the wait; the !! means a missing
     * navigation host fails at once.
     */
    private fun screenAfterSplash(activity: AppCompatActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.landingNavigationContainer)!!.let { host ->
            waitUntil("the splash to move on") { shown(host) !is SplashFragment }
            shown(host)!!
        }

    @Test
    fun firstRunStoresTheAdSettingsClearsPremiumAndOpensOnboarding() {
        signIn()
        // Premium is set to true before launch, so the last assertion proves the launch itself
        // reset it after billing reported no purchase.
        mSharePrefarence.setIsPremium(true)
        val screen = screenAfterSplash(launch())
        assertTrue(screen is OnBoardingFragment)
        assertEquals("google", mSharePrefarence.adType())
        assertEquals(3, mSharePrefarence.nativePerRadio())
        assertFalse("billing answers unpaid", mSharePrefarence.isPremium())
    }

    @Test
    fun withoutACountryTheSplashOpensCountrySelectionAndOtherwiseBaseActivity() {
        // Launches twice: first with no stored country, which leads to country selection, then
        // with id 2 stored, when the activity finishes itself after starting BaseActivity.
        mSharePrefarence.onBoardingCompleted()
        assertTrue(screenAfterSplash(launch()) is SelectCountryFragment)

        mSharePrefarence.saveCountryId("2")
        val activity = launch()
        waitUntil("BaseActivity to start") { activity.isFinishing }
        assertEquals(BaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedRequestShowsTheNoInternetPopupAndRetryGoesOn() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // The active network info is kept so it can be put back before Retry; setting it to null
        // makes the device appear offline, so the first request fails.
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = launch()
        waitUntil("the popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        connectivity.setActiveNetworkInfo(network)
        popup.findViewById<TextView>(R.id.btnRetry).performClick()
        // Once the network is restored, Retry repeats the failed request and the flow goes on to
        // onboarding.
        assertTrue(screenAfterSplash(activity) is OnBoardingFragment)

        connectivity.setActiveNetworkInfo(null)
        val second = launch()
        // it != popup leaves out the first launch's dialog, so the wait ends only on the second
        // launch's own popup.
        waitUntil("the popup") { ShadowDialog.getLatestDialog().let { it != popup && it?.isShowing == true } }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnExit).performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun onboardingNextThroughThreePagesRecordsItAndOpensCountrySelection() {
        val screen = screenAfterSplash(launch()) as OnBoardingFragment
        val view = screen.requireView()
        val next = view.findViewById<TextView>(R.id.btnNext)
        // Two Next clicks reach the third page, where Back is visible but onboarding is not yet
        // recorded; the third click records it and leaves the pager.
        next.performClick(); next.performClick()
        settle()
        assertTrue(view.findViewById<TextView>(R.id.btnBack).isShown)
        assertFalse(mSharePrefarence.isOnBoardingCompleted())
        next.performClick()
        // parentFragment is the navigation host that held the onboarding screen, so shown reads
        // what replaced it.
        waitUntil("country selection") { shown(screen.parentFragment!!) is SelectCountryFragment }
        assertTrue(mSharePrefarence.isOnBoardingCompleted())
    }

    @Test
    fun onboardingSkipRecordsItAndOpensCountrySelection() {
        val screen = screenAfterSplash(launch())
        screen.requireView().findViewById<TextView>(R.id.btnSkip).performClick()
        waitUntil("country selection") { shown(screen.parentFragment!!) is SelectCountryFragment }
        assertTrue(mSharePrefarence.isOnBoardingCompleted())
    }

    @Test
    fun aTappedCountryIsStoredAndOpensBaseActivity() {
        mSharePrefarence.onBoardingCompleted()
        val activity = launch()
        val screen = screenAfterSplash(activity)
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The wait also needs the view holder at position 1, because
        // findViewHolderForAdapterPosition returns null until that row is laid out.
        waitUntil("the countries") { recycler.adapter?.itemCount == 3 && recycler.findViewHolderForAdapterPosition(1) != null }
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("2", mSharePrefarence.getCountryId())
        // The tap stores the country's flag path as well as its id, and the stored path ends with
        // the French flag image.
        assertTrue(mSharePrefarence.countryFlag!!.endsWith("media/flag-fr.png"))
        assertEquals(BaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
