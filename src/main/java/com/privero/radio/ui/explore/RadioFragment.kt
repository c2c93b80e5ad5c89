/*
 * Shows the station currently selected in the shared radioService and controls it: the previous,
 * next, play and pause buttons call into the service, and the fragment reads the service's
 * radioList, currentPosition, mediaPlayer and isBufferComplete. onCreate registers the fragment as
 * the service's radioInstance, and onDestroy clears that registration. Once the view exists, ads
 * are set up, the favorite toggle response is observed, and initialization binds the current
 * station, attaches the visualizer and player listeners, and starts a one-second poll of the
 * buffering state. Favorite state lives in isFavorite, which bindUi seeds and each successful
 * toggle response overwrites.
 */
package com.privero.radio.ui.explore

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.privero.radio.R
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.RadioData
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.databinding.FragmentRadioBinding
import com.privero.radio.network.Resource
import com.privero.radio.ui.radio.BaseFragment.Companion.radioService
import com.privero.radio.util.Ads
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast
import com.privero.ringtonex.data.factory.ExploreFactory
import com.privero.ringtonex.data.response.ResponseSuccess

class RadioFragment : Fragment(){
    private var _binding : FragmentRadioBinding ?= null
    /**
     * Non-null view of _binding, which throws if read before onCreateView sets it.
     */
    private val binding  get() = _binding!!
    private lateinit var handler: Handler
    /**
     * Favorite state sent with each toggle request; set from the station in bindUi and from the
     * toggle response.
     */
    private var isFavorite : Boolean = false
    /**
     * Created lazily on first access, which happens in onViewCreated, so requireContext already
     * has a context by then.
     */
    private val exploreViewModel: ExploreViewModel by viewModels {
        ExploreFactory(ExploreRepository(requireContext()))
    }

    /**
     * Set in handleAdSystem during onViewCreated; onResume, onPause and onDestroy use it after
     * that.
     */
    private lateinit var ads: Ads

    companion object {
        private const val TAG = "RadioFragment"
        var name = "jordan"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRadioBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment with the shared service until onDestroy. radioService must
        // already be set before onCreate runs, or this throws.
        radioService!!.radioInstance = this
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CustomProgress.init(requireContext())
        //call ads
        handleAdSystem()


        //observe
        exploreViewModel.addOrRemoveFavoriteResponse.observe(viewLifecycleOwner) {
            when(it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { it1 -> requireContext().toast(it1) }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    it?.data?.let { data ->
                        data.message?.let { msg ->
                            if (msg == "Added To Favorite List") {
                                binding.btnFavorite.load(R.drawable.ic_favorite)
                                isFavorite = true
                            }else{
                                binding.btnFavorite.load(R.drawable.ic_favorite_unchecked)
                                isFavorite = false
                            }
                            requireContext().toast(msg)
                        }
                    }

                }
            }
        }


