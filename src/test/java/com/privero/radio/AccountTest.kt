/*
 * Robolectric tests that drive MainActivity's account screens by typing into fields and tapping
 * buttons, against the ApiServer that AppTest starts fresh for each test. Users are registered
 * directly on the server where a test needs one, and screen<T>() waits until the navigation host
 * shows that fragment before the test reads its view. Results are checked in three places: what
 * the app stored in mSharePrefarence, the server's recorded users, tokens and codes, and the
 * errors set on TextInputLayouts or EditTexts. The OTP countdown is checked by moving the main
 * looper's clock forward.
 */
package com.privero.radio

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.goodiebag.pinview.Pinview
import com.google.android.material.textfield.TextInputLayout
import com.privero.radio.ui.landing.ForgotFragment
import com.privero.radio.ui.landing.LoginFragment
import com.privero.radio.ui.landing.NewPassFragment
import com.privero.radio.ui.landing.OtpFragment
import com.privero.radio.ui.landing.PassCompleteFragment
import com.privero.radio.ui.landing.RegisterFragment
import com.privero.radio.ui.radio.BaseActivity
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Sign in, register and the password reset, in MainActivity. */
@RunWith(AndroidJUnit4::class)
class AccountTest : AppTest() {
    private lateinit var activity: MainActivity
    private lateinit var host: Fragment

    @Before
    fun open() {
        // setup() takes the activity through create, start and resume, so the navigation host and
        // its first screen exist.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test fails here if MainActivity's layout has no fragment in mainNavigationContainer.
        host = activity.supportFragmentManager.findFragmentById(R.id.mainNavigationContainer)!!
    }

