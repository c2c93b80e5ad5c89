/*
 * Extension helpers used across screens: navigating to the radio screen, snackbars, toasts and
 * share intents, form-field string checks, date and currency formatting, a birth-date picker,
 * recursive enabling of view trees, locale switching and a settings-write check. Each works only
 * on its receiver and arguments, with no shared state, so they can be called in any order.
 */
package com.privero.radio.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import com.privero.radio.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity's layout must host radioNavigationContainer with baseFragment as the current
 * destination, because Navigation throws when the action is not reachable from there.
 */
fun Activity.navigateToRadio() {
    Navigation.findNavController(
        this,
        R.id.radioNavigationContainer
    ).navigate(R.id.action_baseFragment_to_radioFragment)
}

fun View.snackbar(message: String) {

    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackbar.setAction("Okay") {
        snackbar.dismiss()
    }

    snackbar.show()
}

fun String.isValidEmail(): Boolean {
    return this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidName() = this.isNotEmpty() && "^[A-Za-z ]+$".toRegex().matches(this)

fun String.isValidPassword() = this.length >= 6

fun String.isValidConfirmPass(pass: String) = this == pass

/**
 * Accepts only 11-character strings that start with one of the listed prefixes. For example,
 * "01712345678" passes, while "01212345678" or a 10-character number fails. The characters after
 * the prefix are not checked to be digits.
 */
fun String.isValidPhone(): Boolean {
    val arr = arrayListOf("017", "016", "013", "019", "018", "015", "014")
    var isValid = false
    if (this.length == 11)
        for (i in arr) {
            if (this.startsWith(i)) {
                isValid = true
            }
        }
    return isValid
}

/**
 * Uses the same prefix rule as isValidPhone, but any length above 10 passes, so 12 or more
 * characters are also accepted.
 */
fun String.isValidAccountNumber(): Boolean {
    val arr = arrayListOf("017", "016", "013", "019", "018", "015", "014")
    var isValid = false
    if (this.length > 10)
        for (i in arr) {
            if (this.startsWith(i)) {
                isValid = true
            }
        }
    return isValid
}

fun String.fromHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
        this,
        Html.FROM_HTML_MODE_LEGACY
    ) else Html.fromHtml(this)

fun TextInputLayout.removeError() {
    error = null
}

fun TextView.makeDiscountText() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.share(text: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    sendIntent.type = "text/plain"

    this.startActivity(sendIntent)
}

fun Context.deviceId() = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

fun TextInputEditText.datePicker(fm: FragmentManager, tag: String) {

    // With focus turned off, a tap reaches the click listener and opens the picker instead of the
    // keyboard.
    isFocusableInTouchMode = false
    isClickable = true
    isFocusable = false

    // DateValidatorPointBackward.now() disables every date after today.
    val constraints = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointBackward.now())
        .build()

    val datePicker = MaterialDatePicker.Builder.datePicker()
        .setTitleText("Select Your Birth Date")
        .setCalendarConstraints(constraints)
        .build()

    setOnClickListener {
        datePicker.show(fm, tag)
    }

    datePicker.addOnPositiveButtonClickListener {
        // The field gets the picker's formatted header text; the raw selection in milliseconds is
        // only logged.
        setText(datePicker.headerText)
        Log.d("TAG", "datePicker: \n $it")
    }
}

fun Long.toDate(): String =
    SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date(this))

fun Long.toDateTime(): String =
    DateFormat.getDateTimeInstance().format(
        Date(this),
    )

fun View.isUserInteractionEnabled(enabled: Boolean) {
    isEnabled = enabled

    // Recurses into every descendant, so disabling a container also disables its nested children.
    if (this is ViewGroup && childCount > 0) {
        children.forEach { it.isUserInteractionEnabled(enabled) }
    }
}

fun String.toCurrency(): String {
    val formatted = NumberFormat.getCurrencyInstance().format(this.toDouble())
    return formatted.substring(1)
}

fun Context.setAppLocale(language: String): Context {
    // Also sets the process-wide default Locale, so Locale.getDefault() users such as toDate
    // follow it. Strings in the new language come from the returned context.
    val locale = Locale(language)
    Locale.setDefault(locale)

    val config = resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)

    // Context carrying the configuration with the new locale
    return createConfigurationContext(config)
}

fun Context.appName(): String {
    return applicationInfo.loadLabel(packageManager).toString()
}

val Context.canWriteSettings: Boolean
    get() {
        // Settings.System.canWrite exists only from API 23; before that, WRITE_SETTINGS is granted
        // at install time, so true is returned without a check.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(this)
        } else {
            true
        }
    }
