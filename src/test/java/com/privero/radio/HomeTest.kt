/*
 * Checks the home fragment for a signed-in user and for a guest: the item counts of its six
 * horizontal lists, which section layouts and whether the profile picture are shown, and that its
 * buttons open the free-channels list or MainActivity for sign-in. Both tests store country 1
 * before launching, so the counts are those of that country's stations.
 */
package com.privero.radio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.ui.explore.AllChannelsFragment
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The home screen. */
@RunWith(AndroidJUnit4::class)
class HomeTest : AppTest() {

    /**
     * Maps each home list to its expected item count; the recent list expects 1 because exactly
     * one recent id is stored for the user before launch.
     */
    private val sections = mapOf(
        R.id.recyclerPopularBroadcast to 3, R.id.recyclerPopularChannel to 3, R.id.recyclerFreeChannel to 4,
        R.id.recyclerPremiumChannel to 1, R.id.recyclerAllChannel to 5, R.id.recyclerRecentChannel to 1
    )

    @Test
    fun homeShowsEverySectionAndTheProfilePictureAndSeeAllOpensTheList() {
        val userId = signIn()
        server.recent[userId] = mutableListOf(2)
        mSharePrefarence.saveCountryId("1")
        val activity = launchBase()
        val home = screen<HomeFragment>(explore(activity)).requireView()
        // all is evaluated again on every poll, so the wait ends only once every list has its
        // expected count at the same moment.
        waitUntil("the sections") {
            sections.all { (id, count) -> home.findViewById<RecyclerView>(id).adapter?.itemCount == count }
        }
        listOf(R.id.layoutPopular, R.id.layoutFree, R.id.layoutPremium, R.id.layoutAll, R.id.layoutRecent, R.id.profileImage)
            .forEach { assertTrue(home.findViewById<View>(it).isShown) }
        // A signed-in user has no login button, while the profile picture is visible.
        assertFalse(home.findViewById<View>(R.id.btnLogin).isShown)
        val firstFree = row(home.findViewById(R.id.recyclerFreeChannel) as RecyclerView, 0)
        assertEquals("Jazz Lounge", firstFree.findViewById<TextView>(R.id.title).text.toString())

        home.findViewById<View>(R.id.btnFreeChannelsAll).performClick()
        val list = screen<AllChannelsFragment>(explore(activity)).requireView()
        assertEquals("Free Channels", list.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aGuestSeesNoRecentSectionOrPictureAndTheSignInButtonOpensMainActivity() {
        mSharePrefarence.saveCountryId("1")
        val activity = launchBase()
        val home = screen<HomeFragment>(explore(activity)).requireView()
        // A non-null adapter is enough here, because the guest test checks only visibility and not
        // list contents.
        waitUntil("the lists") { home.findViewById<RecyclerView>(R.id.recyclerAllChannel).adapter != null }
        assertFalse(home.findViewById<View>(R.id.layoutRecent).isShown)
        assertFalse(home.findViewById<View>(R.id.profileImage).isShown)
        home.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
