/*
 * Covers three explore screens reached from the home fragment: the country picker, the languages
 * grid opened from the navigation drawer, and the notifications list. @Before stores country id 1,
 * launches the base activity and keeps the home view, which drawer and the tests use to find and
 * click buttons. Each step waits with waitUntil until an adapter holds the number of entries the
 * test server returns, and only then reads rows by position.
 */
package com.privero.radio

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.privero.radio.ui.explore.AllChannelsFragment
import com.privero.radio.ui.explore.CountryFragment
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.ui.explore.LanguageFragment
import com.privero.radio.ui.explore.NotificationFragment
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Changing the country, the languages grid and the notifications list. */
@RunWith(AndroidJUnit4::class)
class ExploreTest : AppTest() {
    /**
     * Reassigned by openHome before every test, so each test works on a newly launched activity
     * and its own home view.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var home: View

    @Before
    fun openHome() {
        mSharePrefarence.saveCountryId("1")
        activity = launchBase()
        home = screen<HomeFragment>(explore(activity)).requireView()
    }

    /**
     * Limiting the lookup to navigationView stops it from matching a view with the same id
     * elsewhere in the home layout.
     */
    private fun drawer(id: Int) = home.findViewById<View>(R.id.navigationView).findViewById<View>(id).performClick()

    /**
     * Defaults to R.id.title; the country and language rows pass R.id.name or R.id.language,
     * because their text sits in a different view.
     */
    private fun title(recycler: RecyclerView, position: Int, id: Int = R.id.title) =
        row(recycler, position).findViewById<TextView>(id).text.toString()

    @Test
    fun changingTheCountryStoresItAndHomeShowsItsStations() {
        home.findViewById<View>(R.id.btnCountryChange).performClick()
        val countries = screen<CountryFragment>(explore(activity)).requireView().findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the countries") { countries.adapter?.itemCount == 3 }
        assertEquals("France", title(countries, 1, R.id.name))
        row(countries, 1).performClick()
        // The id is read right after the click returns, so the tap stores it synchronously, before
        // home is shown again.
        assertEquals("2", mSharePrefarence.getCountryId())
        val all = screen<HomeFragment>(explore(activity)).requireView().findViewById<RecyclerView>(R.id.recyclerAllChannel)
        // France's list holds two stations, so reaching count 2 shows that home reloaded for the
        // new country.
        waitUntil("the French stations") { all.adapter?.itemCount == 2 }
        assertEquals("Radio Paris Jazz", title(all, 0))
    }

    @Test
    fun aLanguageOpensItsStations() {
        drawer(R.id.btnLanguages)
        val languages = screen<LanguageFragment>(explore(activity)).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the languages") { languages.adapter?.itemCount == 3 }
        assertEquals("French", title(languages, 1, R.id.language))
        row(languages, 1).performClick()
        val list = screen<AllChannelsFragment>(explore(activity)).requireView()
        assertEquals("French", list.findViewById<TextView>(R.id.title).text.toString())
        val stations = list.findViewById<RecyclerView>(R.id.recycler)
        waitUntil("the stations") { stations.adapter?.itemCount == 2 }
        assertEquals("Chanson Premium", title(stations, 1))
    }

    @Test
    fun aLanguageWithoutANameStillOpensItsList() {
        // Adds, under server's lock, a language that has an id of 4 but no name property, so the
        // grid grows to four entries with the nameless one at position 3.
        synchronized(server) { server.languages.add(JsonObject().apply { addProperty("id", 4) }) }
        drawer(R.id.btnLanguages)
        val languages = screen<LanguageFragment>(explore(activity)).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the languages") { languages.adapter?.itemCount == 4 }
        row(languages, 3).performClick()
        val list = screen<AllChannelsFragment>(explore(activity)).requireView()
        // A language without a name opens a list whose title is the empty string.
        assertEquals("", list.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun notificationsAreListed() {
        drawer(R.id.btnNotification)
        val list = screen<NotificationFragment>(explore(activity)).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the notifications") { list.adapter?.itemCount == 3 }
        assertEquals("New stations", title(list, 1))
        // Only the beginning of the description is checked, and it must start with the station
        // name.
        assertTrue(row(list, 1).findViewById<TextView>(R.id.description).text.startsWith("Radio Paris Jazz"))
    }
}
