/*
 * Runs a radio-station search screen. Text from the search button or the keyboard's search action
 * is pushed to the front of a stored recent-search list and sent to ExploreViewModel.radioSearch.
 * The observer in handleResponse shows a progress dialog while loading and fills the result list
 * on success. Before any search, the stored recent searches are shown; each can be tapped to
 * search again or deleted. Playing a result requires RECORD_AUDIO, which is requested through
 * Dexter. handleAdSystem must run in onViewCreated before onResume, onPause and onDestroyView use
 * the lateinit ads.
 */
package com.privero.radio.ui.explore

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.privero.radio.data.adapter.AdapterRadio
import com.privero.radio.data.adapter.AdapterRecentSearch
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.RadioData
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.data.viewModel.RadioViewModel
import com.privero.radio.databinding.FragmentSearchBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.Ads
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.Helper
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast
import com.privero.ringtonex.data.factory.ExploreFactory
import com.example.jdrodi.utilities.showPermissionsAlert
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class SearchFragment : Fragment() {
    private var _binding: FragmentSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is set back to null
     * there; reading it outside that window throws.
     */
    private val binding get() = _binding!!
   private lateinit var  ads: Ads
    /**
     * The factory lambda runs only when viewModel is first used, in handleResponse, so
     * requireContext() is called when the fragment is already attached.
     */
    private val viewModel: ExploreViewModel by viewModels {
        val repository = ExploreRepository(requireContext())
        ExploreFactory(repository)
    }
    /**
     * Starts false and is set to true only in the Dexter callback of checkPermission; while false,
     * a tap on a result asks for the permission again instead of playing.
     */
    private var isPermissionGranted:Boolean=false
    private lateinit var adapterRecentSearch: AdapterRecentSearch
    private val recordPermission = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val radioViewModel: RadioViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers get their context before anything below reads preferences or shows the
        // progress dialog; handleAdSystem and recentSearch both read mSharePrefarence.
        mSharePrefarence.init(requireContext())
        CustomProgress.init(requireContext())
        handleAdSystem()
        handleResponse()
        recentSearch()
        checkPermission()
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnSearch.setOnClickListener{
            // The recent-search panel is hidden before the text check, so an empty field still
            // hides it and shows the toast. Whitespace-only text counts as non-empty and is
            // searched.
            binding.layoutBeforeSearch.visibility=View.GONE
            if(binding.searchEt.text.toString().isNotEmpty())addToRecentSearch(binding.searchEt.text.toString())
            else Toast.makeText(context,"Write Something First",Toast.LENGTH_SHORT).show()
        }

        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            if(actionId== EditorInfo.IME_ACTION_SEARCH){
                val text = binding.searchEt.text.toString()
                if (text.isNotEmpty()) addToRecentSearch(text)
                else  Toast.makeText(context,"Please Write Something to Search",Toast.LENGTH_SHORT).show()

            }
           // Returning true marks every editor action as handled, not only the search action.
           true
        }


    }



    private fun handleResponse(){
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never reach
        // a null _binding. Loading shows the dialog; Error and Success both dismiss it.
        viewModel.radioSearchResponse.observe(viewLifecycleOwner){state->
            when(state){
                is Resource.Error -> {

                    CustomProgress.dismiss()
                   state.message?.let {
                       Toast.makeText(context, it, Toast.LENGTH_SHORT)
                           .show()
                   }

                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    val data = state.data
                    // If the response or its list is null, the previous results stay on screen.
                    data?.let {response->
                        response.data?.let { setSearchData(it) }
                    }
                }
            }

        }
    }

    /**
     * A new AdapterRadio and layout manager are built for each result list. An empty list shows
     * noResultFound in place of the recycler.
     */
    private fun setSearchData(list: List<RadioData>) {
        binding.noResultFound.visibility=if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerResult.visibility=if (list.isEmpty()) View.GONE else View.VISIBLE
        val adapterRadio=AdapterRadio(list,requireActivity())
        binding.recyclerResult.layoutManager = LinearLayoutManager(binding.recyclerResult.context)
        binding.recyclerResult.adapter=adapterRadio
        // If permission is missing, nothing plays. A premium user plays at once. Any other user
        // sees an interstitial first, and then a premium category opens the upgrade popup. For
        // example, a free user tapping a premium station sees the ad and then the popup.
        adapterRadio.onClick = { pos, isCategoryPremium ->
            if (isPermissionGranted){
                if (mSharePrefarence.isPremium){
                    Helper.playRadio(requireActivity(),list,pos)
                }else{
                    ads.showInterstitialAds(requireActivity())
                    if(isCategoryPremium){
                        Helper.showUpgradePlanPopup(requireContext(), findNavController())
                    }else{
                        Helper.playRadio(requireActivity(),list,pos)

                    }
                }
            }else {
                checkPermission()
            }

        }
    }


    private fun recentSearch() {
        adapterRecentSearch=AdapterRecentSearch()
        val recentSearchList=mSharePrefarence.recentSearch
        // A null or empty stored list hides the panel and shows noRecentSearch instead.
        binding.layoutBeforeSearch.visibility= if (recentSearchList.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.noRecentSearch.visibility= if (recentSearchList.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (recentSearchList != null) {
            adapterRecentSearch.differ.submitList(recentSearchList)
        }
        binding.recyclerRecentSearch.layoutManager = LinearLayoutManager(binding.recyclerRecentSearch.context)
        binding.recyclerRecentSearch.adapter=adapterRecentSearch
        // A tapped entry is searched through the view model directly, not through
        // addToRecentSearch, so the stored order does not change.
        adapterRecentSearch.setOnClick {
            binding.layoutBeforeSearch.visibility=View.GONE
            binding.searchEt.setText(it)
            viewModel.radioSearch(it)
        }
        adapterRecentSearch.setOnClickDelete {
            removeToRecentSearch(it)
            // Visibility is recomputed from the preferences that removeToRecentSearch just saved.
            binding.layoutBeforeSearch.visibility= if (mSharePrefarence.recentSearch.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.noRecentSearch.visibility= if (mSharePrefarence.recentSearch.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Earlier entries are kept behind the new one and duplicates are not removed, so stored [b, a]
     * plus a search for a becomes [a, b, a]. The shown recent adapter is not refreshed here;
     * search hides the panel instead.
     */
    private fun addToRecentSearch(newSearchText: String) {
        mSharePrefarence.recentSearch?.apply {
            val list = ArrayList<String>()
            list.add(newSearchText)
            list.addAll(this)
            val size = list.size
            // keep only the 10 most recent searches
            if (size > 10) {
                for (i in 10 until size) {
                    // The loop runs size - 10 times and removes the entry at index 10, the oldest
                    // beyond the tenth, each time, so the list always ends at the 10 newest entries;
                    // 12 entries give two removals.
                    list.removeAt(10)
                }
            }
            mSharePrefarence.saveRecentSearch(list)
        } ?: kotlin.run {
            // With no stored list, a one-entry list is saved.
            mSharePrefarence.saveRecentSearch(arrayListOf(newSearchText))
        }
        search(newSearchText)
    }

    private fun search(  searchText:String) {
        viewModel.radioSearch(searchText)
        // Hides both pre-search views, so only the results or noResultFound can show afterwards.
        binding.layoutBeforeSearch.visibility=View.GONE
        binding.noRecentSearch.visibility=View.GONE
    }

    /**
     * Works on a copy of the stored list. ArrayList.remove drops only the first equal entry.
     * Submitting the new list instance lets the differ see the change.
     */
    private fun removeToRecentSearch(removeSearchText: String) {
        val list = ArrayList<String>()
        mSharePrefarence.recentSearch?.let { list.addAll(it) }
        list.remove(removeSearchText)
        mSharePrefarence.saveRecentSearch(list)
        adapterRecentSearch.differ.submitList(list)
    }

    private fun checkPermission() {
        Dexter.withContext(context)
            .withPermissions(*recordPermission)
            .withListener(object : MultiplePermissionsListener {
                // If RECORD_AUDIO is granted, the flag is set. A permanent denial shows an alert,
                // and any other refusal shows a toast. A null report does nothing.
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.apply {
                        if (areAllPermissionsGranted()) { isPermissionGranted=true }
                        else if (isAnyPermissionPermanentlyDenied) { requireContext().showPermissionsAlert("If you want to play, you must give this permission", "") }
                        else requireContext().toast("Required Permissions not granted")
                    }
                }
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // The request continues without any rationale being shown first.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener {dexterError -> requireContext().toast(dexterError.name) }
            .check()
    }

    private fun handleAdSystem(){
        ads= Ads(requireContext())

        // The stored ad type chooses the network. "custom" sets up only a banner. A null value
        // leaves the layout as inflated, and any unknown string hides addContainer.
        when (mSharePrefarence.adType()) {
            "startup" -> {
                binding.startAppBanner.visibility=View.VISIBLE
                Log.d(TAG, "handleAdSystem: Ads StartApp")
                ads.startAppInit()
            }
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
            "custom" -> {
                Log.d(TAG, "handleAdSystem: Ads Facebook")
                ads.customBannerAds(binding.customAdBanner)

            }
            // no ad type stored: leave the banners untouched
            null -> {}
            else -> {
                binding.addContainer.visibility=View.GONE
            }

        }
        // Called whatever the ad type is, including null and unknown values.
        ads.showCustomInterstitialAds()
    }
    override fun onResume() {
        // Ads are resumed before super.onResume and paused before super.onPause.
        ads.onResumeAd()
        super.onResume()
    }

    override fun onPause() {
       ads.onPauseAd()
        super.onPause()
    }
    override fun onDestroyView() {
        // Ads are torn down before _binding is cleared.
        ads.onDestroyAd()
        super.onDestroyView()
        _binding = null
    }

companion object{
    private const val TAG = "SearchFragment"
}
}
