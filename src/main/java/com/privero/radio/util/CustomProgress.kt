/*
 * Keeps one app-wide loading dialog that shows an animated GIF and cannot be cancelled by the
 * user. init must run before show or dismiss because the dialog field is lateinit, and each later
 * init replaces the dialog with one built on the new context. show and dismiss check isShowing
 * first and swallow any exception, including the error thrown when init has not run.
 */
package com.privero.radio.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.privero.radio.R
import com.privero.radio.databinding.PopupCustomLoadingBinding

object CustomProgress {

    private lateinit var dialog: Dialog

    fun init(context: Context) {

        val binding = PopupCustomLoadingBinding.inflate(LayoutInflater.from(context))

        // loading gif
        val imageLoader = ImageLoader.Builder(context).componentRegistry {
            // Coil needs an explicit decoder to animate GIFs; ImageDecoderDecoder relies on the
            // platform ImageDecoder added in API 28, so older versions fall back to GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }.build()
        binding.image.load(R.drawable.loading, imageLoader)

        dialog = Dialog(context).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            create()
        }
    }

    fun show() {
        try {
            if (!dialog.isShowing) dialog.show()
        } catch (_: Exception) {
        }
    }

    fun dismiss() {
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (_: Exception) {}
    }
}
