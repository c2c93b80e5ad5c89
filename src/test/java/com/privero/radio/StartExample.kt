/*
 * Prints, instead of asserting, which screen LandingActivity reaches once SplashFragment is no
 * longer the primary navigation fragment, with its class name and each text that texts() collects
 * from its views.
 */
package com.privero.radio

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.ui.landing.LandingActivity
import com.privero.radio.ui.landing.SplashFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The start: does the host's part (the API stand-in, the app pointed at it, the bound service),
 * launches the launcher activity, lets the splash move on and prints the screen it reached.
 */
@RunWith(AndroidJUnit4::class)
class StartExample : AppTest() {
    @Test
    fun start() {
        hostRadioService()
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.landingNavigationContainer) as NavHostFragment
        // The landing host's child fragment manager holds the current destination, and the wait
        // ends when that is anything but the splash.
        waitUntil("the splash to move on") { host.childFragmentManager.primaryNavigationFragment !is SplashFragment }
        settle()
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        println("Screen: ${screen.javaClass.simpleName}")
        texts(screen.requireView()).forEach { println("  $it") }
    }
}
