/*
 * Drives the search screen, opened from HomeFragment's search button, against the test server. It
 * covers a query listing and playing a result, refusal of an empty query, the no-result view, and
 * the recent-search list with its cap of ten, newest first, and deletion. Each test starts with a
 * country id saved and ten stored searches, s9 first. The tests wait on the adapters because the
 * result and recent lists fill in later.
 */
package com.privero.radio

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.ui.explore.SearchFragment
import com.privero.radio.ui.radio.BaseFragment
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Search, its recent searches and playing a result. */
@RunWith(AndroidJUnit4::class)
class SearchTest : AppTest() {
    private lateinit var activity: AppCompatActivity
    private lateinit var search: View

    @Before
    fun openSearch() {
        mSharePrefarence.saveCountryId("1")
        // Reversed so the stored order runs from s9 down to s0, newest first.
        mSharePrefarence.saveRecentSearch((0..9).map { "s$it" }.reversed())
        activity = launchBase()
        val home = screen<HomeFragment>(explore(activity)).requireView()
        grantPermissions(activity, Manifest.permission.RECORD_AUDIO)
        home.findViewById<View>(R.id.btnSearch).performClick()
        search = screen<SearchFragment>(explore(activity)).requireView()
        grantPermissions(activity, Manifest.permission.RECORD_AUDIO)
    }

    private fun searchFor(text: String) {
        search.findViewById<EditText>(R.id.searchEt).setText(text)
        search.findViewById<View>(R.id.btnSearch).performClick()
    }

    private val results get() = search.findViewById<RecyclerView>(R.id.recyclerResult)

    @Test
    fun aSearchListsTheMatchingStationsAndAResultPlays() {
        searchFor("jazz")
        // Two stations match "jazz". Row 1 is station 6, which is made playable before the tap so
        // that playback can start.
        waitUntil("the results") { results.adapter?.itemCount == 2 }
        assertEquals("Radio Paris Jazz", row(results, 1).findViewById<TextView>(R.id.title).text.toString())
        playable(6)
        row(results, 1).performClick()
        waitUntil("playback") { BaseFragment.radioService?.mediaPlayer?.isPlaying == true }
        assertEquals(6, BaseFragment.radioService!!.radioList[BaseFragment.radioService!!.currentPosition].id)
    }

    @Test
    fun noResultShowsItsViewAndAnEmptyFieldIsRefused() {
        // An empty query only shows a toast and is not added to the recent list, which stays at
        // ten.
        searchFor("")
        assertEquals("Write Something First", ShadowToast.getTextOfLatestToast())
        assertEquals(10, mSharePrefarence.recentSearch!!.size)
        searchFor("zzz")
        waitUntil("the no-result view") { search.findViewById<View>(R.id.noResultFound).isShown }
        assertTrue(!results.isShown)
    }

    @Test
    fun recentSearchesKeepTheTenNewestFirstAndCanBeDeleted() {
        val recent = search.findViewById<RecyclerView>(R.id.recyclerRecentSearch)
        waitUntil("the recent searches") { recent.adapter?.itemCount == 10 }
        assertEquals("s9", row(recent, 0).findViewById<TextView>(R.id.text).text.toString())
        row(recent, 0).findViewById<View>(R.id.btnDelete).performClick()
        // Deleting row 0 removes s9 from the stored list at once, and the adapter is waited for
        // separately.
        assertEquals((0..8).map { "s$it" }.reversed(), mSharePrefarence.recentSearch)
        waitUntil("the list to follow") { recent.adapter?.itemCount == 9 }

        // Each new search goes to the front, and the cap of ten drops the oldest. After the delete
        // nine remain, "rock" makes ten, and "news" would make eleven, so s0 is dropped.
        searchFor("rock")
        searchFor("news")
        assertEquals(listOf("news", "rock") + (1..8).map { "s$it" }.reversed(), mSharePrefarence.recentSearch)
    }

    @Test
    fun deletingTheLastRecentSearchShowsTheNoRecentView() {
        val recent = search.findViewById<RecyclerView>(R.id.recyclerRecentSearch)
        // Waits for the count to fall before each tap, so row 0 is always an entry that is still
        // listed.
        repeat(10) {
            waitUntil("the recent searches") { recent.adapter?.itemCount == 10 - it }
            row(recent, 0).findViewById<View>(R.id.btnDelete).performClick()
        }
        assertTrue(mSharePrefarence.recentSearch!!.isEmpty())
        assertTrue(search.findViewById<View>(R.id.noRecentSearch).isShown)
        assertTrue(!search.findViewById<View>(R.id.layoutBeforeSearch).isShown)
    }
}
