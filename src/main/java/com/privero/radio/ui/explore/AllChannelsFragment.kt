/*
 * Shows one category of radio channels, chosen by the navigation arguments, and lets the user play
 * them or mark them as favorites. onViewCreated sets up the shared progress dialog and
 * preferences, starts the ads, asks for the record-audio permission and wires the header buttons.
 * It then calls handleResponse, which starts one request on ExploreViewModel and observes the
 * matching result. Every successful load ends in setAllRadioRecycler, whose click callbacks read
 * isPermissionGranted, the premium flag and the ads object. The ads object is created in
 * handleAdSystem and is later used by onResume, onPause and onDestroyView, so those callbacks rely
 * on onViewCreated having run first.
 */
package com.privero.radio.ui.explore

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.privero.radio.MainActivity
import com.privero.radio.R
import com.privero.radio.data.adapter.AdapterRadio
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.RadioData
import com.privero.radio.data.response.ResponseFavorites
import com.privero.radio.data.response.ResponseRadio
import com.privero.radio.data.response.ResponseRecentPlayedRadio
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.data.viewModel.RadioViewModel
import com.privero.radio.databinding.FragmentAllChannelsBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.Ads
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.Helper
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.snackbar
import com.privero.radio.util.toast
import com.privero.ringtonex.data.factory.ExploreFactory
import com.privero.ringtonex.data.response.ResponseSuccess
import com.example.jdrodi.utilities.showPermissionsAlert
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class AllChannelsFragment : Fragment() {

    companion object {
        private const val TAG = "AllChannelsFragment"
    }

    /**
     * Backing field for binding; it is set in onCreateView and cleared in onDestroyView, so the
     * fragment holds no views while it has no view.
     */
    private var _binding: FragmentAllChannelsBinding? = null
    /**
     * Non-null view of _binding. Valid only from onCreateView until onDestroyView clears it;
     * touching it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in handleAdSystem; any lifecycle callback that runs before onViewCreated would
     * throw UninitializedPropertyAccessException here.
     */
    private lateinit var ads: Ads
    /**
     * Supplies title, comeFrom and languageId; comeFrom decides which list handleResponse loads.
     */
    private val args: AllChannelsFragmentArgs by navArgs()
    /**
     * Scoped to this fragment and built lazily on first access, so requireContext() in the factory
     * runs only once the fragment is attached.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ExploreFactory(
            ExploreRepository(requireContext())
        )
    }

    private val radioViewModel: RadioViewModel by activityViewModels()
    /**
     * Spread into Dexter's withPermissions, so adding a permission here makes all of them required
     * for playback.
     */
    private val recordPermission = arrayOf<String>(
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * Set to true only by the Dexter callback and never reset in this class; until that async
     * callback arrives, taps on a channel only ask for permission again.
     */
    private var isPermissionGranted = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAllChannelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers are initialised before handleAdSystem and handleResponse, which read the ad
        // type, country id and login state from mSharePrefarence.
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())
        // Runs after onCreateView because it places banners into views from binding.
        handleAdSystem()
        // The permission is requested as soon as the view exists, so it is usually granted before
        // the first tap.
        checkPermission()
        binding.title.text = args.title
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnSearch.setOnClickListener {
            findNavController().navigate(R.id.action_allChannelsFragment_to_searchFragment)
        }
        handleResponse()
    }

    private fun handleResponse() {
        // Observed in every category because any list lets the user toggle a favorite. The toast
        // and reload happen only while RESUMED, so a result delivered while the view is merely
        // STARTED, such as a cached value replayed when the view is recreated, shows no toast and
        // starts no reload.
        viewModel.addOrRemoveFavoriteResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { message -> requireContext().toast(message) }
                }

                is Resource.Loading -> {
                    CustomProgress.show()
                }

                is Resource.Success -> {
                    CustomProgress.dismiss()
                    it.data?.message?.let { message ->
                        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            requireContext().toast(message)
                            // Only the "favorite" branch observes radioFavoritesResponse here, so
                            // in other categories this reload changes nothing on screen.
                            viewModel.radioFavorites()
                        }
                    }
                }
            }
        }

        // Each branch starts its request first and then observes: Loading shows the progress
        // dialog, Error dismisses it and shows the message, and Success dismisses it and renders
        // the list. An unmatched comeFrom loads nothing and leaves the list empty.
        when (args.comeFrom) {
            "language" -> {
                viewModel.radioByLanguage(args.languageId)
                viewModel.radioByLanguageResponse.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Error -> {
                            CustomProgress.dismiss()
                            it.message?.let { message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }

                        is Resource.Loading -> {
                            CustomProgress.show()
                        }

                        is Resource.Success -> {
                            CustomProgress.dismiss()
                            it.data?.data?.let { list ->
                                setAllRadioRecycler(list)
                            }
                        }
                    }
                }
            }

            "all_channel" -> {
                // A missing country id is sent as an empty string rather than skipping the
                // request; the same applies to the premium, free and popular branches.
                viewModel.radiosAll(mSharePrefarence.getCountryId() ?: "")
                viewModel.radiosAllResponse.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Error -> {
                            CustomProgress.dismiss()
                            it.message?.let { message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }

                        }

                        is Resource.Loading -> {
                            CustomProgress.show()

                        }

                        is Resource.Success -> {
                            CustomProgress.dismiss()

                            it.data?.data?.let { list ->
                                setAllRadioRecycler(list)
                            }
                        }
                    }
                }
            }

            "premium_channel" -> {
                viewModel.radioPremiumChannels(mSharePrefarence.getCountryId() ?: "")
                viewModel.radioPremiumChannelsResponse.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Error -> {
                            CustomProgress.dismiss()
                            it.message?.let { message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }

                        }

                        is Resource.Loading -> {
                            CustomProgress.show()
                        }

                        is Resource.Success -> {
                            CustomProgress.dismiss()

                            it.data?.data?.let { list ->
                                setAllRadioRecycler(list)
                            }
                        }
                    }
                }
            }

            "free_channel" -> {
                viewModel.radioFreeChannels(mSharePrefarence.getCountryId() ?: "")

                viewModel.radioFreeChannelsResponse.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Error -> {
                            CustomProgress.dismiss()
                            it.message?.let { message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }

                        is Resource.Loading -> {
                            CustomProgress.show()
                        }

                        is Resource.Success -> {
                            CustomProgress.dismiss()

                            it.data?.data?.let { list ->
                                setAllRadioRecycler(list)
                            }
                        }
                    }
                }
            }

            "popular_channel" -> {
                viewModel.radioPopularChannels(mSharePrefarence.getCountryId() ?: "")
                viewModel.radioPopularChannelsResponse.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Error -> {
                            CustomProgress.dismiss()
                            it.message?.let { message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }

                        }

                        is Resource.Loading -> {
                            CustomProgress.show()

                        }

                        is Resource.Success -> {
                            CustomProgress.dismiss()

                            it.data?.data?.let { list ->
                                setAllRadioRecycler(list)
                            }
                        }
                    }
                }
            }

            "favorite" -> {
                // Guests get no favorites request; the else branch shows the login prompt instead.
                if (mSharePrefarence.isLogin()) {
                    viewModel.radioFavorites()

                    viewModel.radioFavoritesResponse.observe(viewLifecycleOwner) {
                        when (it) {
                            is Resource.Error -> {
                                CustomProgress.dismiss()
                                it.message?.let { message ->
                                    requireView().snackbar(message)
                                }
                            }

                            is Resource.Loading -> {
                                CustomProgress.show()
                            }

                            is Resource.Success -> {
                                CustomProgress.dismiss()
                                // A Success with null data leaves both the list and the
                                // empty-state view unchanged.
                                it.data?.data?.let { favorites ->
                                    val list = arrayListOf<RadioData>()
                                    // Null entries and entries without a radio are skipped.
                                    favorites.forEach { favorite ->
                                        favorite?.radio?.let { list.add(it) }
                                    }
                                    // Example: three favorites whose radio fields are all null
                                    // produce an empty list, so the empty-state view is shown over
                                    // an empty recycler.
                                    binding.dontHaveFavorites.visibility =
                                        if (list.isEmpty()) View.VISIBLE else View.GONE
                                    setAllRadioRecycler(list)
                                }
                            }
                        }
                    }
                } else {
                    // The login button opens MainActivity as a new activity; this fragment does
                    // not re-check the login state when the user comes back.
                    requireContext().toast("Please Login to See Favorites")
                    binding.layoutNotLogin.visibility = View.VISIBLE
                    binding.btnLogin.setOnClickListener {
                        val intent = Intent(context, MainActivity::class.java)
                        startActivity(intent)
                    }
                }
            }

            "recent_channel" -> {
                // Unlike the other list branches, this request takes no country id.
                viewModel.radioRecentPlayed()

                viewModel.radioRecentPlayedResponse.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Error -> {
                            CustomProgress.dismiss()
                            it.message?.let { message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }

                        is Resource.Loading -> {
                            CustomProgress.show()
                        }

                        is Resource.Success -> {
                            CustomProgress.dismiss()

                            // Unlike favorites, an empty result here shows no empty-state view.
                            it.data?.data?.let {
                                val radioData = arrayListOf<RadioData>()
                                // As with favorites, entries with a null radio are dropped.
                                it.forEach { recentPlayed ->
                                    recentPlayed?.radio?.let { radio ->
                                        radioData.add(radio)
                                    }
                                }
                                setAllRadioRecycler(radioData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new adapter and layout manager, so a favorites reload replaces the whole
     * list and resets the scroll position. The callbacks capture the same list given to the
     * adapter, so the position passed to playRadio indexes the list that was shown.
     */
    private fun setAllRadioRecycler(list: List<RadioData>) {
        val adapterRadioAll = AdapterRadio(list, requireActivity())
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapterRadioAll
        // Worked cases with permission granted: a premium user plays any channel with no ad. A
        // free user tapping a premium channel sees the interstitial, then the upgrade popup. A
        // free user tapping a free channel sees the interstitial, then playback. Without
        // permission the tap only asks for permission again.
        adapterRadioAll.onClick = { position, isPremium ->
            if (isPermissionGranted) {
                if (mSharePrefarence.isPremium()) {
                    Helper.playRadio(requireActivity(), list, position)
                } else {
                    ads.showInterstitialAds(requireActivity())
                    if (isPremium) {
                        Helper.showUpgradePlanPopup(requireContext(), findNavController())
                    } else {
                        Helper.playRadio(requireActivity(), list, position)
                    }
                }
            } else {
                checkPermission()
            }
        }

        // The adapter passes the channel id and its current flag; the result comes back through
        // the addOrRemoveFavoriteResponse observer set up in handleResponse.
        adapterRadioAll.onClickFavorite = { isFavorite, id ->
            viewModel.addOrRemoveFavorite(id, isFavorite)
        }
    }

    /**
     * Can be called many times, on view creation and on every tap without permission. Each call
     * runs a new Dexter check whose result arrives asynchronously.
     */
    private fun checkPermission() {
        Dexter.withContext(context)
            .withPermissions(*recordPermission).withListener(object :
                MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report changes nothing and shows nothing.
                    report?.let {
                        if (it.areAllPermissionsGranted()) {
                            isPermissionGranted = true
                        } else if (it.isAnyPermissionPermanentlyDenied) {
                            requireContext().showPermissionsAlert(
                                "If you want to play, you must give this permission",
                                ""
                            )
                        } else {
                            requireContext().toast("Required Permissions not granted")
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                ) {
                    // The system dialog is shown again with no custom rationale screen.
                    token?.continuePermissionRequest()
                }
            }).withErrorListener { dexterError ->
                requireContext().toast(dexterError.name)
            }.check()
    }

    /**
     * Chooses the ad network from the stored ad type. A null type skips every branch and leaves
     * the ad views as the layout defines them, while an unknown non-null type hides the main ad
     * container.
     */
    private fun handleAdSystem() {
        ads = Ads(requireContext())
        mSharePrefarence.adType()?.let {
            when (it) {
                "facebook" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    // The Facebook and Google branches both load a banner into addContainer and
                    // prepare the interstitial that the item click shows later.
                    ads.facebookBannerAdInit(binding.addContainer)
                    ads.facebookInterstitialAd()
                }

                "google" -> {
                    Log.d(TAG, "handleAdSystem: Ads Google")
                    ads.googleBannerAdInit(binding.addContainer)
                    ads.googleInterstitialInit()
                }

                "custom" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.customBannerAds(binding.customAdBanner)
                }

                "startup" -> {
                    // The StartApp banner view is made visible before the StartApp SDK is
                    // initialised.
                    binding.startAppBanner.visibility = View.VISIBLE
                    Log.d(TAG, "handleAdSystem: Ads StartApp")
                    ads.startAppInit()
                }

                else -> {
                    binding.addContainer.visibility = View.GONE
                }
            }
        }

        // Runs whatever the ad type is, including null and unknown types.
        ads.showCustomInterstitialAds()
    }

    override fun onResume() {
        // Forwards the resume event so the ad views can resume.
        ads.onResumeAd()
        super.onResume()
    }

    override fun onPause() {
        // Forwards the pause event so the ad views can pause.
        ads.onPauseAd()
        super.onPause()
    }

    override fun onDestroyView() {
        // Ads are torn down while binding is still set, before _binding is cleared, because the
        // banners were placed into its containers.
        ads.onDestroyAd()
        super.onDestroyView()
        _binding = null
    }
}
