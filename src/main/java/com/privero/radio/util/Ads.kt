/*
 * Creates, loads and shows ads for whichever network mSharePrefarence.adType() names, taking unit
 * ids, image URLs and click-through links from the same preferences. A host calls the matching
 * init method once its views exist, which either adds a banner to a container or starts loading an
 * interstitial that waits in a field. showInterstitialAds later picks the network by the same
 * stored type and shows what is ready. The lifecycle methods pass resume, pause and destroy on to
 * whatever the init methods created, and custom ads load their images with Coil.
 */
package com.privero.radio.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.privero.radio.R
import com.privero.radio.databinding.AdsCustomInterBinding
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK

/**
 * Banner and interstitial ads of the network that SplashFragment stored, from the ids, images and
 * links it stored with it. Custom ads are the app's own views.
 */
class Ads(private val context: Context) {

    companion object {
        /**
         * Tag for the log lines written when a load fails or a link cannot be opened.
         */
        private const val TAG = "Ads"

        /**
         * Taps since the last interstitial, counted across screens.
         */
        private var clickCount = 0
    }

    /**
     * Each of these stays null until its init method runs, so the show and lifecycle calls skip
     * networks that were never set up.
     */
    private var googleBanner: AdView? = null
    private var googleInterstitial: InterstitialAd? = null
    private var facebookBanner: com.facebook.ads.AdView? = null
    private var facebookInterstitial: com.facebook.ads.InterstitialAd? = null

    /**
     * Constructing Ads is enough to make the preference reads below work, even when nothing else
     * has initialised mSharePrefarence yet.
     */
    init {
        mSharePrefarence.init(context)
    }

    fun googleBannerAdInit(container: ViewGroup) {
        MobileAds.initialize(context)
        googleBanner = AdView(context).apply {
            setAdSize(AdSize.BANNER)
            // Both banner networks read the same banner_id key; a missing id becomes an empty
            // string rather than null.
            adUnitId = mSharePrefarence.read("banner_id") ?: ""
            container.addView(this)
            // The banner is attached to the container before loading, so it fills in place once
            // the ad arrives.
            loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Loading is asynchronous: googleInterstitial is set only in onAdLoaded, so a show attempt
     * before then finds null and shows nothing.
     */
    fun googleInterstitialInit() {
        InterstitialAd.load(
            context,
            mSharePrefarence.read("interesticial_id") ?: "",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    googleInterstitial = interstitialAd
                }

                // A failed load is only logged, which leaves googleInterstitial as it was.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "googleInterstitialInit: ${loadAdError.message}")
                }
            })
    }

    fun facebookBannerAdInit(container: ViewGroup) {
        AudienceNetworkAds.initialize(context)
        facebookBanner = com.facebook.ads.AdView(
            context, mSharePrefarence.read("banner_id") ?: "", com.facebook.ads.AdSize.BANNER_HEIGHT_50
        ).apply {
            container.addView(this)
            loadAd()
        }
    }

    fun facebookInterstitialAd() {
        facebookInterstitial =
            com.facebook.ads.InterstitialAd(context, mSharePrefarence.read("interesticial_id") ?: "")
                .apply { loadAd() }
    }

    /**
     * The final false is passed as StartApp's return-ads flag.
     */
    fun startAppInit() {
        StartAppSDK.init(context, mSharePrefarence.read("startup_id") ?: "", false)
    }

    /**
     * The view is made visible before the image loads; the placeholder covers both the wait and a
     * failed or missing banner_image.
     */
    fun customBannerAds(imageView: ImageView) {
        imageView.visibility = View.VISIBLE
        imageView.load(mSharePrefarence.read("banner_image")) {
            placeholder(R.drawable.placeholder_image)
            error(R.drawable.placeholder_image)
        }
        imageView.setOnClickListener { openLink(mSharePrefarence.read("banner_link")) }
    }

    /**
     * Shows the ads_custom_inter popup when the stored network is custom; does nothing otherwise.
     */
    fun showCustomInterstitialAds() {
        // Checks the type again here, since this method is also public and can be called directly.
        if (mSharePrefarence.adType() != "custom") return
        val binding = AdsCustomInterBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.image.load(mSharePrefarence.read("interesticial_image")) {
            placeholder(R.drawable.placeholder_image)
            error(R.drawable.placeholder_image)
        }
        binding.image.setOnClickListener { openLink(mSharePrefarence.read("interesticial_link")) }
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Every interesticial_click-th call shows the stored network's interstitial.
     */
    fun showInterstitialAds(activity: Activity) {
        // clickCount lives in the companion, so taps on every screen and in every Ads instance add
        // to one count. With interesticial_click = 3, calls 1 and 2 return early and call 3 resets
        // the count and shows an ad. An unset key reads as 0, so every call shows.
        clickCount++
        if (clickCount < mSharePrefarence.readInt("interesticial_click")) return
        clickCount = 0
        // An unknown or null type shows nothing, and a Google or Facebook ad that has not loaded
        // yet is skipped.
        when (mSharePrefarence.adType()) {
            "google" -> googleInterstitial?.show(activity)
            "facebook" -> facebookInterstitial?.takeIf { it.isAdLoaded }?.show()
            "startup" -> StartAppAd.showAd(activity)
            "custom" -> showCustomInterstitialAds()
        }
    }

    private fun openLink(link: String?) {
        // A null or empty link is ignored, so a custom ad without a link simply does nothing when
        // tapped.
        if (link.isNullOrEmpty()) return
        // Any exception from startActivity, such as no app being able to handle the link, is
        // logged and dropped.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            Log.d(TAG, "openLink: ${e.message}")
        }
    }

    /**
     * Only the Google banner has resume and pause hooks here; call these from the host's own
     * onResume and onPause.
     */
    fun onResumeAd() {
        googleBanner?.resume()
    }

    fun onPauseAd() {
        googleBanner?.pause()
    }

    /**
     * Releases every network object the init methods created; fields that are still null are
     * skipped.
     */
    fun onDestroyAd() {
        googleBanner?.destroy()
        facebookBanner?.destroy()
        facebookInterstitial?.destroy()
    }
}
