/*
 * Shows a list of radio stations in a RecyclerView. For users who are not premium, and when the
 * stored ad type is not "none", it mixes in native ad rows at a fixed spacing read from shared
 * preferences. getItemCount and getItemViewType decide how many rows exist and which are ads,
 * onCreateViewHolder picks a holder class by the stored ad type, and onBindViewHolder maps a row
 * back to a list index before filling it. Station rows report taps and favorite toggles through
 * two callback properties, and share through the share helper. The spacing lives in a companion
 * field that init sets after initialising mSharePrefarence.
 */
package com.privero.radio.data.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.privero.radio.R
import com.privero.radio.data.response.RadioData
import com.privero.radio.databinding.AdsContainerBinding
import com.privero.radio.databinding.AdsCustomBinding
import com.privero.radio.databinding.AdsFacebookBinding
import com.privero.radio.databinding.AdsFbContainerBinding
import com.privero.radio.databinding.AdsStartAppBinding
import com.privero.radio.databinding.ItemRadioBinding
import com.privero.radio.util.Const
import com.privero.radio.util.appName
import com.privero.radio.util.fromHtml
import com.privero.radio.util.share
import com.privero.radio.util.toast
import com.privero.radio.util.mSharePrefarence
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.adlisteners.AdEventListener


/**
 * list is held as given and read by index; favorite taps write isFavorite back into its items, so
 * the caller's RadioData objects change in place.
 */
