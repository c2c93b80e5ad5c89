/*
 * Opens the profile from the home drawer and checks what it shows for a signed-in user and for a
 * guest, the password change checks, the policy and about pages, and editing the profile with a
 * picked photo. openProfile stores country 1, launches the base activity, grants RECORD_AUDIO,
 * clicks the drawer's profile button and waits until the app version reads 1.0.0, which shows the
 * about data has loaded; every test starts from there. Effects on the server are read from
 * server.users and server.uploads, and waitUntil covers replies that arrive later.
 */
package com.privero.radio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bitvale.switcher.SwitcherX
import com.privero.radio.ui.explore.AboutAppFragment
import com.privero.radio.ui.explore.EditProfileFragment
import com.privero.radio.ui.explore.HomeFragment
import com.privero.radio.ui.explore.PrivacyDetailsFragment
import com.privero.radio.ui.explore.ProfileFragment
import com.privero.radio.util.mSharePrefarence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile, editing it and the about-app page. */
@RunWith(AndroidJUnit4::class)
class ProfileTest : AppTest() {
    /**
     * Assigned in openProfile; tests use it afterwards to find later screens and the intents the
     * activity started.
     */
    private lateinit var activity: AppCompatActivity

    private fun openProfile(): View {
        mSharePrefarence.saveCountryId("1")
        activity = launchBase()
        val home = screen<HomeFragment>(explore(activity)).requireView()
        grantPermissions(activity, Manifest.permission.RECORD_AUDIO)
        home.findViewById<View>(R.id.navigationView).findViewById<View>(R.id.btnProfile).performClick()
        val profile = screen<ProfileFragment>(explore(activity)).requireView()
        // The profile screen is returned only after the about request has filled appVersion, so
        // later reads of that data don't race its load.
        waitUntil("the about data") { profile.text(R.id.appVersion) == "1.0.0" }
        return profile
    }

    /**
     * text reads a TextView's current text as a String, and type sets an EditText's text directly
     * without key events.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun theProfileShowsTheUserAndPushCanBeTurnedOff() {
        signIn()
        val profile = openProfile()
        // The name shows only after the profile request answers, so it is polled before the other
        // fields are read.
        waitUntil("the profile") { profile.text(R.id.name) == "Ann" }
        assertEquals("01712345678", profile.text(R.id.phone))
        assertEquals("ann@example.com", profile.text(R.id.email))
        val switcher = profile.findViewById<SwitcherX>(R.id.switcher)
        assertTrue(switcher.isChecked)
        // The switch starts checked; one click turns the stored notification setting off and shows
        // a toast.
        switcher.performClick()
        assertFalse(mSharePrefarence.notification)
        assertEquals("Notification Disabled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changingThePasswordChecksItsRulesThenTheServersAnswer() {
        signIn()
        val profile = openProfile()
        profile.findViewById<View>(R.id.btnChangePassword).performClick()
        assertTrue(profile.findViewById<View>(R.id.layoutPassword).isShown)
        val update = profile.findViewById<View>(R.id.btnUpdatePassword)
        // Five characters are rejected on the field, while the later values of eight and nine
        // characters pass, so the local minimum length lies between six and eight.
        profile.type(R.id.currentPassword, "12345")
        update.performClick()
        assertEquals("Please Give a valid password", profile.findViewById<EditText>(R.id.currentPassword).error)
        profile.type(R.id.currentPassword, "wrong-one")
        profile.type(R.id.newPassword, "newsecret")
        // The confirmation differs from the new password by one character, which puts the mismatch
        // error on the confirm field.
        profile.type(R.id.confirmPassword, "newsecrex")
        update.performClick()
        assertEquals("Password not match with new password", profile.findViewById<EditText>(R.id.confirmPassword).error)
        profile.type(R.id.confirmPassword, "newsecret")
        update.performClick()
        // With local checks passed, the server rejects the wrong current password and its message
        // is shown on the current-password field.
        waitUntil("the server's error") {
            profile.findViewById<EditText>(R.id.currentPassword).error == "The current password is incorrect."
        }
        // With the right current password, the server stores the new one, the panel closes and the
        // new-password field is emptied.
        profile.type(R.id.currentPassword, "secret12")
        update.performClick()
        waitUntil("the change") { server.users["ann@example.com"]!!.password == "newsecret" }
        waitUntil("the panel to close") { !profile.findViewById<View>(R.id.layoutPassword).isShown }
        assertEquals("", profile.text(R.id.newPassword))
    }

    @Test
    fun thePolicyPagesShowTheAboutTexts() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.btnCookiesPolicy).performClick()
        val page = screen<PrivacyDetailsFragment>(explore(activity)).requireView()
        assertEquals("Cookies Policy", page.text(R.id.title))
        // trim ignores any whitespace around the description text that comes from the server.
        assertEquals("The app uses no cookies.", page.text(R.id.description).trim())
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        val profile = openProfile()
        // A guest sees no profile layout, and tapping the sign-in prompt starts MainActivity.
        assertFalse(profile.findViewById<View>(R.id.layoutProfile).isShown)
        profile.findViewById<View>(R.id.layoutLoginToCreateProfile).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutAppShowsTheCompanyAndRatesAndShares() {
        openProfile().findViewById<View>(R.id.btnAboutUs).performClick()
        val about = screen<AboutAppFragment>(explore(activity)).requireView()
        assertEquals("Privero", about.text(R.id.companyName))
        assertEquals("support@privero.example", about.text(R.id.companyEmail))
        assertEquals("https://privero.example", about.text(R.id.website))
        assertTrue(about.findViewById<View>(R.id.btnTwitter).isShown)
        // Rate opens an ACTION_VIEW intent for the app's store page, and the text shared by Share
        // App ends with the same address.
        about.findViewById<View>(R.id.btnRateThis).performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.privero.radio", rate.dataString)
        about.findViewById<View>(R.id.btnShareApp).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(rate.dataString!!))
    }

    @Test
    fun editProfileUploadsThePickedPhotoThenUpdatesTheProfile() {
        signIn()
        val profile = openProfile()
        waitUntil("the profile") { profile.text(R.id.name) == "Ann" }
        profile.findViewById<View>(R.id.btnEditProfile).performClick()
        val edit = screen<EditProfileFragment>(explore(activity)).requireView()
        assertEquals("01712345678", edit.text(R.id.phoneEt))
        // An empty name is rejected on the field before any photo or update is sent.
        edit.type(R.id.nameEt, "")
        edit.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals("Please Give Valid Name", edit.findViewById<EditText>(R.id.nameEt).error)

        // Writes a real 40 by 40 PNG to the cache directory, so the picked file Uri points at
        // image bytes that can be decoded.
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        edit.findViewById<View>(R.id.btnChangePhoto).performClick()
        // Storage permission is granted after the Change Photo click, and only then is the
        // started-for-result picker read.
        grantPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // receiveResult hands the file Uri back as if it had been picked, which triggers the
        // upload counted in server.uploads.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil("the upload") { server.uploads.size == 1 }
        // settle runs after the upload is seen, before the name is edited and Update is pressed.
        settle()

        edit.type(R.id.nameEt, "Ann Lee")
        edit.findViewById<View>(R.id.btnUpdate).performClick()
        screen<ProfileFragment>(explore(activity))
        val user = server.users["ann@example.com"]!!
        assertEquals("Ann Lee", user.name)
        // The user's stored image ends with the key of the single upload, so the update sends the
        // uploaded photo's path along with the new name.
        assertTrue(user.image!!.endsWith(server.uploads.keys.single()))
    }
}
