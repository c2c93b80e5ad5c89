/*
 * Runs under Robolectric through AndroidJUnit4 and checks app rules that no single screen owns:
 * the form field validators, how SafeApiCall turns an HTTP error body into an ApiException, the
 * offline check in ExploreRepository, native-ad spacing and the favourite heart in the station
 * adapters, the most-listened ordering, and how the radio service steps past premium stations. The
 * tests share the server, app and preference helpers inherited from AppTest. Each adapter case
 * builds a fresh adapter after changing the mSharePrefarence keys it depends on.
 */
package com.privero.radio

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.privero.radio.data.adapter.AdapterPopularBroadcast
import com.privero.radio.data.adapter.AdapterRadio
import com.privero.radio.data.adapter.AdapterRadioAll
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.RadioData
import com.privero.radio.network.ApiException
import com.privero.radio.network.ApiExceptionNoInternet
import com.privero.radio.network.SafeApiCall
import com.privero.radio.ui.radio.BaseFragment
import com.privero.radio.util.isValidConfirmPass
import com.privero.radio.util.isValidEmail
import com.privero.radio.util.isValidName
import com.privero.radio.util.isValidPassword
import com.privero.radio.util.isValidPhone
import com.privero.radio.util.mSharePrefarence
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** The rules the screens rest on. */
@RunWith(AndroidJUnit4::class)
class RulesTest : AppTest() {

    @Test
    fun fieldChecks() {
        // As asserted, an email needs a dotted domain after the @ and an empty string fails, and a
        // name may hold letters and spaces but no digits.
        assertTrue("ann@example.com".isValidEmail())
        assertFalse("ann@example".isValidEmail())
        assertFalse("".isValidEmail())
        assertTrue("Ann Lee".isValidName())
        assertFalse("Ann2".isValidName())
        // A phone must be 11 digits with an accepted prefix: 017 passes, 10 digits fail, and the
        // 012 prefix fails even with 11 digits.
        assertTrue("01712345678".isValidPhone())
        assertFalse("0171234567".isValidPhone())
        assertFalse("01212345678".isValidPhone())
        // Six characters pass and five fail, so a password needs at least six, and the
        // confirmation match is case-sensitive.
        assertTrue("secret".isValidPassword())
        assertFalse("short".isValidPassword())
        assertTrue("secret".isValidConfirmPass("secret"))
        assertFalse("secret".isValidConfirmPass("Secret"))
    }

    /**
     * An anonymous subclass, so apiRequest can be called on SafeApiCall directly.
     */
    private val call = object : SafeApiCall() {}
    /**
     * Runs apiRequest on an error response with a JSON content type and returns what it threw. If
     * nothing was thrown, the null cast to ApiException fails the test.
     */
    private fun failure(code: Int, body: String) =
        runCatching { runBlocking { call.apiRequest { Response.error<String>(code, body.toResponseBody("application/json".toMediaType())) } } }
            .exceptionOrNull() as ApiException

    @Test
    fun safeApiCallReturnsTheBodyOrTheServersErrorMessage() {
        assertEquals("ok", runBlocking { call.apiRequest { Response.success("ok") } })
        // A 422 body with both message and data: message becomes the exception text and data is
        // parsed into errorData.
        val withMessage = failure(422, """{"message":"The given data was invalid.","data":[{"field":"email","error":"taken"}]}""")
        assertEquals("The given data was invalid.", withMessage.message)
        assertEquals("taken", withMessage.errorData!!.data!![0].error)
        // Without a message key, the status value, here "error", is used as the text.
        assertEquals("error", failure(500, """{"status":"error"}""").message)
        // A body that is not JSON gives the fixed fallback text, trailing space included, and
        // leaves errorData null.
        val notJson = failure(502, "<html>Bad gateway</html>")
        assertEquals("Something is wrong !! ", notJson.message)
        assertNull(notJson.errorData)
    }

    @Test
    fun withoutANetworkNoRequestIsSent() {
        // With no active network info on the shadowed ConnectivityManager, country() must fail
        // with ApiExceptionNoInternet and not with some other network error.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertThrows(ApiExceptionNoInternet::class.java) { runBlocking { ExploreRepository(app).country() } }
    }

    /**
     * Builds RadioData from the JSON the test server returns for each id, in the order of the ids.
     */
    private fun stations(vararg ids: Int): List<RadioData> =
        ids.map { Gson().fromJson(server.station(it), RadioData::class.java) }