class AdapterRadio(
    val list: List<RadioData>,
    private val activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view type values are returned by getItemViewType and matched in onCreateViewHolder
     * and onBindViewHolder.
     */
    companion object {
        private const val ITEM_VIEW = 0
        private const val AD_VIEW = 1
        /**
         * This is mutable and sits in the companion, so each new adapter overwrites the spacing
         * used by every other instance.
         */
        private var ITEM_FEED_COUNT = 2
    }

    /**
     * Called with the station's list index and whether its category equals "premium"; while this
     * is null, row taps do nothing.
     */
    var onClick: ((index: Int, isPremium: Boolean) -> Unit)? = null
    /**
     * Receives the favorite state from before the tap and the station id as text, and is only
     * invoked for logged-in users.
     */
    var onClickFavorite: ((isFavorite: Boolean, radioId: String) -> Unit)? = null
    init {
        mSharePrefarence.init(activity)
        // The preferences must be initialised before they are read. One ad follows each run of
        // nativePerRadio() items, so a value of 3 gives 4 and rows 3, 7, 11 become ads. A value of
        // 0 or less leaves this at 1 or lower, which turns ads off.
        ITEM_FEED_COUNT = mSharePrefarence.nativePerRadio()+1
    }

    /**
     * An ad row gets the holder that matches the stored ad type. If the view type is ITEM_VIEW, or
     * the type is none of the four strings matched here, a station row is inflated instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == AD_VIEW) {
            when (mSharePrefarence.adType()) {
                "google" -> {
                    return GoogleAdsViewHolder(
                        AdsContainerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
                }
                "startup" -> {
                    // Each StartApp holder requests list.size / ITEM_FEED_COUNT ads in its own
                    // init, so 20 stations with a spacing of 4 ask for 5; a result of 0 makes the
                    // holder skip loading.
                    return StartAppAdsViewHolder(
                        AdsStartAppBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        ), parent.context, this, list.size / ITEM_FEED_COUNT
                    )
                }
                "facebook" -> {
                    return FacebookAdsViewHolder(
                        AdsFbContainerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
                }

                "custom" -> {
                    return CustomAdsViewHolder(
                        AdsCustomBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
                }

            }


        }

        return RadioViewHolder(
            ItemRadioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Station rows are shifted back by the number of earlier ad rows only under the same
     * conditions in which getItemViewType inserts ads; otherwise the position already equals the
     * list index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ITEM_VIEW) {





            if(  mSharePrefarence.isPremium()){
                bindUi(holder as RadioViewHolder, position)

            }else{

                if (mSharePrefarence.adType()=="none"){
                    bindUi(holder as RadioViewHolder, position)

                }else{
                    if (ITEM_FEED_COUNT>1){
                        // Shift back by the number of ad rows placed before this position
                        val listPos = position - position / ITEM_FEED_COUNT
                        bindUi(holder as RadioViewHolder, listPos)

                    }else{
                        bindUi(holder as RadioViewHolder, position)
                    }
                }



            }






        } else if (holder.itemViewType == AD_VIEW) {
            // This repeats the string match of onCreateViewHolder, so each cast holds only while
            // the stored ad type stays the same between creating a holder and binding it.
            when (mSharePrefarence.adType()) {
                "google" -> {
                    (holder as GoogleAdsViewHolder).bindAdData(activity)
                }

                "startup" -> {
                    val listPos = position - position / ITEM_FEED_COUNT
                    (holder as StartAppAdsViewHolder).bindAds(listPos-1,activity)
                }

                "facebook" -> {
                    (holder as FacebookAdsViewHolder).bindAdData(holder.itemView.context)
                }

                "custom" -> {
                    (holder as CustomAdsViewHolder).bindAd(
                        activity,
                        mSharePrefarence.nativeImage() ?: "",
                        mSharePrefarence.nativeLink() ?: ""
                    )
                }
            }
        }
    }

    /**
     * position here is already an index into list, not an adapter position, because
     * onBindViewHolder subtracts the ad rows first.
     */
    private fun bindUi(holder: RadioViewHolder, position: Int) {



        val item = list[position]
        // This local flag is captured by the favorite click listener below, and a null value in
        // the data counts as not favorite.
        var isFavorite = item.isFavorite ?:false
        holder.binding.apply {
            image.load(item.image) {
                placeholder(R.drawable.placeholder_image)
                error(R.drawable.placeholder_image)
            }
            title.text = item.radioName
            description.text = item.description?.fromHtml()
            // The premium badge shows only when the category equals "premium" exactly.
            btnPremium.isVisible = item.category == "premium"



            if (isFavorite){
                btnFavorite.load(R.drawable.ic_favorite)
            }else{
                btnFavorite.load(R.drawable.ic_favorite_unchecked)
            }

            btnFavorite.setOnClickListener {

                // Logged-out users get a toast, and both the icon and the stored state stay
                // unchanged.
                if (mSharePrefarence.isLogin()) {
                    onClickFavorite?.invoke(isFavorite, item.id.toString())
                    // The callback gets the state from before the tap. The flag then flips here
                    // and in the item, so the next tap on this row, rebound or not, reports it.
                    isFavorite=!isFavorite
                    item.isFavorite=isFavorite
                    if(isFavorite){
                        btnFavorite.load(R.drawable.ic_favorite)
                    }else{
                        btnFavorite.load(R.drawable.ic_favorite_unchecked)
                    }
                }else{
                    holder.itemView.context.toast("Please Login to add favorite")
                }

            }
            btnShare.setOnClickListener {
                // The shared text ends with Const.DEEP_LINK followed directly by the station id.
                holder.itemView.context.share("Listen ${item.radioName} on ${activity.appName()} \n ${Const.DEEP_LINK}${item.id}")
            }
        }

        // The listener closes over the list index bound now, so the callback gets that index even
        // if rows are later shifted.
        holder.itemView.setOnClickListener {
            onClick?.invoke(position, item.category == "premium")
        }




    }

    override fun getItemViewType(position: Int): Int {
    // A premium user, the "none" ad type and a spacing of 1 or less all show a plain list with no ad rows.
    return if (mSharePrefarence.isPremium() || mSharePrefarence.adType()=="none" || ITEM_FEED_COUNT<=1)
        ITEM_VIEW
    else{
        // With a spacing of 2, every second row (1, 3, 5 and so on) becomes an ad.
        return if ((position+1) %ITEM_FEED_COUNT==0) AD_VIEW else ITEM_VIEW
    }
    }

    override fun getItemCount(): Int {

        return if (!mSharePrefarence.isPremium() && mSharePrefarence.adType()!="none"){
            // With 10 stations and a spacing of 4, this gives 10 + 10 / 3 = 13 rows, with ads at
            // rows 3, 7 and 11. An empty list gets no rows at all, since no ad is added to it.
            if (list.isNotEmpty() && ITEM_FEED_COUNT>1){
                // One ad row follows every (ITEM_FEED_COUNT - 1) list items
                list.size + list.size / (ITEM_FEED_COUNT - 1)
            }else{
                list.size
            }
        }else{
            list.size
        }

    }

    class RadioViewHolder(val binding: ItemRadioBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each bind sends a new native ad request, and the ad that arrives replaces whatever the
     * container held.
     */
    class GoogleAdsViewHolder(val binding: AdsContainerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindAdData(activity: Activity) {
            var adID = "ca-app-pub-3940256099942544/2247696110"
            // The stored native id overrides the built-in fallback only when it is non-null.
            adID = mSharePrefarence.nativeId() ?: adID



            val builder = AdLoader.Builder(activity, adID)
                .forNativeAd { ad: NativeAd ->
                    val adView = activity.layoutInflater.inflate(R.layout.ads_google, null) as NativeAdView
                    populateNativeADView(ad, adView)
                    binding.addContainer.removeAllViews()
                    binding.addContainer.addView(adView)
                }
            // A failed load shows the SDK's error message as a toast and leaves the container as
            // it was.
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Toast.makeText(activity, loadAdError.message, Toast.LENGTH_SHORT).show()
                }
            }).build()
            adLoader.loadAd(AdRequest.Builder().build())

        }

        /**
         * The asset views are registered on the NativeAdView before setNativeAd is called at the
         * end, so the SDK knows which views hold which assets.
         */
        private fun populateNativeADView(nativeAd: NativeAd, adView: NativeAdView) {
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            (adView.headlineView as TextView).text = nativeAd.headline

            // A missing icon removes its space with GONE, while a missing rating or advertiser
            // uses INVISIBLE and keeps its space.
            if (nativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                adView.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.starRating == null) {
                adView.starRatingView.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                adView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView.visibility = View.VISIBLE
            }
            adView.setNativeAd(nativeAd)
        }
    }

    /**
     * Each holder loads its own batch of adCount StartApp ads when it is created, and on success
     * it refreshes the whole adapter so that bound rows are drawn again with the received ads.
     */
    class StartAppAdsViewHolder(
        val binding: AdsStartAppBinding,
        context: Context,
        adapter: AdapterRadio,
        adCount: Int
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * This list is replaced, not appended to, when ads arrive, and it stays empty if loading
         * fails.
         */
        private var startAppAdsList: ArrayList<NativeAdDetails> = ArrayList()
        private val TAG = "startapp"
        init {
            if (adCount > 0) {
                val startAppNativeAd = StartAppNativeAd(context)
                val nativePrefs = NativeAdPreferences()
                nativePrefs.adsNumber = adCount
                Log.d(TAG, "Ads number: $adCount")
                nativePrefs.isAutoBitmapDownload = true
                nativePrefs.primaryImageSize = 3
                val adListener: AdEventListener = object : AdEventListener {
                    override fun onReceiveAd(ad: com.startapp.sdk.adsbase.Ad) {
                        startAppAdsList = startAppNativeAd.nativeAds
                        Log.d(TAG, "onReceiveAd: $startAppAdsList")
                        // notifyDataSetChanged makes the RecyclerView rebind its rows, which calls
                        // bindAds again now that the list is filled.
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFailedToReceiveAd(ad: com.startapp.sdk.adsbase.Ad?) {
                        Log.d(TAG, "onFailedToReceiveAd: ${ad?.errorMessage}")

                    }
                }
                startAppNativeAd.loadAd(nativePrefs, adListener)

            }
        }

        /**
         * An index beyond the received ads leaves the row as it was, and an empty list only logs.
         */
        fun bindAds(position: Int, activity: Activity) {
            if (startAppAdsList.isNotEmpty()){
                if (startAppAdsList.size - 1>=position){
                    binding.image.load(startAppAdsList[position].imageBitmap)
                    binding.title.text = startAppAdsList[position].title
                    binding.description.text = startAppAdsList[position].description
                    val packageName = startAppAdsList[position].packageName
                    // A tap opens the ad's package through the market scheme. When no activity
                    // handles that scheme, it falls back to the Play web page.
                    binding.root.setOnClickListener {
                        try {
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$packageName")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                )
                            )
                        }
                    }
                }

            }else{
                Log.d(TAG, "bindAds: Empty")
            }

        }
    }

    /**
     * Each bind initialises Audience Network and loads one native ad, and the ad layout is built
     * only in onAdLoaded.
     */
    class FacebookAdsViewHolder(private val bindingMain: AdsFbContainerBinding) :
        RecyclerView.ViewHolder(bindingMain.root) {
        private val TAG = "adapte"

        fun bindAdData(context: Context) {

            com.facebook.ads.AudienceNetworkAds.initialize(context)
            var adID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID"
            // The stored native id replaces the built-in placeholder id only when it is non-null.
            adID = mSharePrefarence.nativeId() ?: adID

            val nativeAd = com.facebook.ads.NativeAd(context, adID)
            val nativeAdListener: NativeAdListener = object : NativeAdListener {
                override fun onMediaDownloaded(ad: Ad?) {

                    Log.d(TAG, "onMediaDownloaded: ")
                }

                override fun onError(ad: Ad?, adError: AdError?) {
                    Log.d(TAG, "onError: " + adError?.errorMessage + " ")
                }

                override fun onAdLoaded(ad: Ad?) {
                    Log.d(TAG, "onAdLoaded: ")
                    // Callbacks for any ad object other than the one requested in this bind are
                    // ignored.
                    if (nativeAd != ad) {
                        return
                    }
                    inflateAd(nativeAd, context)
                }

                override fun onAdClicked(ad: Ad?) {

                    Log.d(TAG, "onAdClicked: ")
                }

                override fun onLoggingImpression(ad: Ad?) {

                    Log.d(TAG, "onLoggingImpression: ")
                }
            }
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build())
        }

        private fun inflateAd(nativeAd: com.facebook.ads.NativeAd, context: Context) {


            // Earlier interaction registration is cleared before the views are set up again for
            // this ad.
            nativeAd.unregisterView()
            val binding = AdsFacebookBinding.inflate(LayoutInflater.from(context))

            bindingMain.nativeAdContainer.addView(binding.root)

            val adOptionsView =
                AdOptionsView(context, nativeAd, bindingMain.root)
            binding.adChoicesContainer.removeAllViews()
            binding.adChoicesContainer.addView(adOptionsView, 0)
            binding.nativeAdTitle.text = nativeAd.advertiserName
            binding.nativeAdBody.text = nativeAd.adBodyText
            binding.nativeAdSocialContext.text = nativeAd.adSocialContext

            // Only the title and the ad layout's root are passed as clickable; the media and icon
            // views are handed to the SDK separately.
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(binding.nativeAdTitle)
            clickableViews.add(binding.root)

            nativeAd.registerViewForInteraction(
                binding.root,
                binding.nativeAdMedia,
                binding.nativeAdIcon,
                clickableViews
            )
        }
    }

    class CustomAdsViewHolder(private val binding: AdsCustomBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A click listener is set only when link is non-null. Failures to open the link, such as
         * no activity to handle it, are logged and not shown to the user.
         */
        fun bindAd(activity: Activity, image: String, link: String?) {
            if (link != null) {
                binding.root.setOnClickListener {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        Log.d("TAG", "bindAd: ${e.message}")
                    }
                }
            }
            // The placeholder image is shown while the ad image loads and again if loading fails.
            binding.image.load(image) {
                placeholder(R.drawable.placeholder_image)
                error(R.drawable.placeholder_image)
            }
        }
    }
}
