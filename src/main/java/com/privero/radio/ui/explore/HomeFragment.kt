/*
 * Builds the home screen of a radio app: it loads channel lists for the saved country, fills
 * several vertical sections plus one horizontal strip, and wires a side drawer, a country button
 * and login or logout actions. onViewCreated sets up shared preferences, asks for the record-audio
 * permission, creates the Ads helper, attaches click handlers and then starts requests whose
 * observers fill the lists as results arrive. Each list tap goes through the same check on
 * permission, the user's premium flag and the channel's premium flag before anything plays. Both
 * the ads object and the view binding must exist before any tap handler or lifecycle hook touches
 * them.
 */
package com.privero.radio.ui.explore

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.privero.radio.MainActivity
import com.privero.radio.R
import com.privero.radio.data.adapter.AdapterPopularBroadcast
import com.privero.radio.data.adapter.AdapterRadio
import com.privero.radio.data.factory.AuthFactory
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.RadioData
import com.privero.radio.data.viewModel.AuthViewModel
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.data.viewModel.RadioViewModel
import com.privero.radio.databinding.FragmentHomeBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.Ads
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.Helper
import com.privero.radio.util.toast
import com.privero.radio.util.mSharePrefarence
import com.privero.ringtonex.data.factory.ExploreFactory
import com.example.jdrodi.utilities.showPermissionsAlert
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * A single screen whose views come from FragmentHomeBinding. Its state is only the binding, the
 * permission flag and the Ads instance; every list and profile value comes from the view models'
 * observed responses.
 */
class HomeFragment : Fragment() {
    /**
     * Backing field for binding. It is set in onCreateView and set back to null in onDestroyView,
     * so the fragment never holds views past their lifecycle.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null only from onCreateView until onDestroyView clears _binding. Reading binding outside
     * that window throws a NullPointerException.
     */
    private val binding: FragmentHomeBinding get() = _binding!!

