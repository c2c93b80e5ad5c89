/*
 * Follows one station from its share button to a deep link and back into playback. The share
 * intent's text holds the link after its first line break. Launching the base activity with an
 * ACTION_VIEW intent for that link opens the now-playing screen for the same station, and the
 * radio service then holds only that station in its playlist.
 */
package com.privero.radio

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.ui.explore.RadioFragment
import com.privero.radio.ui.radio.BaseFragment
import com.privero.radio.util.Const
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Sharing a station's link, and opening that link. */
@RunWith(AndroidJUnit4::class)
class LinkTest : AppTest() {

    @Test
    fun aSharedStationCarriesItsLinkAndTheLinkPlaysIt() {
        mSharePrefarence.saveCountryId("1")
        val activity = launchBase()
        val home = screen<HomeFragment>(explore(activity)).requireView()
        grantPermissions(activity, Manifest.permission.RECORD_AUDIO)
        row(home.findViewById(R.id.recyclerFreeChannel) as RecyclerView, 2).findViewById<View>(R.id.btnShare).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // substringAfter("\n") drops the first line of the shared text and trim removes
        // surrounding whitespace, leaving Const.DEEP_LINK followed by the station id, which is 4
        // for the third free row.
        val link = share.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfter("\n").trim()
        assertEquals(Const.DEEP_LINK + "4", link)

        // Station 4 is passed to playable before the second launch, which opens the link.
        playable(4)
        val opened = launchBase(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val nowPlaying = screen<RadioFragment>(radioHost(opened)).requireView()
        assertEquals("Rock Nation", nowPlaying.findViewById<TextView>(R.id.title).text.toString())
        waitUntil("playback") { BaseFragment.radioService?.mediaPlayer?.isPlaying == true }
        // The link starts a playlist holding only station 4, not the list the station was shared
        // from.
        assertEquals(listOf(4), BaseFragment.radioService!!.radioList.map { it.id })
    }
}
