/*
 * Turns a picked image's URI into a file system path.
 */
package com.privero.ringtonex.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object RealFilePathFromUri {

    /**
     * The file path behind a picked image: the path of a file URI, else the media store's data
     * column for a content URI. Null when neither gives one.
     */
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        // A file URI already holds the path, so no query is needed.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        @Suppress("DEPRECATION")
        val column = MediaStore.Images.Media.DATA
        // The cursor is closed by use. A null cursor or an empty result falls through to the null
        // return, and a cursor without the column throws.
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow(column))
        }
        return null
    }
}
