/*
 * Checks favourites added from a home row's heart, from the now-playing screen and listed in the
 * drawer, and how a guest is sent to sign in. Each click sends a request that completes later, so
 * waitUntil polls server.favourites, keyed by the user id that signIn returns. @Before stores
 * country 1, so the free-channel rows at positions 0 and 2 are the stations the server-side ids
 * refer to.
 */
package com.privero.radio

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.ui.explore.AllChannelsFragment
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.ui.explore.RadioFragment
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Favourites, from a row, from the now-playing screen and in the drawer's list. */
@RunWith(AndroidJUnit4::class)
class FavouritesTest : AppTest() {

    @Before
    fun country() = mSharePrefarence.saveCountryId("1")

    /**
     * Returns the activity and the home view as a pair, because some tests also need the activity
     * to follow later screens or started intents.
     */
    private fun openHome() = launchBase().let { it to screen<HomeFragment>(explore(it)).requireView() }

    /**
     * The heart on a free-channel row has the same id, btnFavorite, as the drawer's favourites
     * button, so the lookup is scoped to the row.
     */
    private fun heartOf(home: View, position: Int) =
        row(home.findViewById(R.id.recyclerFreeChannel) as RecyclerView, position).findViewById<View>(R.id.btnFavorite)

    @Test
    fun theHeartOnARowAddsAndRemovesTheStation() {
        val userId = signIn()
        val (_, home) = openHome()
        // Position 2 of the free list is Rock Nation, id 4. Clicking the same heart view twice
        // first adds it and then removes it, leaving the user's set empty or absent.
        val heart = heartOf(home, 2)
        heart.performClick()
        waitUntil("the favourite") { server.favourites[userId] == setOf(4) }
        heart.performClick()
        waitUntil("the removal") { server.favourites[userId].isNullOrEmpty() }
    }

    @Test
    fun theHeartOnTheNowPlayingScreenAddsTheStation() {
        val userId = signIn()
        // Station 1, the first free row that is tapped below, is passed to playable before the
        // activity is launched.
        playable(1)
        val (activity, home) = openHome()
        // RECORD_AUDIO is granted before the row is tapped, as the playback tests also do before
        // they start a station.
        grantPermissions(activity, Manifest.permission.RECORD_AUDIO)
        row(home.findViewById(R.id.recyclerFreeChannel) as RecyclerView, 0).performClick()
        val nowPlaying = screen<RadioFragment>(radioHost(activity)).requireView()
        nowPlaying.findViewById<View>(R.id.btnFavorite).performClick()
        waitUntil("the favourite") { server.favourites[userId] == setOf(1) }
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() == "Added To Favorite List" }
    }

    @Test
    fun theDrawersFavouritesListsThem() {
        val userId = signIn()
        // linkedSetOf keeps insertion order, and the list shows the favourites in that same order:
        // 4 as Rock Nation, then 2 as City News.
        server.favourites[userId] = linkedSetOf(4, 2)
        val (activity, home) = openHome()
        home.findViewById<View>(R.id.navigationView).findViewById<View>(R.id.btnFavorite).performClick()
        val list = screen<AllChannelsFragment>(explore(activity)).requireView()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the list") { recycler.adapter?.itemCount == 2 }
        assertEquals("Rock Nation", row(recycler, 0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("City News", row(recycler, 1).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        val (activity, home) = openHome()
        heartOf(home, 0).performClick()
        // For a guest the heart only shows this toast; the final empty check on server.favourites
        // confirms that no favourite was stored for anyone.
        assertEquals("Please Login to add favorite", ShadowToast.getTextOfLatestToast())
        home.findViewById<View>(R.id.navigationView).findViewById<View>(R.id.btnFavorite).performClick()
        val list = screen<AllChannelsFragment>(explore(activity)).requireView()
        assertTrue(list.findViewById<View>(R.id.layoutNotLogin).isShown)
        list.findViewById<View>(R.id.btnLogin).performClick()
        // The sign-in button on the list's not-logged-in layout starts MainActivity, which shows
        // up as the next intent the activity started.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(server.favourites.isEmpty())
    }
}
