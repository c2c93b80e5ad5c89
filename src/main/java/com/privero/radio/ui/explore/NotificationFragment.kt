/*
 * Shows a list of notifications fetched through ExploreViewModel and sets up ads according to a
 * stored ad type. onViewCreated prepares the progress dialog and ads, wires the back button, then
 * requests the notifications and observes the result. The observer shows the progress dialog while
 * loading, dismisses it on success or error, toasts any error message, and fills the RecyclerView
 * with the returned items. The ad object created in handleAdSystem is told about resume, pause and
 * view destruction through the matching lifecycle callbacks.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.privero.radio.data.adapter.AdapterNotification
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.ResponseNotification
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.databinding.FragmentNotificationBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.Ads
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast
import com.privero.ringtonex.data.factory.ExploreFactory

class NotificationFragment : Fragment() {

    private var _binding: FragmentNotificationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * The lambda runs lazily on first access to viewModel, so that access must come after the
     * fragment is attached, because requireContext throws before then.
     */
    private val viewModel by viewModels<ExploreViewModel> {
        ExploreFactory(ExploreRepository(requireContext()))
    }

    private lateinit var ads : Ads

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before handleResponse, whose observer calls CustomProgress.show and dismiss.
        CustomProgress.init(requireContext())

        // Sets up the lateinit ads field, which onResume, onPause and onDestroyView all use.
        handleAdSystem()


        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        handleResponse()

    }

    private fun handleResponse() {

        // The request is sent again each time the view is created, and the observer is bound to
        // viewLifecycleOwner, so it stops receiving updates once the view is destroyed.
        viewModel.notification()

        viewModel.notificationResponse.observe(viewLifecycleOwner){

            when(it){

                is Resource.Error -> {
                    CustomProgress.dismiss()
                    // If an error has no message, the dialog is dismissed and nothing else is
                    // shown.
                    it.message?.let { it1 -> requireContext().toast(it1) }

                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // If either data level is null, the list is left as it was.
                    it.data?.data?.let { it1 -> setRecycler(it1) }
                }
            }
        }
    }

    private fun setRecycler(dataList : List<ResponseNotification.Data>){

        // Each success builds a new adapter and layout manager, replacing whatever list was shown
        // before.
        val adapter = AdapterNotification(dataList)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun handleAdSystem() {
        ads = Ads(requireContext())

        // A null ad type skips every branch, but showCustomInterstitialAds below still runs. An
        // unrecognised value hides addContainer.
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
                    // Only the "startup" branch makes startAppBanner visible, so the layout
                    // presumably keeps it hidden otherwise.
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
        // Runs for every ad type, including null and unrecognised values.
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
        // The ads are released before _binding is cleared, while the views they were attached to
        // still exist.
        ads.onDestroyAd()
        super.onDestroyView()
        // Cleared after super.onDestroyView, so any later binding access throws instead of holding
        // on to the destroyed view tree.
        _binding = null
    }

    companion object {
        private const val TAG = "NotificationFragment"
    }

}