    /**
     * Scoped to this fragment. The factory lambda runs on first access, which is inside
     * handleResponse, so requireContext() has a context by then; reading this before the fragment
     * is attached would throw.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ExploreFactory(ExploreRepository(requireContext()))
    }
    /**
     * Built the same way as viewModel and also scoped to this fragment; it supplies only the
     * profile request and its response here.
     */
    private val authViewModel: AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }
    /**
     * Obtained from the host activity's ViewModelStore, so the same instance is shared with other
     * fragments of that activity.
     */
    private val radioViewModel by activityViewModels<RadioViewModel>()

    /**
     * Only checkPermission's callback changes this, and only ever to true. Every tap handler reads
     * it to choose between playing and asking for permission again.
     */
    private var isPermissionGranted = false
    /**
     * Spread into Dexter's varargs in checkPermission; it holds one entry, so all permissions
     * granted means record audio is granted.
     */
    private val recordPermission = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Assigned in handleAdSystem, which onViewCreated calls. onResume, onPause, onDestroyView and
     * every tap handler read it, so they rely on that call having run.
     */
    private lateinit var ads:Ads

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any other mSharePrefarence read below, since the login flag, country id,
        // country flag and ad type all come from it.
        mSharePrefarence.init(requireContext())

        // The request runs asynchronously, so isPermissionGranted may still be false when the
        // lists first appear; a tap in that window calls checkPermission again instead of playing.
        checkPermission()
        // Assigns ads. It has to run before any list is shown, because every tap handler and
        // onResume call methods on ads.
        handleAdSystem()


        binding.btnSearch.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_searchFragment)
        }
        // Opens MainActivity without finishing the current activity, so Back returns here.
        binding.btnLogin.setOnClickListener {
            startActivity(Intent(requireContext(),MainActivity::class.java))
        }

        binding.profileImage.setOnClickListener {
            findNavController().navigate(R.id.profileFragment)
        }
        // Read once when the view is created; logging in or out elsewhere does not update the
        // button until the view is rebuilt.
        binding.btnLogin.isVisible = !mSharePrefarence.isLogin
        handleChangeCountry()
        // Requests go out before the observers are attached below; results are still applied
        // because the observers use viewLifecycleOwner and receive the current value once the view
        // is started.
        handleResponse()

        controlNavigationDrawer()

    }

    /**
     * Fires four channel requests for the saved country and, if logged in, two more for recently
     * played and profile, then attaches one observer per response. Each channel observer shows the
     * shared progress dialog on Loading, dismisses it on Success or Error, toasts any error
     * message and passes a non-null list to the matching set method.
     */
    private fun handleResponse() {
        // Falls back to the literal "01" when no country id is stored, so the requests never
        // receive null.
        val countryId = mSharePrefarence.countryId ?: "01"
        viewModel.radioPopularChannels(countryId)
        viewModel.radioFreeChannels(countryId)
        viewModel.radioPremiumChannels(countryId)
        viewModel.radiosAll(countryId)
        // Recent and profile data need a logged-in session, so both their requests and their
        // observers exist only in this branch; otherwise those two views are hidden.
        if (mSharePrefarence.isLogin){
            viewModel.radioRecentPlayed()
            authViewModel.profile()

            // Unlike the other lists, this response wraps each radio inside a record, so the
            // Success branch unwraps them before display.
            viewModel.radioRecentPlayedResponse.observe(viewLifecycleOwner){ response ->
                when(response){
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        response.message?.let {
                            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                    is Resource.Loading -> {
                        CustomProgress.show()
                    }
                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        response.data?.let {
                            val data = it.data
                            if (data != null) {
                                // Flattens the records, skipping null records and records whose
                                // radio is null. Example: [r1, null, {radio=null}, r2] gives
                                // [r1.radio, r2.radio], size 2, and tap positions refer to this
                                // filtered list.
                                val mData = ArrayList<RadioData>()
                                data.forEach {recentPlayedRadio ->
                                    if (recentPlayedRadio != null) {
                                        recentPlayedRadio.radio?.let { radioData ->
                                            mData.add(radioData)
                                        }
                                    }
                                }
                                // An empty result still reaches setRecentChannel, which then hides
                                // the recent section.
                                setRecentChannel(mData)
                            }
                        }
                    }
                }

            }

            // Profile errors are only logged, not shown, and Loading leaves the progress dialog
            // alone, so a slow profile never blocks the screen.
            authViewModel.profileResponse.observe(viewLifecycleOwner) { responseProfile ->
                when (responseProfile) {
                    is Resource.Error -> {
                        responseProfile.message?.let { Log.d(TAG, "handleResponse: $it") }
                    }

                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        responseProfile.data?.let { responseP ->
                            val data = responseP.data
                            data?.let {
                                // The image is made visible whenever profile data arrives; if
                                // image is null it keeps whatever the layout set, and Coil shows
                                // the placeholder while loading and on failure.
                                binding.profileImage.visibility = View.VISIBLE
                                it.image?.let { image ->
                                    binding.profileImage.load(image) {
                                        error(R.drawable.profile_placeholder)
                                        placeholder(R.drawable.profile_placeholder)
                                    }
                                }


                            }
                        }
                    }
                }
            }
        }else{
            // For guests the recent list and avatar are hidden outright, since their observers are
            // never registered.
            binding.layoutRecent.visibility = View.GONE
            binding.profileImage.visibility = View.GONE
        }

        // One popular response feeds two views, the vertical popular section and the horizontal
        // broadcast strip.
        viewModel.radioPopularChannelsResponse.observe(viewLifecycleOwner){ response ->
            when(response){
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        val data = it.data
                        if (data != null) {
                            setPopularChannel(data)
                            setPopularBroadcast(data)
                        }
                    }
                }
            }
        }

        // Same Loading, Error and Success handling as the popular observer, feeding only the free
        // section.
        viewModel.radioFreeChannelsResponse.observe(viewLifecycleOwner){ response ->
            when(response){
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        val data = it.data
                        if (data != null) {
                            setFreeChannel(data)
                        }
                    }
                }
            }
        }

        // Same handling again, feeding the premium section.
        viewModel.radioPremiumChannelsResponse.observe(viewLifecycleOwner){ response ->
            when(response){
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        val data = it.data
                        if (data != null) {
                            setPremiumChannel(data)
                        }
                    }
                }
            }
        }

        // Same handling again, feeding the section that lists all channels.
        viewModel.radiosAllResponse.observe(viewLifecycleOwner){ response ->
            when(response){
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        val data = it.data
                        if (data != null) {
                            setAllChannel(data)
                        }
                    }
                }
            }
        }

        // Reports the result of a favorite toggle from any section; on Success only the server
        // message is shown and no list is reloaded here.
        viewModel.addOrRemoveFavoriteResponse.observe(viewLifecycleOwner){ response ->
            when(response){
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        it.message?.let { successMsg ->
                            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                                requireContext().toast(successMsg)
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * The flag image is loaded once from preferences; picking a country on the next screen changes
     * what this shows only after this view is rebuilt.
     */
    private fun handleChangeCountry() {
        binding.btnCountryChange.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_countryFragment)
        }
        binding.btnCountryChange.load(mSharePrefarence.countryFlag) {
            placeholder(R.drawable.placeholder_image)
            error(R.drawable.placeholder_image)
        }
    }

    /**
     * Shows the free channels. Each set method replaces the RecyclerView's adapter and its click
     * lambdas on every Success, so the list and the handlers always use the latest data.
     */
    private fun setFreeChannel(list: List<RadioData>) {

        // An empty list hides the whole section, header and "see all" button included.
        binding.layoutFree.isVisible = list.isNotEmpty()

        // Navigates with a title and a key string; the All Channels screen receives both through
        // Safe Args.
        binding.btnFreeChannelsAll.setOnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToAllChannelsFragment(
                    "Free Channels", "free_channel"
                )
            )
        }
        // The adapter holds the same list that the click lambdas capture, so a position from the
        // adapter indexes straight into it for playRadio.
        val adapterRadio = AdapterRadio(list, requireActivity())
        binding.recyclerFreeChannel.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterRadio
        }
        // Tap rule: without permission, request it again; premium users always play; for other
        // users an interstitial is requested first, then a premium channel opens the upgrade popup
        // and a free one plays. Example: a non-premium user tapping a premium channel sees the ad
        // call and then the popup, and nothing plays.
        adapterRadio.onClick = { position, isPremium ->

            if (isPermissionGranted){
                if (mSharePrefarence.isPremium){
                    Helper.playRadio(requireActivity(),list,position)
                }else{
                    ads.showInterstitialAds(requireActivity())
                    if (isPremium) {
                        Helper.showUpgradePlanPopup(requireContext(),findNavController())
                    }else{
                        Helper.playRadio(requireActivity(),list,position)
                    }
                }
            }else{
                checkPermission()
            }
        }
        // The lambda receives (isFavorite, id) and forwards them in the order (id, isFavorite);
        // the result arrives at the addOrRemoveFavorite observer.
        adapterRadio.onClickFavorite = { isFavorite, id ->
            viewModel.addOrRemoveFavorite(id,isFavorite)
        }
    }

    /**
     * Same structure and tap rule as setFreeChannel, for the premium list and its own "see all"
     * key.
     */
    private fun setPremiumChannel(list: List<RadioData>) {
        binding.layoutPremium.isVisible = list.isNotEmpty()

        binding.btnPremiumAll.setOnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToAllChannelsFragment(
                    "Premium Channels", "premium_channel"
                )
            )
        }
        val adapterRadio = AdapterRadio(list, requireActivity())
        binding.recyclerPremiumChannel.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterRadio
        }
        adapterRadio.onClick = { position, isPremium ->
            if (isPermissionGranted){
                if (mSharePrefarence.isPremium){
                    Helper.playRadio(requireActivity(),list,position)
                }else{
                    ads.showInterstitialAds(requireActivity())
                    if (isPremium) {
                        Helper.showUpgradePlanPopup(requireContext(),findNavController())
                    }else{
                        Helper.playRadio(requireActivity(),list,position)
                    }
                }
            }else{
                checkPermission()
            }
        }
        adapterRadio.onClickFavorite = { isFavorite, id ->
            viewModel.addOrRemoveFavorite(id,isFavorite)
        }
    }

    /**
     * Same structure and tap rule, for the popular list.
     */
    private fun setPopularChannel(list: List<RadioData>) {
        binding.layoutPopular.isVisible = list.isNotEmpty()

        binding.btnPopularAll.setOnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToAllChannelsFragment(
                    "Popular Channel", "popular_channel"
                )
            )
        }
        val adapterRadio = AdapterRadio(list, requireActivity())
        binding.recyclerPopularChannel.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterRadio
        }
        adapterRadio.onClick = { position, isPremium ->

            if (isPermissionGranted){
                if (mSharePrefarence.isPremium){
                    Helper.playRadio(requireActivity(),list,position)
                }else{
                    ads.showInterstitialAds(requireActivity())
                    if (isPremium) {
                        Helper.showUpgradePlanPopup(requireContext(),findNavController())
                    }else{
                        Helper.playRadio(requireActivity(),list,position)
                    }
                }
            }else{
                checkPermission()
            }
        }
        adapterRadio.onClickFavorite = { isFavorite, id ->
            viewModel.addOrRemoveFavorite(id,isFavorite)
        }
    }

    /**
     * Same structure and tap rule, for the list holding every channel.
     */
    private fun setAllChannel(list: List<RadioData>) {

        binding.layoutAll.isVisible = list.isNotEmpty()
        binding.btnAllChannelSeeAll.setOnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToAllChannelsFragment(
                    "All Channel", "all_channel"
                )
            )
        }
        val adapterRadio = AdapterRadio(list, requireActivity())
        binding.recyclerAllChannel.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterRadio
        }
        adapterRadio.onClick = { position, isPremium ->

            if (isPermissionGranted){
                if (mSharePrefarence.isPremium){
                    Helper.playRadio(requireActivity(),list,position)
                }else{
                    ads.showInterstitialAds(requireActivity())
                    if (isPremium) {
                        Helper.showUpgradePlanPopup(requireContext(),findNavController())
                    }else{
                        Helper.playRadio(requireActivity(),list,position)
                    }
                }
            }else{
                checkPermission()
            }
        }
        adapterRadio.onClickFavorite = { isFavorite, id ->
            viewModel.addOrRemoveFavorite(id,isFavorite)
        }
    }

    /**
     * Same structure and tap rule, for the recent list built in handleResponse; it is only reached
     * for logged-in users.
     */
    private fun setRecentChannel(list: List<RadioData>) {
        binding.layoutRecent.isVisible = list.isNotEmpty()

        binding.btnRecentAll.setOnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToAllChannelsFragment(
                    "Recent Channel", "recent_channel"
                )
            )
        }
        val adapterRadio = AdapterRadio(list, requireActivity())
        binding.recyclerRecentChannel.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterRadio
        }
        // The logged position refers to the filtered list, not to the raw records in the response.
        adapterRadio.onClick = { position, isPremium ->
            Log.d(TAG, "setRecentChannel: $position")
            if (isPermissionGranted){
                if (mSharePrefarence.isPremium){
                    Helper.playRadio(requireActivity(),list,position)
                }else{
                    ads.showInterstitialAds(requireActivity())
                    if (isPremium) {
                        Helper.showUpgradePlanPopup(requireContext(),findNavController())
                    }else{
                        Helper.playRadio(requireActivity(),list,position)
                    }
                }
            }else{
                checkPermission()
            }
        }
        adapterRadio.onClickFavorite = { isFavorite, id ->
            viewModel.addOrRemoveFavorite(id,isFavorite)
        }
    }

    /**
     * Shows the popular list a second time as a horizontal strip using AdapterPopularBroadcast,
     * with the same tap rule and favorite wiring as the vertical lists.
     */
    private fun setPopularBroadcast(list: List<RadioData>) {

        // The strip and its "view all" button are toggled separately, so both are driven by
        // whether the list is empty.
        binding.popularBroadcast.isVisible = list.isNotEmpty()
        binding.btnPopularBroadcastViewAll.isVisible = list.isNotEmpty()
        binding.btnPopularBroadcastViewAll.setOnClickListener {
            // The title differs from the popular section but the key is the same
            // "popular_channel", so both open the same list.
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToAllChannelsFragment(
                    "Popular Broadcast", "popular_channel"
                )
            )
        }
        val adapterPopularBroadcast = AdapterPopularBroadcast(list)
        binding.recyclerPopularBroadcast.apply {
            // Horizontal and not reversed, so the first item sits at the start edge.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
            adapter = adapterPopularBroadcast
        }
        adapterPopularBroadcast.onClick = { position, isPremium ->

            if (isPermissionGranted){
                if (mSharePrefarence.isPremium){
                    Helper.playRadio(requireActivity(),list,position)
                }else{
                    ads.showInterstitialAds(requireActivity())
                    if (isPremium) {
                        Helper.showUpgradePlanPopup(requireContext(),findNavController())
                    }else{
                        Helper.playRadio(requireActivity(),list,position)
                    }
                }
            }else{
                checkPermission()
            }
        }
        adapterPopularBroadcast.onClickFavorite = { isFavorite, id ->
            viewModel.addOrRemoveFavorite(id,isFavorite)
        }
    }
    /**
     * Wires the drawer toggle and each drawer entry. Every entry closes the drawer before
     * navigating, so the drawer is not left open on Back.
     */
    private fun controlNavigationDrawer() {
        binding.btnDrawer.setOnClickListener {
            // Toggles on the START edge, so the same button both opens and closes the drawer.
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
        binding.btnGoPremium.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.action_homeFragment_to_subscribedFragment)
        }
        binding.btnHome.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.btnFavorite.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToAllChannelsFragment(
                    "Favorite","favorite"
                )
            )
        }
        binding.btnCountry.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.action_homeFragment_to_countryFragment)
        }
        binding.btnLanguages.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.languageFragment)
        }
        binding.btnNotification.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.notificationFragment)
        }
        binding.btnProfile.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.profileFragment)
        }

        // The label and action are chosen once when the view is created, from the login flag at
        // that moment.
        if (mSharePrefarence.isLogin){
            binding.loginOrLogoutText.text = "Logout"
            binding.btnLoginOrLogout.setOnClickListener {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // Logout overwrites the token, clears the login flag, then starts MainActivity and
                // finishes the current activity, so Back cannot return to this logged-in screen.
                mSharePrefarence.saveToken("")
                mSharePrefarence.saveIsLogin(false)
                requireContext().toast("Logout Success")
                startActivity(Intent(requireContext(),MainActivity::class.java))
                requireActivity().finish()
            }
        }else{
            binding.loginOrLogoutText.text = "Login"
            // For guests the same row starts MainActivity without finishing, the same as btnLogin.
            binding.btnLoginOrLogout.setOnClickListener {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(requireContext(),MainActivity::class.java))
            }
        }

    }

    companion object {
        private const val TAG = "HomeFragment"
    }

    /**
     * Asks for RECORD_AUDIO through Dexter. It runs once at view creation and again on every tap
     * made while isPermissionGranted is false.
     */
    private fun checkPermission() {
        Dexter.withContext(context)
            .withPermissions(*recordPermission)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        // The only place that sets the flag; a denial leaves it unchanged.
                        if (report.areAllPermissionsGranted()) {
                            isPermissionGranted = true
                        } else {
                            // After a permanent denial the system no longer shows its dialog, so
                            // an alert is shown instead; a plain denial gets only a toast.
                            if (report.isAnyPermissionPermanentlyDenied) {
                                requireContext().showPermissionsAlert(
                                    "If you want to play, you must give this permission",""
                                )
                            } else {
                                requireContext().toast("Required Permissions not granted")
                            }

                        }

                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues to the system dialog without first showing any rationale.
                    token?.continuePermissionRequest()
                }

            })
            .withErrorListener { error ->
                requireContext().toast(error.name)
            }.check()
    }


    /**
     * Creates the Ads helper, then sets up banner and interstitial for whichever ad type
     * preferences hold. The custom interstitial call at the end runs for every type, including
     * none stored.
     */
    private fun handleAdSystem() {
        ads = Ads(requireContext())

        // If adType is null the whole when is skipped, so the ad container keeps its layout
        // visibility.
        mSharePrefarence.adType()?.let { adType ->
            when(adType){
                "google"->{
                    Log.d(TAG, "handleAdSystem: Ads Google")
                    ads.googleBannerAdInit(binding.addContainer)
                    ads.googleInterstitialInit()
                }
                "facebook"->{
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.facebookBannerAdInit(binding.addContainer)
                    ads.facebookInterstitialAd()
                }
                "startup"->{
                    // This type reveals a separate banner view instead of filling addContainer.
                    binding.startAppBanner.visibility = View.VISIBLE
                    Log.d(TAG, "handleAdSystem: Ads StartApp")
                    ads.startAppInit()

                }
                "custom"->{
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.customBannerAds(binding.customAdBanner)
                }
                else ->{
                    // Any other stored value hides the ad container.
                    binding.addContainer.visibility = View.GONE
                }
            }
        }
        ads.showCustomInterstitialAds()

    }

    /**
     * Forwards resume to ads before super; it depends on handleAdSystem having already assigned
     * ads in onViewCreated.
     */
    override fun onResume() {
        ads.onResumeAd()
        super.onResume()
    }

    /**
     * Forwards pause to ads before super, mirroring onResume.
     */
    override fun onPause() {
        ads.onPauseAd()
        super.onPause()
    }

    /**
     * Releases ads first while binding is still set, so ad views inside the layout can still be
     * reached.
     */
    override fun onDestroyView() {
        ads.onDestroyAd()
        super.onDestroyView()
        // Cleared after super.onDestroyView(). From here on, binding throws.
        _binding = null
    }

}
