/*
 * Lets a logged-in user choose and buy a Google Play subscription through the anjlab
 * BillingProcessor, then records the purchase on the device and reports it to the backend.
 * onViewCreated creates and connects the billing processor, and onBillingInitialized fetches the
 * subscription details to fill the package grid and, for logged-in users, posts that package list
 * through the view model. Tapping a tile sets selectedSku, which the subscribe button hands to
 * bp.subscribe. A completed purchase flows from onProductPurchased through getProductDetails into
 * saveSubscriptionData, which writes name, dates, duration and price to mSharePrefarence before
 * hitApi sends the purchase to the server. The observers in handleResponse react to both server
 * requests.
 */
package com.privero.radio.ui.explore.subscription

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.privero.radio.data.adapter.AdapterPackage
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.request.Package
import com.privero.radio.data.request.RequestPackageList
import com.privero.radio.data.request.RequestSubscription
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.databinding.FragmentBecomePremiumBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.Const
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast
import com.privero.ringtonex.data.factory.ExploreFactory
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BecomePremiumFragment : Fragment(),BillingProcessor.IBillingHandler {
    private var _binding: FragmentBecomePremiumBinding? = null
    /**
     * Valid only between onCreateView and the point where _binding is cleared; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var bp: BillingProcessor
    /**
     * Set in onProductPurchased and read with !! in saveSubscriptionData, so it must be assigned
     * before the product lookup that leads there is started.
     */
    private var purchaseInfo: PurchaseInfo? = null
    /**
     * Stays null until a package tile is tapped; while null, the subscribe button only shows a
     * toast.
     */
    private var selectedSku : String ?= null
    /**
     * Created lazily on first access, which happens in handleResponse during onViewCreated, when
     * requireContext is available.
     */
    private val viewModel : ExploreViewModel by viewModels{ ExploreFactory(ExploreRepository(requireContext()))}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBecomePremiumBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers are set up before the observers can call CustomProgress.show and before the
        // click handler calls isLogin.
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())
        bp = BillingProcessor.newBillingProcessor(
            requireContext(),
            "YOUR_PLAY_LICENSE_KEY",
            this
        )
        // Connecting is asynchronous; the package list is requested later from
        // onBillingInitialized, not here.
        bp.initialize()
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        handleResponse()

        if (!BillingProcessor.isIabServiceAvailable(requireContext())) {
            requireContext().toast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16")
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnSubscribe.setOnClickListener {
            // Two gates in order: the user must be logged in, then a package must be selected;
            // each failure just shows a toast.
            if (mSharePrefarence.isLogin()){
                if (selectedSku != null){
                    bp.subscribe(requireActivity(),selectedSku)
                } else{
                    requireContext().toast("Please select a package")
                }
            } else{
                requireContext().toast("Please Login to subscribe package")
            }
        }
    }

    private fun handleResponse() {
        // Tracks the purchase report sent by hitApi: Loading shows the progress dialog, and both
        // outcomes dismiss it before leaving the screen.
        viewModel.subscriptionResponse.observe(viewLifecycleOwner){
            when(it){
                is Resource.Error ->{
                    CustomProgress.dismiss()
                    // An error with a null message dismisses the progress but leaves the screen
                    // open.
                    it.message?.let { errMsg ->
                        Log.d(TAG, "handleResponse: $errMsg")
                        requireContext().toast("Subscription Successfully done")
                        findNavController().popBackStack()
                    }
                }
                is Resource.Loading ->{
                    CustomProgress.show()
                }
                is Resource.Success ->{
                    CustomProgress.dismiss()
                    val data = it.data
                    // A success with null data dismisses the progress without leaving; a null
                    // message falls back to the default text.
                    data?.let { item->
                        requireContext().toast(item.message?:"Subscription Successfully done")
                        findNavController().popBackStack()
                    }
                }
            }
        }
        // Result of the package-list upload from storePackage; outcomes are only logged and the UI
        // does not change.
        viewModel.subscriptionPackageResponse.observe(viewLifecycleOwner){
            when(it){
                is Resource.Error ->{
                    it.message?.let { errMsg ->
                        Log.d(TAG, "handleResponse: $errMsg")
                    }
                }
                is Resource.Loading ->{

                }
                is Resource.Success ->{
                    val data = it.data
                    data?.let { item->
                        Log.d(TAG, "handleResponse: $item")
                    }
                }
            }
        }
    }

    private fun setRecycler(data: List<SkuDetails>) {
        val packageAdapter = AdapterPackage(data)
        binding.recycler.apply {
            // Three columns, scrolling vertically.
            layoutManager = GridLayoutManager(context, 3,LinearLayoutManager.VERTICAL,false)
            adapter = packageAdapter
        }
        // Each tap replaces selectedSku, so the last tapped package is the one subscribed to.
        packageAdapter.onClick = {
            selectedSku = it
        }
    }

    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        Log.d(TAG, "onPurchaseHistoryRestored: product id $productId \n details $details ")
        // Kept before the asynchronous lookup because saveSubscriptionData reads it when the
        // details arrive.
        purchaseInfo = details
        getProductDetails(productId)
    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Log.d(TAG, "onBillingError: ${error?.message}")
    }

    override fun onBillingInitialized() {
        // Const.GOOGLE_SUBSCRIPTION_ID is the list of product ids requested; a null product list
        // leaves the grid empty and uploads nothing.
        bp.getSubscriptionsListingDetailsAsync(Const.GOOGLE_SUBSCRIPTION_ID,object : BillingProcessor.ISkuDetailsResponseListener{
            override fun onSkuDetailsResponse(products: List<SkuDetails?>?) {
                products?.let { setRecycler(it as List<SkuDetails>) }
                products?.let {
                    // The grid is filled for everyone, but the package list is sent to the server
                    // only for logged-in users.
                    if (mSharePrefarence.isLogin()){
                        storePackage(it as List<SkuDetails>)
                    }
                }
            }

            override fun onSkuDetailsError(error: String?) {
                Log.d(TAG, "onSkuDetailsError: $error")
            }
        })
    }

    private fun storePackage(products: List<SkuDetails>) {
        // Fields that SkuDetails does not expose directly are read from its raw responseData JSON;
        // a missing key becomes null for that field instead of dropping the package.
        val list = ArrayList<Package>()
        products.forEach {
            list.add(
                Package(
                    description = it.description,
                    name = dataFromJson(it.responseData,"name"),
                    priceText = it.priceText,
                    priceAmountMicros = getPriceAmountMicros(it.responseData),
                    currency = it.currency,
                    productId = it.productId,
                    skuDetailsToken = dataFromJson(it.responseData,"skuDetailsToken"),
                    subscriptionPeriod = dataFromJson(it.responseData,"subscriptionPeriod"),
                    title = it.title,
                    type = dataFromJson(it.responseData,"type")
                )
            )
        }
        val requestPackageList = RequestPackageList(list)
        viewModel.subscriptionPackage(requestPackageList)
    }

    /**
     * Returns null when the JSON is malformed or the key is absent; getString turns non-string
     * values into their text form.
     */
    private fun dataFromJson(response : String,key : String) : String?{
        return try {
            JSONObject(response).getString(key)
        } catch (e : JSONException){
            null
        }
    }

    private fun getProductDetails(productId: String) {
        Log.d(TAG, "getProductDetails: $productId")
        // Looks up only the purchased product id; each returned entry is saved, and a lookup error
        // means nothing is saved or reported.
        bp.getSubscriptionsListingDetailsAsync(arrayListOf(productId),object : BillingProcessor.ISkuDetailsResponseListener{
            override fun onSkuDetailsResponse(products: List<SkuDetails?>?) {
                products?.forEach {
                    Log.d(TAG, "onSkuDetailsResponse: 2 $products")
                    saveSubscriptionData(it as SkuDetails)
                }
            }

            override fun onSkuDetailsError(error: String?) {

            }
        })
    }

    private fun getPriceAmountMicros(responseData: String): String? {
        return try {
            // Micros are millionths of the currency unit, so a price of 4.99 arrives as 4990000
            // and is sent as the text "4990000".
            JSONObject(responseData).getInt("price_amount_micros").toString()
        } catch (e : JSONException){
            null
        }
    }

    private fun saveSubscriptionData(skuDetails: SkuDetails) {
        mSharePrefarence.setIsPremium(true)
        mSharePrefarence.saveProductId(skuDetails.productId)

        val subscriptionPeriod = skuDetails.subscriptionPeriod
        // The !! requires onProductPurchased to have stored the purchase first.
        val purchaseTime = purchaseInfo!!.purchaseData.purchaseTime
        saveDate(subscriptionPeriod,purchaseTime)

        // Prefers the "name" field from the raw JSON, falling back to the title and then to an
        // empty string.
        var name = ""
        try {
            val object1 = JSONObject(skuDetails.responseData)
            val type = object1.getString("name")
            name = type
        } catch (e : JSONException){
            name = skuDetails.title ?: ""
        }
        mSharePrefarence.saveSubName(name)
        mSharePrefarence.saveSubDes(skuDetails.description)
        // Turns ISO 8601 period codes into labels, e.g. "P3M" becomes "3 Month"; any other code is
        // stored unchanged, and a null period throws at the !!.
        val duration = when(skuDetails.subscriptionPeriod){
            "P1W" -> { "1 Week" }
            "P4W" -> { "4 Week" }
            "P1M" -> { "1 Month" }
            "P3M" -> { "3 Month" }
            "P6M" -> { "6 Month" }
            "P1Y" -> { "1 Year" }
            else -> { skuDetails.subscriptionPeriod!! }
        }
        mSharePrefarence.saveSubDuration(duration)
        mSharePrefarence.saveSubPrice(skuDetails.priceText)
        Log.d(TAG, "saveSubscriptionData: Saved")
        // The premium flag and details are already in preferences before this request, so they
        // remain set whatever the server answers.
        hitApi(purchaseInfo!!)

    }

    private fun saveDate(subscriptionPeriod: String, purchaseTime: Date) {
        // Formatted as "dd MMM yyyy" with English month abbreviations whatever the device locale.
        var c = SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH).format(purchaseTime)
        mSharePrefarence.saveStartDate(c)

        var calendar = Calendar.getInstance()
        calendar.time = purchaseTime
        // Adds the period to the purchase time; a WEEK_OF_MONTH step adds seven days, and adding a
        // month from the 31st clamps to the last day of a shorter month. Any other code leaves the
        // calendar unchanged, so the expiry date equals the start date.
        when (subscriptionPeriod){
            "P1W" -> { calendar.add(Calendar.WEEK_OF_MONTH, 1) }
            "P1M" -> { calendar.add(Calendar.MONTH, 1) }
            "P1Y" -> { calendar.add(Calendar.YEAR, 1) }
            "P4W" -> { calendar.add(Calendar.WEEK_OF_MONTH, 4) }
            "P3M" -> { calendar.add(Calendar.MONTH, 3) }
            "P6M" -> { calendar.add(Calendar.MONTH, 6) }
        }
        val newDate = calendar.timeInMillis
        c  = SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH).format(Date(newDate))
        mSharePrefarence.saveExpireDate(c)
    }

    private fun hitApi(purchaseInfo: PurchaseInfo) {
        // Copies fields from purchaseData; the purchase state becomes its number as text, and the
        // purchase time becomes the text of the Date object.
        val requestSubscription = RequestSubscription(
            autoRenewing = true,
            purchasedAutoRenewing = purchaseInfo.purchaseData.autoRenewing,
            productId = purchaseInfo.purchaseData.orderId,
            packageName = purchaseInfo.purchaseData.packageName,
            productPackageId = purchaseInfo.purchaseData.productId,
            purchaseState = purchaseInfo.purchaseData.purchaseState.toString(),
            purchaseTime = purchaseInfo.purchaseData.purchaseTime.toString(),
            token = purchaseInfo.purchaseData.purchaseToken,
            type = "1"
        )
        viewModel.subscription(requestSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        // bp is assigned in onViewCreated, which must have run before this call.
        bp.release()
        _binding = null
    }

    companion object {
        /**
         * Tag shared by every Log call in the fragment.
         */
        private const val TAG = "BecomePremiumFragment"
    }
}
