/*
 * The base class for the Robolectric tests. Before each test it starts a fresh ApiServer, points
 * Api.baseUrl at it and initialises the preferences; after each test it shuts the server down and
 * clears static state that would otherwise leak into the next one. Tests move the UI forward by
 * running the main looper, with waitUntil polling a condition and screen<T> resolving the fragment
 * a navigation host shows. Other helpers create accounts on the server over HTTP, bind
 * RadioService for BaseActivity and register playable streams with ShadowMediaPlayer.
 */
package com.privero.radio

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.privero.radio.ui.radio.BaseActivity
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.anjlab.android.iab.v3.BillingProcessor
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterActivity
import com.privero.radio.network.Api
import com.privero.radio.services.RadioService
import com.privero.radio.stub.ApiServer
import com.privero.radio.ui.radio.BaseFragment
import com.privero.radio.util.mSharePrefarence
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What every test needs from the host: the API stand-in with the app pointed at it, a main looper
 * that can be run until something happens, the bound RadioService and Dexter's permission screen.
 */
abstract class AppTest {
    lateinit var server: ApiServer
    val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = ApiServer()
        // Set before any activity is built, so every request the app makes goes to this test's
        // server.
        Api.baseUrl = server.start()
        // Lets tests write preferences before any activity or Ads instance has initialised them.
        mSharePrefarence.init(app)
    }

    @After
    fun stopServer() {
        server.shutdown()
        // BaseFragment keeps the service in a static field, which would otherwise carry one test's
        // player into the next.
        BaseFragment.radioService = null
        BillingProcessor.clearPurchasesForTest()
        // A permission request that a test left open would refuse the next test's requests.
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        // Fifteen seconds of real time, not looper time.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each round moves Robolectric's main-looper clock forward by 50 ms, so timers and
            // posted callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The short real sleep lets OkHttp's threads deliver replies, which then run on the
            // next looper round.
            Thread.sleep(5)
        }
    }

    /** Lets pending work on the main looper run. */
    fun settle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }

    /** The host's part of bindService: the service that BaseFragment's connection receives. */
    fun hostRadioService(): RadioService {
        // Must run before BaseActivity launches, which launchBase ensures, so BaseFragment's
        // bindService gets this binder.
        val service = Robolectric.buildService(RadioService::class.java).create().get()
        val binder = service.onBind(Intent(app, RadioService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RadioService::class.java), binder
        )
        return service
    }

    /** Grants the permissions and runs the permission screen that Dexter started, if any. */
    fun grantPermissions(activity: Activity, vararg permissions: String) {
        shadowOf(app).grantPermissions(*permissions)
        // Reading the intent removes it from Robolectric's queue; with none started, the grant
        // alone is enough.
        val intent = shadowOf(activity).nextStartedActivity ?: return
        if (intent.component?.className == DexterActivity::class.java.name) {
            // Runs DexterActivity so the pending request finishes with the permissions just
            // granted.
            Robolectric.buildActivity(DexterActivity::class.java, intent).setup()
        }
        settle()
    }

    /** A registered, signed-in user, as the sign-in screen would have stored it. */
    fun signIn(email: String = "ann@example.com", password: String = "secret12"): Int {
        // Registers and signs in directly over HTTP, then stores the token, the login flag and the
        // user id, as the sign-in screen does; returns the user id.
        register(email, password)
        val data = post("auth/user/login", """{"email":"$email","password":"$password"}""").getAsJsonObject("data")
        val id = data.getAsJsonObject("user").get("id").asInt
        mSharePrefarence.saveToken(data.get("token").asString)
        mSharePrefarence.saveIsLogin(true)
        mSharePrefarence.saveUserId(id.toString())
        return id
    }

    fun register(email: String = "ann@example.com", password: String = "secret12") {
        // Every account gets the same name and phone, and the reply is not checked, so registering
        // an email that is already taken does not stop the test.
        post("auth/user/register", """{"name":"Ann","email":"$email","phone":"01712345678","password":"$password","password_confirmation":"$password"}""")
    }

    private fun post(path: String, json: String): JsonObject {
        val request = Request.Builder().url(Api.baseUrl + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        // use closes the response; the body is parsed as a JSON object.
        OkHttpClient().newCall(request).execute().use {
            return com.google.gson.JsonParser().parse(it.body!!.string()).asJsonObject
        }
    }

    /** The fragment shown in a navigation host. */
    fun shown(host: Fragment): Fragment? =
        (host as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** BaseActivity as the launcher or a link starts it, with the host's RadioService bound. */
    fun launchBase(intent: Intent = Intent(app, BaseActivity::class.java)): AppCompatActivity {
        hostRadioService()
        // setup() brings the activity to resumed, and the intent can carry a station link.
        return Robolectric.buildActivity(BaseActivity::class.java, intent).setup().get()
    }

    /** BaseActivity's navigation host (BaseFragment, RadioFragment). */
    fun radioHost(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.radioNavigationContainer)!!

    /** BaseFragment's inner navigation host: the explore screens. */
    fun explore(activity: AppCompatActivity): Fragment =
        screen<BaseFragment>(radioHost(activity)).childFragmentManager
            .findFragmentById(R.id.exploreNavigationContainer)!!

    inline fun <reified T : Fragment> screen(host: Fragment): T {
        // Waits up to waitUntil's 15 s for the navigation host to show a T.
        waitUntil(T::class.java.simpleName) { shown(host) is T }
        return shown(host) as T
    }

    /** A list row once it is laid out. */
    fun row(recycler: RecyclerView, position: Int): View {
        waitUntil("row $position") {
            val laidOut = recycler.findViewHolderForAdapterPosition(position) != null
            // Scrolls to the position so RecyclerView creates its holder, then checks again on the
            // next round.
            if (!laidOut) recycler.scrollToPosition(position)
            laidOut
        }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lets Robolectric's MediaPlayer play these stations' streams. */
    fun playable(vararg stationIds: Int) = stationIds.forEach {
        val url = server.station(it)!!.get("radio_url").asString
        // Each stream gets a 60-second duration and a 10 ms preparation delay in
        // ShadowMediaPlayer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 10))
    }

    /** The texts the user sees: every shown TextView under the view. */
    fun texts(view: View): List<String> {
        // A hidden view hides its whole subtree, and blank texts are dropped.
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }
}
