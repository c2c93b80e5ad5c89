/*
 * Shows the explore screen's languages as a four-column grid and sends taps on a language to the
 * all-channels screen, with back and search buttons in the header. When the view is created, it
 * first sets up ads from the stored ad type, then asks the view model to load languages. It
 * observes the result for the life of the view, showing or hiding a shared progress dialog and
 * filling the grid on success. Ad callbacks follow the fragment lifecycle, and the view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privero.radio.R
import com.privero.radio.data.adapter.AdapterLanguage
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.ResponseLanguages
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.databinding.FragmentLanguageBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.Ads
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.snackbar
import com.privero.ringtonex.data.factory.ExploreFactory

class LanguageFragment : Fragment() {

    private var _binding: FragmentLanguageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so view access is
     * limited to that window.
     */
    private val binding get() = _binding!!
    /**
     * Built lazily on first access, so requireContext() runs only once the fragment is attached;
     * the factory passes a repository built from that context into the view model.
     */
    private val viewModel by viewModels<ExploreViewModel> { ExploreFactory(ExploreRepository(requireContext())) }

    /**
     * Set in handleAdSystem during onViewCreated; onResume, onPause and onDestroyView read it, so
     * they depend on the fragment lifecycle running onViewCreated before them.
     */
    private lateinit var ads: Ads

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleAdSystem()
        binding.apply {
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            btnSearch.setOnClickListener {
                findNavController().navigate(R.id.action_languageFragment_to_searchFragment)
            }
        }
        handleResponse()
    }


    /**
     * Starts the load before subscribing; the observer is tied to viewLifecycleOwner, so it stops
     * when the view is destroyed, and a recreated view reloads and subscribes again.
     */
    private fun handleResponse() {
        viewModel.languages()
        viewModel.languagesResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    // An error with no message only hides the progress dialog.
                    response.message?.let {
                        requireView().snackbar(it)
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // If either the response body or its data list is null, the grid is left as it
                    // was.
                    response.data?.let {
                        it.data?.let { it1 ->
                            setRecycler(it1)
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds a fresh adapter and grid layout for each successful response, replacing whatever was
     * shown before, then hooks item taps to navigation.
     */
    private fun setRecycler(list: List<ResponseLanguages.Data>) {
        val adapterLanguage = AdapterLanguage(list)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            adapter = adapterLanguage
        }
        // Tapping a language passes its name as the title, the fixed source tag "language" and its
        // id to the all-channels screen.
        adapterLanguage.onClick = { language: String, languageId: String ->
            findNavController().navigate(
                LanguageFragmentDirections.actionLanguageFragmentToAllChannelsFragment(
                    language,
                    "language",
                    languageId
                )
            )
        }
    }

    /**
     * Reads the stored ad type on every view creation and starts the matching banner and
     * interstitial; an unrecognised type hides the banner container.
     */
    private fun handleAdSystem() {
        ads = Ads(requireContext())
        // No ad type stored: leave the ad views untouched
        mSharePrefarence.adType()?.let {
            when (it) {
                "google" -> {
                    Log.d(TAG, "handleAdSystem: Ads Google")
                    ads.googleBannerAdInit(binding.addContainer)
                    ads.googleInterstitialInit()
                }
                "facebook" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.facebookBannerAdInit(binding.addContainer)
                    ads.facebookInterstitialAd()
                }
                "startup" -> {
                    binding.startAppBanner.visibility = View.VISIBLE
                    Log.d(TAG, "handleAdSystem: Ads StartApp")
                    ads.startAppInit()
                }
                "custom" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.customBannerAds(binding.customAdBanner)
                }
                else -> {
                    binding.addContainer.visibility = View.GONE
                }
            }
        }
        // Runs for every ad type, including when none is stored.
        ads.showCustomInterstitialAds()
    }

    override fun onResume() {
        ads.onResumeAd()
        super.onResume()
    }

    override fun onPause() {
        ads.onPauseAd()
        super.onPause()
    }

    override fun onDestroyView() {
        // Ads are released before the binding is cleared, while the views handed to them are still
        // bound.
        ads.onDestroyAd()
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment stays
        // in the back stack.
        _binding = null
    }

    companion object {
        private const val TAG = "LanguageFragment"
    }
}