    @Test
    fun adapterRadioPlacesANativeAdAfterEveryNRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        mSharePrefarence.write("add_type", "google")
        mSharePrefarence.writeInt("native_per_radio", 3)
        // Seven stations with an ad every three: rows 0-2 are stations, 3 is an ad, 4-6 are
        // stations, 7 is an ad and 8 is the seventh station. That gives 9 rows, with view type 1
        // at 3 and 7. An empty list gets no ad row.
        val seven = AdapterRadio(stations(1, 2, 3, 4, 5, 6, 7), activity)
        assertEquals(9, seven.itemCount)
        assertEquals(listOf(3, 7), (0 until 9).filter { seven.getItemViewType(it) == 1 })
        assertEquals(0, AdapterRadio(emptyList(), activity).itemCount)

        // Ad type "none", or a spacing of 0, turns ads off: the count equals the station count and
        // row 3 stays a station (type 0).
        mSharePrefarence.write("add_type", "none")
        assertEquals(7, AdapterRadio(stations(1, 2, 3, 4, 5, 6, 7), activity).itemCount)
        mSharePrefarence.write("add_type", "google")
        mSharePrefarence.writeInt("native_per_radio", 0)
        val noSpacing = AdapterRadio(stations(1, 2, 3, 4), activity)
        assertEquals(4, noSpacing.itemCount)
        assertEquals(0, noSpacing.getItemViewType(3))

        // Premium overrides the ad settings. Binding every row must show the station names in list
        // order, so no ad offset shifts the positions.
        mSharePrefarence.writeInt("native_per_radio", 3)
        mSharePrefarence.setIsPremium(true)
        val premium = AdapterRadio(stations(1, 2, 3, 4, 5, 6, 7), activity)
        assertEquals("a premium user gets no ad rows", 7, premium.itemCount)
        assertEquals(premium.list.map { it.radioName }, (0 until 7).map {
            val holder = premium.createViewHolder(FrameLayout(activity), premium.getItemViewType(it))
            premium.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.title).text.toString()
        })
    }

    @Test
    fun topListenedStationsComeMostListenersFirst() {
        // Station 2 appears in two recent lists and station 4 in one, so the expected order is 2,
        // then 4.
        synchronized(server) { server.recent[1] = mutableListOf(4, 2); server.recent[2] = mutableListOf(2) }
        val top = runBlocking { ExploreRepository(app).radioTopListen() }
        assertEquals(listOf(2, 4), top.data!!.map { it.id })
    }

    @Test
    fun aRowsHeartKeepsItsTappedStateWhenTheRowIsBoundAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        mSharePrefarence.write("add_type", "none")
        // Ads are off, so row 0 of AdapterRadio is the station, and the session is marked logged
        // in before the hearts are tapped.
        mSharePrefarence.saveIsLogin(true)
        // Each favourite callback appends the first argument it is given at each tap.
        val sent = mutableListOf<Boolean>()
        val adapters = listOf(
            AdapterRadio(stations(1), activity).apply { onClickFavorite = { was, _ -> sent += was } },
            AdapterPopularBroadcast(stations(1)).apply { onClickFavorite = { was, _ -> sent += was } },
            AdapterRadioAll(stations(1)).apply { onClickFavorites = { was, _ -> sent += was } })
        for (adapter in adapters) {
            // The three adapters have different holder types, and the unchecked cast lets one loop
            // create and bind them all.
            @Suppress("UNCHECKED_CAST") val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Each adapter gets a fresh holder twice for the same row. The first tap must report
            // false and the tap after the rebind must report true, so the tapped state has to
            // outlive binding.
            repeat(2) {
                val holder = rows.createViewHolder(FrameLayout(activity), rows.getItemViewType(0))
                rows.bindViewHolder(holder, 0)
                holder.itemView.findViewById<View>(R.id.btnFavorite).performClick()
            }
        }
        assertEquals("the second tap, after a rebind, removes", List(3) { listOf(false, true) }.flatten(), sent)
    }

    @Test
    fun nextAndPreviousSkipPremiumStationsForNonPremiumUsers() {
        // Positions 0-5 hold stations 2, 3, 4, 3, 5, 7, and only 1, 2, 4 and 5 are made playable.
        // Going forward from the start, positions 1 and 3 (station 3) are expected to be skipped,
        // and position 5 (station 7) is reached but not played.
        playable(1, 2, 4, 5)
        val service = hostRadioService()
        BaseFragment.radioService = service
        service.radioList.addAll(stations(2, 3, 4, 3, 5, 7))
        service.nextRadio()
        assertEquals(2, service.currentPosition)
        service.nextRadio()
        assertEquals(4, service.currentPosition)
        service.nextRadio()
        assertEquals("the last one is premium: it stays unplayed", 5, service.currentPosition)
        service.currentPosition = 2
        service.prevRadio()
        assertEquals(0, service.currentPosition)

        // As a premium user, with station 3 now playable, next from position 0 stops at position
        // 1.
        mSharePrefarence.setIsPremium(true)
        playable(3)
        service.nextRadio()
        assertEquals(1, service.currentPosition)
    }
}
