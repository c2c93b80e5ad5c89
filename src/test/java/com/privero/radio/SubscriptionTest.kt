/*
 * Exercises the premium screens against the BillingProcessor stub. It covers listing the three
 * packages and posting them to the test server, a subscribe that fails unpaid, a purchase recorded
 * through the stub's test hook, and the splash picking up a subscription that is already owned.
 * Purchases recorded by recordPurchaseForTest are kept statically in the stub, and each recorded
 * purchase is reported to the processors still live, which is how the open screens learn of it.
 */
package com.privero.radio

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.anjlab.android.iab.v3.BillingProcessor
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.ui.explore.subscription.BecomePremiumFragment
import com.privero.radio.ui.explore.subscription.SubscribedFragment
import com.privero.radio.ui.landing.LandingActivity
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The subscription screens, against the billing stand-in that answers unpaid. */
@RunWith(AndroidJUnit4::class)
class SubscriptionTest : AppTest() {
    private var userId = 0
    private lateinit var activity: AppCompatActivity

    /**
     * Signs in, keeping the user id the server stores data under, then opens the subscribed screen
     * from the drawer's Go Premium button.
     */
    private fun openSubscribed(): View {
        userId = signIn()
        mSharePrefarence.saveCountryId("1")
        activity = launchBase()
        screen<HomeFragment>(explore(activity)).requireView()
            .findViewById<View>(R.id.navigationView).findViewById<View>(R.id.btnGoPremium).performClick()
        return screen<SubscribedFragment>(explore(activity)).requireView()
    }

    private fun openPackages(): RecyclerView {
        openSubscribed().findViewById<View>(R.id.btnGetPremium).performClick()
        val packages = screen<BecomePremiumFragment>(explore(activity)).requireView().findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the packages") { packages.adapter?.itemCount == 3 }
        return packages
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Today shifted by amount units of field, formatted as "dd MMM yyyy" in English. For example,
     * date(Calendar.MONTH, 1) is the same day one month ahead.
     */
    private fun date(field: Int, amount: Int) = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        .format(Calendar.getInstance().apply { add(field, amount) }.time)

    @Test
    fun becomePremiumListsThePackagesAndStoresThemButAnUnpaidSubscribeChangesNothing() {
        val packages = openPackages()
        // The durations and names match the stub catalogue's periods P1W, P1M and P1Y and its
        // names, in catalogue order.
        assertEquals(listOf("1 Week", "1 Month", "1 Year"), (0..2).map { row(packages, it).text(R.id.duration) })
        assertEquals("Weekly Premium", row(packages, 0).text(R.id.name))
        // The package list is posted once, as one record whose list holds all three packages.
        waitUntil("the packages on the server") { server.packages[userId]?.size == 1 }
        assertEquals(3, server.packages[userId]!![0].getAsJsonArray("list").size())

        // The stub's subscribe only posts a billing error, so nothing is stored or posted.
        shown(explore(activity))!!.requireView().findViewById<View>(R.id.btnSubscribe).performClick()
        settle()
        assertFalse(mSharePrefarence.isPremium())
        assertTrue(server.subscriptions.isEmpty())
    }

    @Test
    fun aPurchaseStoresThePlanAndPostsItAndTheSubscribedScreenShowsIt() {
        openPackages()
        // The hook reports the purchase to every live processor, after which the subscribed screen
        // is expected.
        BillingProcessor.recordPurchaseForTest("radio_monthly")
        val subscribed = screen<SubscribedFragment>(explore(activity)).requireView()
        assertTrue(mSharePrefarence.isPremium())
        assertTrue(subscribed.findViewById<View>(R.id.layoutSubscribedAlready).isShown)
        assertEquals("Monthly Premium", subscribed.text(R.id.name))
        assertEquals("1 Month", subscribed.text(R.id.duration))
        // The start date is today and the end date one month later, matching the monthly plan.
        assertEquals(date(Calendar.MONTH, 0), subscribed.text(R.id.startDate))
        assertEquals(date(Calendar.MONTH, 1), subscribed.text(R.id.endDate))
        waitUntil("the subscription on the server") { server.subscriptions[userId]?.size == 1 }
        assertEquals("radio_monthly", server.subscriptions[userId]!![0].get("product_package_id").asString)
    }

    @Test
    fun theSplashKeepsAnOwnedSubscriptionAndStoresItsPlanAndDates() {
        signIn()
        // Recorded before LandingActivity starts, so the splash has to find it among the owned
        // subscriptions and store its plan.
        BillingProcessor.recordPurchaseForTest("radio_yearly")
        mSharePrefarence.onBoardingCompleted()
        mSharePrefarence.saveCountryId("1")
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        waitUntil("the splash to finish") { landing.isFinishing }
        assertTrue(mSharePrefarence.isPremium())
        assertEquals("Yearly Premium", mSharePrefarence.subName)
        assertEquals("1 Year", mSharePrefarence.subDuration)
        // The yearly plan expires one year from today.
        assertEquals(date(Calendar.YEAR, 1), mSharePrefarence.expireDate)
    }
}
