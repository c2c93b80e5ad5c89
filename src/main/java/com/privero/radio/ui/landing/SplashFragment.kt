/*
 * Decides whether a logged-in user holds an active subscription, stores that result and the ad
 * configuration in shared preferences, then routes the user onward. For a logged-in user, the
 * billing processor loads owned purchases on initialization and checks the first owned
 * subscription. If that subscription is auto-renewing and subscribed, its listing details are
 * fetched and saved. Each billing branch that finishes sets subscriptionDone to true, and the view
 * observer turns that into the ad request. The ad response is saved, and a delayed check then
 * chooses onboarding, country selection or the main activity.
 */
package com.privero.radio.ui.landing

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.privero.radio.R
import com.privero.radio.data.factory.AuthFactory
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.response.ResponseAds
import com.privero.radio.data.viewModel.AuthViewModel
import com.privero.radio.databinding.FragmentSplashBinding
import com.privero.radio.databinding.PopupNoInternetBinding
import com.privero.radio.network.Resource
import com.privero.radio.ui.radio.BaseActivity
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SplashFragment : Fragment(), BillingProcessor.IBillingHandler {

    private var _binding: FragmentSplashBinding? = null
    private var bp: BillingProcessor? = null
    private var purchaseInfo: PurchaseInfo? = null
    /**
     * Valid only while _binding is set, between onCreateView and onDestroy; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The factory builds the repository with requireContext, so the view model can only be created
     * once the fragment is attached; it is first touched in handleResponse.
     */
    private val viewModel: AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }
    /**
     * Gates the ad request behind the billing check: it starts false, and the observer in
     * onViewCreated acts only when a branch sets it to true.
     */
    private val subscriptionDone = MutableLiveData(false)
    companion object {
        private const val TAG = "SplashFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before isLogin and every later preference read or write in this fragment.
        mSharePrefarence.init(requireContext())
        if (mSharePrefarence.isLogin()) {
            handleSubscription()
        }else{
            // Users who are not logged in skip billing entirely and are stored as non-premium.
            mSharePrefarence.setIsPremium(false)
            subscriptionDone.value = true
        }
        // For the logged-out path the value is already true before observing; LiveData delivers
        // the current value once the view owner is active, so handleResponse still runs.
        subscriptionDone.observe(viewLifecycleOwner, Observer {
            if (it) {
                handleResponse()
            }
        })
    }

    private fun handleSubscription() {
        // When the billing service is unavailable, premium is cleared and the gate is opened,
        // after which the processor is still created and initialized below.
        if (!BillingProcessor.isIabServiceAvailable(requireContext())) {
            requireContext().toast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16")
            mSharePrefarence.setIsPremium(false)
            subscriptionDone.value = true
        }

        // bp is assigned here, and onBillingInitialized and the later callbacks dereference it
        // with !!.
        bp = BillingProcessor.newBillingProcessor(requireContext(),
            "YOUR_BASE64_LICENSE_KEY", this)
        bp?.initialize()
    }

    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {

    }

    override fun onPurchaseHistoryRestored() {

    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // Billing failures leave the stored premium flag untouched and only open the gate, so the
        // ad step still runs.
        subscriptionDone.value = true

    }

    override fun onBillingInitialized() {
        // Local subscriptions are listed only after owned purchases have been loaded successfully.
        bp!!.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener{
            override fun onPurchasesSuccess() {
                val ownedSubscription = bp!!.listOwnedSubscriptions()
                Log.d(TAG, "ownedSubscription: $ownedSubscription")
                // Only the first owned subscription is examined; getOrNull gives null for an empty
                // list and a safe call gives null for a null list, both of which getPurchaseInfo
                // treats as non-premium.
                getPurchaseInfo(ownedSubscription?.getOrNull(0))
            }

            override fun onPurchasesError() {
                subscriptionDone.value = true
                Log.d(TAG, "onPurchasesError")
            }
        })



    }
    /**
     * Goes on to getProductDetails only when the product id, its stored purchase info, the
     * auto-renew flag and isSubscribed all pass; every other branch marks the user non-premium and
     * opens the gate. purchaseInfo is kept in a field because saveSubscriptionData later reads its
     * purchase time.
     */
    private fun getPurchaseInfo(productId: String?) {
        if (productId != null) {
            purchaseInfo = bp!!.getSubscriptionPurchaseInfo(productId)
            if (purchaseInfo != null) {
                if (purchaseInfo!!.purchaseData.autoRenewing) {
                    if (bp!!.isSubscribed(productId)) {
                        Log.d(TAG, "onBillingInitialized: Already Subscribed")
                        getProductDetails(productId)
                    } else {
                        mSharePrefarence.setIsPremium(false)
                        subscriptionDone.value = true
                    }
                } else {
                    Log.d(TAG, "onBillingInitialized: Not Subscribed")
                    mSharePrefarence.setIsPremium(false)
                    subscriptionDone.value = true
                }
            } else {
                Log.d(TAG, "onBillingInitialized: Expired")
                mSharePrefarence.setIsPremium(false)
                subscriptionDone.value = true
            }
        } else {
            mSharePrefarence.setIsPremium(false)
            subscriptionDone.value = true
        }
    }

    private fun getProductDetails(productId: String) {
        val productList = arrayListOf(productId)
        // Requests listing details for the single product id; each returned SKU is passed to
        // saveSubscriptionData, which opens the gate.
        bp!!.getSubscriptionsListingDetailsAsync(productList, object : BillingProcessor.ISkuDetailsResponseListener {
            override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
                if (products != null) {
                    for (skuDetais in products) {
                        saveSubscriptionData(skuDetais)
                    }
                }
            }

            override fun onSkuDetailsError(error: String?) {
                Log.d(TAG, "onSkuDetailsError: $error")
                subscriptionDone.value = true
            }
        })
    }

    /**
     * Requires purchaseInfo to have been set by getPurchaseInfo, since it reads the purchase time
     * from it.
     */
    private fun saveSubscriptionData(skuDetails: SkuDetails) {
        mSharePrefarence.setIsPremium(true)
        val pId = skuDetails.productId
        mSharePrefarence.saveProductId(pId)

        val subscriptionPeriod = skuDetails.subscriptionPeriod
        val purchaseTIme = purchaseInfo!!.purchaseData.purchaseTime
        saveDate(subscriptionPeriod,purchaseTIme)

        var title: String? = ""
        // The title comes from the "name" field of the raw response JSON; getString throws
        // JSONException if parsing fails or the key is missing, and the SKU title is used instead.
        try {
            val jsonObject = JSONObject(skuDetails.responseData)
            title = jsonObject.getString("name")
        } catch (e: JSONException) {
            title = skuDetails.title
        }
        mSharePrefarence.saveSubName(title?:"")

        val des = skuDetails.description
        mSharePrefarence.saveSubDes(des)

        // Turns an ISO 8601 period code into a label, so "P3M" becomes "3 Month"; any other code
        // is stored unchanged.
        val duration = when (skuDetails.subscriptionPeriod) {
            "P1W" -> "1 Week"
            "P4W" -> "4 Week"
            "P1M" -> "1 Month"
            "P3M" -> "3 Month"
            "P6M" -> "6 Month"
            "P1Y" -> "1 Year"
            else -> skuDetails.subscriptionPeriod
        }
        mSharePrefarence.saveSubDuration(duration)
        mSharePrefarence.saveSubPrice(skuDetails.priceText)
        subscriptionDone.value = true

    }

    /**
     * Stores the purchase time as the start date, then adds the period to it for the expiry date,
     * both formatted as day, short month and year. Calendar clamps the day, so a purchase on a
     * 31st with "P1M" expires on the last day of a shorter next month. An unknown period leaves
     * the calendar unchanged, so expiry equals start.
     */
    private fun saveDate(period: String,purchaseTime: Date) {
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        val start = sdf.format(purchaseTime)
        mSharePrefarence.saveStartDate(start)
        val cal = Calendar.getInstance()
        cal.setTime(purchaseTime)
        when (period) {
            "P1W" -> cal.add(Calendar.WEEK_OF_MONTH,1)
            "P4W" -> cal.add(Calendar.WEEK_OF_MONTH,4)
            "P1M" -> cal.add(Calendar.MONTH,1)
            "P3M" -> cal.add(Calendar.MONTH,3)
            "P6M" -> cal.add(Calendar.MONTH,6)
            "P1Y" -> cal.add(Calendar.YEAR,1)
        }
        val expiryTime = cal.timeInMillis
        val end = sdf.format(Date(expiryTime))
        mSharePrefarence.saveExpireDate(end)
    }

    private fun nextActivity(){
        // The hosting activity is finished after BaseActivity starts, so going back does not
        // return to the splash screen.
        startActivity(Intent(requireContext(), BaseActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Loading is ignored. An error carrying a message shows a toast and the retry/exit popup. A
     * success saves the first ad config with any network set to "on", or null when none qualifies.
     */
    private fun handleResponse(){
        viewModel.advertisement()
        viewModel.advertisementResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    it.message?.let {
                        requireContext().toast(it)
                        showPopup()
                    }
                }
                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    it.data?.let {

                        it.data?.let {
                            // First ad config that has any network switched on
                            val activeAd = it.firstOrNull {
                                it?.googleStatus == "on" || it?.facebookStatus == "on" ||
                                        it?.customStatus =="on" || it?.startupStatus == "on" ||
                                        it?.status == "on"
                            }
                            saveAdsSettings(activeAd)
                        }

                    }
                }
            }
        }
    }

    private fun showPopup(){
        val customPopup = PopupNoInternetBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(customPopup.root)
        val window = dialog.window // Get window from the dialog
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        customPopup.btnExit.setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
        }
        customPopup.btnRetry.setOnClickListener {
            dialog.dismiss()
            // The retried result reaches the observer already registered in handleResponse, so no
            // second observer is added.
            viewModel.advertisement()
        }
        dialog.show()
    }

    /**
     * A non-null config writes each field under its key, with the two Int values written only when
     * present. A null config is stored as add_type "none". Both branches continue to checkLogin.
     */
    private fun saveAdsSettings(responseAds: ResponseAds.Data?) {
        if (responseAds != null) {
            mSharePrefarence.write("add_type",responseAds.adType)

            mSharePrefarence.write("banner_id",responseAds.bannerId)
            mSharePrefarence.write("banner_link",responseAds.bannerLink)

            mSharePrefarence.write("interesticial_id",responseAds.interesticialId)
            mSharePrefarence.write("interesticial_image",responseAds.interesticialImage)
            mSharePrefarence.write("banner_image",responseAds.bannerImage)
            mSharePrefarence.write("interesticial_link",responseAds.interesticialLink)
            responseAds.interesticialClick?.let { mSharePrefarence.writeInt("interesticial_click", it) }

            mSharePrefarence.write("native_id",responseAds.nativeId)
            mSharePrefarence.write("native_link",responseAds.nativeLink)
            mSharePrefarence.write("native_image",responseAds.nativeImage)

            mSharePrefarence.write("startup_id",responseAds.startupId)

            responseAds.nativePerRadio?.let { mSharePrefarence.writeInt("native_per_radio", it) }
            checkLogin()
        }else{
            mSharePrefarence.write("add_type", "none")
            checkLogin()
        }
    }

    private fun checkLogin(){
        // Waits two seconds in the view lifecycle scope, which cancels the wait if the view is
        // destroyed. It then routes to onboarding if that is incomplete, to country selection if
        // no country is stored, and otherwise to the main activity.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            if (mSharePrefarence.isOnBoardingCompleted()) {
                if (mSharePrefarence.countryId == null) {
                    findNavController().navigate(R.id.action_splashFragment_to_selectCountryFragment)
                } else {
                    nextActivity()
                }
            } else {
                findNavController().navigate(R.id.action_splashFragment_to_onBoardingFragment)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference so the inflated views are not held after destruction.
        _binding = null
    }

}
