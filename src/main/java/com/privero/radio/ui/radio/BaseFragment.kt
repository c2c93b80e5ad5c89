/*
 * Shows the radio home screen and a mini player that control a shared RadioService. onCreate binds
 * and starts the service. onServiceConnected stores it in a companion field, registers this
 * fragment as the service's baseInstance and then handles any deep-link radio id. Button listeners
 * call the stored service directly, and bindMiniPlayer and playPauseButton update the mini player.
 * onDestroy unbinds and clears a shared reference only if it still points at this fragment.
 */
package com.privero.radio.ui.radio

import android.content.ComponentName
import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.privero.radio.R
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.RadioData
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.databinding.FragmentBaseBinding
import com.privero.radio.network.Resource
import com.privero.radio.services.RadioService
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast
import com.privero.ringtonex.data.factory.ExploreFactory

class BaseFragment : Fragment(), ServiceConnection {
    private lateinit var binding: FragmentBaseBinding
    /**
     * The factory needs the fragment's context, so the view model is built lazily on first access,
     * which must happen while the fragment is attached.
     */
    private val exploreViewModel: ExploreViewModel by viewModels() {
        ExploreFactory(
            ExploreRepository(
                requireContext()
            )
        )
    }
    private val args: BaseFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes this fragment through the companion so code without a reference to it can
        // reach it.
        BaseFragment.instance = this
        val intent = Intent(context, RadioService::class.java)
        // Binding provides the binder for direct calls until onDestroy unbinds. Also starting the
        // service keeps it running after that.
        requireActivity().bindService(intent, this, BIND_AUTO_CREATE)
        requireActivity().startService(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSharePrefarence.init(requireContext())
        Log.d(TAG, "onViewCreated: Start")
        binding.openRadio.setOnClickListener {
            findNavController().navigate(R.id.action_baseFragment_to_radioFragment)
        }
        binding.miniRadio.setOnClickListener {
            findNavController().navigate(R.id.action_baseFragment_to_radioFragment)
        }

        // Binding completes asynchronously, so this is non-null only when a service from an
        // earlier connection is still stored in the companion. In that case the mini player is
        // shown for the current station; with an empty list its visibility stays as the layout
        // sets it.
        radioService?.apply {
            if (radioList.size > 0) {
                bindMiniPlayer(radioList[currentPosition])
                binding.miniRadio.visibility = View.VISIBLE
            }
            Log.d(TAG, "onViewCreated: Have Data current position $currentPosition \n$radioList")
        }

        binding.btnPlayPause.setOnClickListener {
            // Precondition: the service must be connected before any of these buttons is tapped,
            // because radioService is dereferenced with !!.
            if (radioService!!.isPlaying) {
                radioService!!.pause()
            } else {

                radioService!!.play()
            }

        }
        binding.btnNext.setOnClickListener {
            Log.d(TAG, "onViewCreated: next")
            Log.d(TAG, "onViewCreated:radio serv $radioService")
            radioService!!.nextRadio()
        }
        binding.btnPrev.setOnClickListener {
            Log.d(TAG, "onViewCreated: prev ${radioService!!.radioList}")
            radioService!!.prevRadio()
        }
    }

    private fun handleDeepLinking() {
        // "null" is the default radioId when the fragment was not opened from a deep link
        if (args.radioId != "null") {
            // Requests the station by id, then observes the response with the view lifecycle, so
            // observation ends when the view is destroyed.
            exploreViewModel.radioShowFromDeepLink(args.radioId)
            exploreViewModel.radioShowFromDeepLinkResponse.observe(viewLifecycleOwner) {
                it?.let {
                    // A value delivered while the view is started but not resumed is dropped
                    // without being acted on.
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        when (it) {
                            is Resource.Error -> {
                                it.message?.let {
                                    requireContext().toast(it)
                                    Log.d(TAG, "handleDeepLinking: $it")
                                }
                            }

                            is Resource.Loading -> {

                            }

                            is Resource.Success -> {
                                // On success, the service's playlist is replaced by this single
                                // station at position 0, playback starts and the full player
                                // opens. A null payload shows a not-found toast instead.
                                val radioShow = it.data?.data
                                if (radioShow != null) {
                                    radioService!!.radioList.clear()
                                    radioService!!.radioList.add(radioShow)
                                    radioService!!.currentPosition=0
                                    radioService!!.playMusic()
                                    findNavController().navigate(R.id.action_baseFragment_to_radioFragment)
                                } else {
                                    requireContext().toast("Sorry Radio is not found !!")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Also asks the view model to load the show for this station's id, then fills the art
     * (placeholder while loading or on failure), name and frequency.
     */
    fun bindMiniPlayer(radioData: RadioData) {
        exploreViewModel.radioShow(radioData.id.toString())
        binding.miniRadio.isVisible = true
        Log.d(TAG, "bindMiniPlayer: $radioData")
        binding.albumArt.load(radioData.image) {
            placeholder(R.drawable.placeholder_image)
            error(R.drawable.placeholder_image)
        }
        binding.title.text = radioData.radioName
        binding.frequency.text = radioData.radioFrequency
    }

    /**
     * While playing the pause icon is shown, otherwise the play icon, so the button shows the
     * action a tap will perform.
     */
    fun playPauseButton(isPlay: Boolean) {
        if (isPlay) {
            binding.btnPlayPause.load(R.drawable.ic_pause)
        } else {
            binding.btnPlayPause.load(R.drawable.ic_play)

        }
    }
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast requires a binder from RadioService. handleDeepLinking runs only after the
        // reference is set, because its success branch plays through the service.
        val binder = service as RadioService.MyBinder
        radioService = binder.currentService()
        radioService!!.baseInstance = this
        handleDeepLinking()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Called when the connection is lost; the listeners then have no service to call.
        radioService = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The started service keeps playing; it just stops updating this fragment. A newer
        // BaseFragment may already have replaced it in the shared fields.
        requireActivity().unbindService(this)
        if (radioService?.baseInstance == this) radioService?.baseInstance = null
        if (instance == this) instance = null
    }

    companion object {
        private const val TAG = "BaseFragment"
        var name: String = "sohag"
        var instance: BaseFragment? = null
        /**
         * Shared across fragment instances, so a new BaseFragment can fill the mini player in
         * onViewCreated before its own binding completes.
         */
        var radioService: RadioService? = null
    }
}
