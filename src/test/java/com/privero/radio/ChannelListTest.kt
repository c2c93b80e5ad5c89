/*
 * Checks the all-channels list, reached from the home screen's See All button and by navigating
 * with AllChannelsFragmentArgs: which stations each list source loads and where native ad rows go.
 * Each test first stores country id 1 through the @Before method, launches the base activity and
 * finds the shown fragment with screen. Lists fill after their requests return, so each check
 * waits with waitUntil on the adapter's item count before reading rows.
 */
package com.privero.radio

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.data.adapter.AdapterRadio
import com.privero.radio.ui.explore.AllChannelsFragment
import com.privero.radio.ui.explore.AllChannelsFragmentArgs
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** The channel lists, with native ads between the rows. */
@RunWith(AndroidJUnit4::class)
class ChannelListTest : AppTest() {

    @Before
    fun country() = mSharePrefarence.saveCountryId("1")

    /**
     * Reads the title of positions 0 until itemCount in adapter order, so the result can be
     * compared directly with the expected top-to-bottom list.
     */
    private fun titles(recycler: RecyclerView) =
        (0 until recycler.adapter!!.itemCount).map { row(recycler, it).findViewById<TextView>(R.id.title).text.toString() }

    @Test
    fun seeAllListsTheStationsWithANativeAdAfterEveryThirdRow() {
        // With native_per_radio at 3, an ad row follows every third station: five stations become
        // 3 + ad + 2 = 6 items, with the ad at position 3 and the last two stations at 4 and 5.
        mSharePrefarence.write("add_type", "google")
        mSharePrefarence.writeInt("native_per_radio", 3)
        val activity = launchBase()
        screen<HomeFragment>(explore(activity)).requireView().findViewById<View>(R.id.btnAllChannelSeeAll).performClick()
        val list = screen<AllChannelsFragment>(explore(activity)).requireView()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the list") { recycler.adapter?.itemCount == 6 }
        assertTrue(recycler.findViewHolderForAdapterPosition(3) is AdapterRadio.GoogleAdsViewHolder)
        assertEquals("Rock Nation", row(recycler, 4).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Morning Talk", row(recycler, 5).findViewById<TextView>(R.id.title).text.toString())
        // The ad row starts a real ad request, and the test ends only after the toast for its
        // failed load, starting with "No fill", appears.
        waitUntil("the failed ad load") { ShadowToast.getTextOfLatestToast()?.startsWith("No fill") == true }
    }

    @Test
    fun eachListLoadsItsOwnStations() {
        val userId = signIn()
        // Recent ids are kept in a list in play order and favourites in an insertion-ordered set,
        // so the expected recent_channel order follows ids 5 then 2.
        server.recent[userId] = mutableListOf(5, 2)
        server.favourites[userId] = linkedSetOf(3)
        val activity = launchBase()
        val explore = explore(activity)
        screen<HomeFragment>(explore)
        mapOf(
            "free_channel" to listOf("Jazz Lounge", "City News", "Rock Nation", "Morning Talk"),
            "premium_channel" to listOf("Classic Gold"),
            "popular_channel" to listOf("Jazz Lounge", "Classic Gold", "Rock Nation"),
            "all_channel" to listOf("Jazz Lounge", "City News", "Classic Gold", "Rock Nation", "Morning Talk"),
            "recent_channel" to listOf("Morning Talk", "City News"),
            "language" to listOf("Radio Paris Jazz", "Chanson Premium"),
            "favorite" to listOf("Classic Gold")
        ).forEach { (comeFrom, expected) ->
            explore.findNavController().navigate(R.id.allChannelsFragment, AllChannelsFragmentArgs(comeFrom, comeFrom, "2").toBundle())
            val list = screen<AllChannelsFragment>(explore)
            val recycler = list.requireView().findViewById<RecyclerView>(R.id.recycler)
            // Waiting for the exact size of this source's list means a partly filled or stale
            // adapter fails the wait rather than the title comparison.
            waitUntil(comeFrom) { recycler.adapter?.itemCount == expected.size }
            assertEquals(comeFrom, expected, titles(recycler))
            explore.findNavController().popBackStack()
            // Waiting until a different fragment is shown keeps the next iteration's screen lookup
            // from returning this same, already popped list.
            waitUntil { shown(explore) !== list }
        }
    }
}