    /**
     * Waits for the fragment to be shown, then returns its view; requireView throws if that view
     * has not been created.
     */
    private inline fun <reified T : Fragment> screen(): View = screen<T>(host).requireView()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Null when the layout shows no error, which the tests use to assert that a field passed.
     */
    private fun View.layoutError(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Robolectric removes the intent from its queue when nextStartedActivity reads it, so a second
     * check in the same test returns false.
     */
    private fun baseActivityStarted() =
        shadowOf(activity).nextStartedActivity?.component?.className == BaseActivity::class.java.name

    @Test
    fun signInStoresTheTokenAndUserIdAndOpensBaseActivity() {
        // Creates the default account with password secret12 on the server, so the sign-in below
        // is valid.
        register()
        val login = screen<LoginFragment>()
        login.type(R.id.emailEt, "ann@example.com")
        login.type(R.id.passwordEt, "secret12")
        login.tap(R.id.btnLogin)
        // The login request runs on a network thread, so the test polls until the app has stored
        // the sign-in.
        waitUntil("the token") { mSharePrefarence.isLogin() }
        // single() also proves that the server issued exactly one token.
        assertEquals(server.tokens.keys.single(), mSharePrefarence.getToken())
        assertEquals(server.users["ann@example.com"]!!.id.toString(), mSharePrefarence.getUserId())
        assertTrue(baseActivityStarted())
        // Signing in starts BaseActivity and finishes MainActivity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signInChecksFieldsLocallyThenShowsTheServersFieldErrors() {
        register()
        val login = screen<LoginFragment>()
        // A malformed address is caught on the device, before any request is sent.
        login.type(R.id.emailEt, "ann@")
        login.tap(R.id.btnLogin)
        assertEquals("Please give valid email", login.findViewById<EditText>(R.id.emailEt).error)
        login.type(R.id.emailEt, "ann@example.com")
        login.type(R.id.passwordEt, "wrong-password")
        login.tap(R.id.btnLogin)
        // The server's wrong-password reply is shown on the password layout.
        waitUntil("the server's error") { login.layoutError(R.id.passwordLayout) != null }
        assertEquals("The password is incorrect.", login.layoutError(R.id.passwordLayout))
        // The failed attempt left no token on the server and no sign-in on the device.
        assertTrue(server.tokens.isEmpty())
        assertTrue(!mSharePrefarence.isLogin())
    }

    @Test
    fun skipGoesOnAsAGuest() {
        screen<LoginFragment>().tap(R.id.btnSkip)
        assertTrue(baseActivityStarted())
        // Skipping stores no token, so the user goes on signed out.
        assertNull(mSharePrefarence.getToken())
    }

    @Test
    fun registerChecksNameEmailPhoneAndPasswordInOrderThenSignsIn() {
        screen<LoginFragment>().tap(R.id.btnRegister)
        val form = screen<RegisterFragment>()
        // An empty form reports only the first failing field, the name, and leaves the email field
        // without an error.
        form.tap(R.id.btnRegister)
        assertEquals("Please give a valid name ", form.layoutError(R.id.nameLayout))
        assertNull(form.layoutError(R.id.emailLayout))
        form.type(R.id.nameEt, "Bob")
        form.type(R.id.emailEt, "bob@example")
        form.tap(R.id.btnRegister)
        // Fixing the name clears its error while the next check, the email, now fails.
        assertNull(form.layoutError(R.id.nameLayout))
        assertEquals("Please give a valid Email", form.layoutError(R.id.emailLayout))
        form.type(R.id.emailEt, "bob@example.com")
        form.tap(R.id.btnRegister)
        assertEquals("Please give a valid Phone Number", form.layoutError(R.id.phoneLayout))
        form.type(R.id.phoneEt, "01812345678")
        // A five-character password is refused; the eight-character one below is accepted.
        form.type(R.id.passwordEt, "12345")
        form.tap(R.id.btnRegister)
        assertEquals("Please Give a valid password", form.layoutError(R.id.passwordLayout))
        form.type(R.id.passwordEt, "secret12")
        form.tap(R.id.btnRegister)
        // A successful registration signs in as well, storing the same token the server issued.
        waitUntil("the sign in") { mSharePrefarence.isLogin() }
        assertEquals("Bob", server.users["bob@example.com"]!!.name)
        assertEquals(server.tokens.keys.single(), mSharePrefarence.getToken())
        assertTrue(baseActivityStarted())
    }

    @Test
    fun registerShowsATakenEmailOnTheEmailField() {
        // Registers the email first, so the form's request hits an address that is already taken.
        register("bob@example.com")
        screen<LoginFragment>().tap(R.id.btnRegister)
        val form = screen<RegisterFragment>()
        form.type(R.id.nameEt, "Bob")
        form.type(R.id.emailEt, "bob@example.com")
        form.type(R.id.phoneEt, "01812345678")
        form.type(R.id.passwordEt, "secret12")
        form.tap(R.id.btnRegister)
        // The server's field error is shown on the email layout rather than as a general message.
        waitUntil("the server's error") { form.layoutError(R.id.emailLayout) != null }
        assertEquals("The email has already been taken.", form.layoutError(R.id.emailLayout))
    }

    /** Forgot, with an unknown email first when [tryUnknown], then the OTP screen. */
    private fun askForACode(tryUnknown: Boolean = false): View {
        // Registers the default account, so its email is known to the server.
        register()
        screen<LoginFragment>().tap(R.id.btnForgot)
        val forgot = screen<ForgotFragment>()
        if (tryUnknown) {
            forgot.type(R.id.emailEt, "nobody@example.com")
            forgot.tap(R.id.getOtpBtn)
            waitUntil("the server's error") { forgot.layoutError(R.id.emailLayout) != null }
            assertEquals("We can't find a user with that email address.", forgot.layoutError(R.id.emailLayout))
        }
        forgot.type(R.id.emailEt, "ann@example.com")
        forgot.tap(R.id.getOtpBtn)
        // The OTP screen shows up only after the known email has been sent.
        return screen<OtpFragment>()
    }

    @Test
    fun passwordResetGoesFromForgotThroughTheCodeToANewPasswordAndBackToSignIn() {
        val otp = askForACode(tryUnknown = true)
        // The OTP screen shows the email that was passed to it as its argument.
        assertEquals("ann@example.com", otp.findViewById<TextView>(R.id.email).text.toString())
        // Entering the full code from the server moves on to the new-password screen without any
        // button tap.
        otp.findViewById<Pinview>(R.id.otpView).setValue(server.codes["ann@example.com"]!!)

        val newPass = screen<NewPassFragment>()
        newPass.type(R.id.passwordEt, "newsecret")
        // The confirmation differs by one letter, so the form stops locally and sends nothing.
        newPass.type(R.id.conPassEt, "newsecrex")
        newPass.tap(R.id.setPassBtn)
        assertEquals("Confirm password not match with password", newPass.layoutError(R.id.conPassLayout))
        newPass.type(R.id.conPassEt, "newsecret")
        newPass.tap(R.id.setPassBtn)

        screen<PassCompleteFragment>().tap(R.id.btnLogin)
        screen<LoginFragment>()
        // The server now holds the new password, and the completion screen's button has led back
        // to sign-in.
        assertEquals("newsecret", server.users["ann@example.com"]!!.password)
    }

    @Test
    fun goingBackFromTheLaterStepsStaysOnEachStepWithOnlyItsNewCountdown() {
        val otp = askForACode()
        val clock = shadowOf(android.os.Looper.getMainLooper())
        // Half of the first 60-second countdown is spent before leaving the OTP screen.
        clock.idleFor(Duration.ofSeconds(30))
        otp.findViewById<Pinview>(R.id.otpView).setValue(server.codes["ann@example.com"]!!)
        val newPass = screen<NewPassFragment>()
        newPass.type(R.id.passwordEt, "newsecret")
        newPass.type(R.id.conPassEt, "newsecret")
        newPass.tap(R.id.setPassBtn)
        screen<PassCompleteFragment>()
        // Back on the completion screen is held there, so the screen shown is still the
        // new-password form.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue("back from the completion screen stays there", shown(host) is NewPassFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        val again = screen<OtpFragment>()
        // This is 61 s after the first countdown began but only 31 s into the new one, so the
        // resend button must stay hidden and the countdown text must stay shown.
        clock.idleFor(Duration.ofSeconds(31))
        assertFalse("the first countdown has stopped", again.findViewById<View>(R.id.resendOtpBtn).isShown)
        assertTrue("the new one still runs", again.findViewById<View>(R.id.resendText).isShown)
    }

    @Test
    fun theCodeCanBeResentOnlyAfterTheSixtySecondCountdown() {
        val otp = askForACode()
        val resend = otp.findViewById<View>(R.id.resendOtpBtn)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(!resend.isShown)
        // Thirty seconds into the countdown the text reads 29, and the resend button is still
        // hidden.
        assertEquals("Resend OTP In 29", otp.findViewById<TextView>(R.id.resendText).text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // After 61 s in total the countdown is over and the resend button appears.
        assertTrue(resend.isShown)
        val first = server.codes["ann@example.com"]
        // A partly entered code is typed first, to show that resending clears it.
        otp.findViewById<Pinview>(R.id.otpView).setValue("12")
        resend.performClick()
        // Resending asks the server for a fresh code and starts a new countdown, which hides the
        // button again.
        waitUntil("a new code") { server.codes["ann@example.com"] != first && !resend.isShown }
        assertEquals("", otp.findViewById<Pinview>(R.id.otpView).value)
    }
}