        initialization()


    }


    private fun initialization() {
        handleBuffering()
        // Indexes radioList with currentPosition directly, so the service must hold a valid
        // position before the view is created.
        val currentRadio = radioService!!.radioList[radioService!!.currentPosition]
        bindUi(currentRadio)
        binding.btnNext.setOnClickListener {
            radioService!!.nextRadio()
        }
        binding.btnPrev.setOnClickListener {
            radioService!!.prevRadio()
        }



        if (radioService!!.mediaPlayer != null) {
            val audioSessionId = radioService!!.mediaPlayer?.audioSessionId
            Log.d(TAG, "initialization: $audioSessionId")
            // The visualizer is attached only when the session id differs from -1; the mediaPlayer
            // check above means the id is non-null here.
            if (audioSessionId!!!= -1) {
                binding.visualizer.setAudioSessionId(audioSessionId)
            }

        }


        binding.apply {
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }

            btnPause.setOnClickListener {
               radioService!!.pause()
            }

            btnPlay.setOnClickListener {
                radioService!!.play()
            }
        }



        // Like the check above, a service with no player yet gets no listeners.
        radioService!!.mediaPlayer?.setOnInfoListener { mp, what, extra ->
            Log.d(TAG, "initialization on info: $what, $extra")

            // Buffering start shows the spinner and buffering end hides it; the handleBuffering
            // poll also writes this same visibility every second.
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    binding.progressCircular.visibility = View.VISIBLE

                }

                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    binding.progressCircular.visibility = View.GONE
                }
                else -> {

                }
            }
            // Returning false reports the event to MediaPlayer as not handled.
            false
        }

        radioService!!.mediaPlayer?.setOnBufferingUpdateListener { _, percent ->
            Log.d(TAG, "initialization: On Buffer $percent")
        }




    }


    private fun handleBuffering() {
        // Uses the calling thread's looper, which here is the main thread, so the runnable may
        // touch views.
        handler = Handler(Looper.myLooper()!!)
        handler.postDelayed(object : Runnable {
            override fun run() {
                Log.d(TAG, "handleBuffering: ${radioService!!.isBufferComplete}")
                binding.progressCircular.visibility = if (radioService!!.isBufferComplete)  View.GONE else View.VISIBLE
                // Reposts itself, so the check runs once immediately with delay 0 and then repeats
                // every 1000 ms.
                handler.postDelayed(this, 1000)
            }

        }, 0)
    }




    /**
     * isPlay true shows pause and hides play, and false does the reverse, so after each call only
     * one of the two buttons is visible.
     */
    fun playPauseButton(isPlay : Boolean) {
        binding.btnPlay.visibility = if (isPlay)  View.GONE else View.VISIBLE
        binding.btnPause.visibility = if (isPlay)  View.VISIBLE else View.GONE
    }




    fun bindUi(radioData: RadioData) {
        exploreViewModel.radioShow(radioData.id.toString())
        // A null flag in the data counts as not favorite.
        isFavorite = radioData.isFavorite ?: false

        binding.apply {
            albumArt.load(radioData.image) {
                placeholder(R.drawable.placeholder_image)
                error(R.drawable.placeholder_image)
            }
            title.text = radioData.radioName
            titleDown.text = radioData.radioName
            frequency.text = radioData.radioFrequency
            if (radioData.isFavorite == true) {
                binding.btnFavorite.load(R.drawable.ic_favorite)
            }else{
                binding.btnFavorite.load(R.drawable.ic_favorite_unchecked)
            }
            // The listener reads isFavorite at click time, so it sends the state last set by
            // bindUi or by a toggle response, not the value captured when the station was bound.
            btnFavorite.setOnClickListener {
                if (mSharePrefarence.isLogin()){
                    exploreViewModel.addOrRemoveFavorite(radioData.id.toString(),isFavorite)
                }else{
                    requireContext().toast("Please Login to added favorite list")
                }

            }
        }

    }

    private fun handleAdSystem(){
        val context = requireContext()
        ads = Ads(context)
        // The stored ad type picks one network; null leaves the layout as it is, while any
        // unrecognized value hides addContainer.
        when(mSharePrefarence.adType()){
            "google"-> {
                Log.d(TAG, "handleAdSystem: Ads Google")
                ads.googleBannerAdInit(binding.addContainer)
                ads.googleInterstitialInit()
            }
            "facebook"-> {
                Log.d(TAG, "handleAdSystem: Ads Facebook")
                ads.facebookBannerAdInit(binding.addContainer)
                ads.facebookInterstitialAd()
            }

            "startup"-> {
                binding.startAppBanner.visibility = View.VISIBLE
                Log.d(TAG, "handleAdSystem: Ads StartApp")
                ads.startAppInit()
            }
            "custom"-> {
                Log.d(TAG, "handleAdSystem: Ads Facebook")
                ads.customBannerAds(binding.customAdBanner)
            }

            // no ad type stored: leave the layout untouched
            null -> {}

            else -> {
                binding.addContainer.visibility = View.GONE
            }
        }
        // Runs after the when for every ad type, including null and unrecognized values.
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



    override fun onDestroy() {
        super.onDestroy()
        ads.onDestroyAd()
        binding.visualizer.release()
        handler.removeMessages(0)
        // Clears the registration only if the service still points at this instance, so a newer
        // RadioFragment that registered since then is kept.
        if (radioService?.radioInstance == this) radioService?.radioInstance = null
    }

}
