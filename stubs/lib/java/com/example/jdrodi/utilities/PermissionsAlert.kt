// Stand-in for jdrodi's showPermissionsAlert: a dialog explaining a denied permission, with a
// button that opens this app's settings page.
package com.example.jdrodi.utilities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

fun Context.showPermissionsAlert(message: String, title: String) {
    val builder = AlertDialog.Builder(this).setMessage(message)
        .setPositiveButton("Go to Settings") { dialog, _ ->
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
    if (title.isNotEmpty()) builder.setTitle(title)
    builder.show()
}

