/*
 * Verifies a six-digit code sent to an email address and lets the user request a new code. The
 * email arrives as a navigation argument, is shown on screen, and is passed to AuthViewModel with
 * every verify and resend call. handleResponse observes both response streams: it toggles
 * CustomProgress while loading and moves to the new-password screen when verification succeeds.
 * setTimer hides the resend button for sixty seconds and is started again after each successful
 * resend. CustomProgress.init runs before the observers are attached, because they show and
 * dismiss it.
 */
package com.privero.radio.ui.landing

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privero.radio.data.factory.AuthFactory
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.viewModel.AuthViewModel
import com.privero.radio.databinding.FragmentOtpBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.snackbar
import com.privero.radio.util.toast

class OtpFragment : Fragment() {
    private var _binding: FragmentOtpBinding? = null
    private val binding get() = _binding!!

    private lateinit var timer: CountDownTimer
    /**
     * Built lazily on first access, which happens in handleResponse after the fragment is
     * attached, so requireContext is valid when the factory is created.
     */
    private val viewModel: AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }
    private val args: OtpFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CustomProgress.init(requireContext())

        handleResponse()

        setTimer()

        binding.email.setText(args.email)

        // Submits as soon as six digits are entered; the validation button below does the same
        // check for a manual submit, and both ignore shorter values.
        binding.otpView.setPinViewEventListener{ pinview, fromUser ->
            if (pinview.value.length == 6){
                val otp = pinview.value
                otpHit(otp)
            }
        }

        binding.btnValidation.setOnClickListener {
            if (binding.otpView.value.length == 6){
                val otp = binding.otpView.value
                otpHit(otp)
            }
        }

        binding.resendOtpBtn.setOnClickListener {
            viewModel.reSend(args.email)
        }
    }

    private fun handleResponse() {
        viewModel.userVerifyResponse.observe(viewLifecycleOwner) {
            // LiveData delivers to an observer once it is started and replays the latest value to
            // a new observer. Requiring RESUMED drops a value replayed while the view is still
            // starting, such as an earlier success that would otherwise navigate again.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (it) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()

                        it.message?.let { it1 -> requireContext().toast(it1) }
                        // Field-level errors are also scanned; only an entry for
                        // "verification_code" adds a second toast, and a null error text shows an
                        // empty one.
                        it.error?.let { error ->
                            error.data?.forEach { validationError ->
                                when (validationError.field) {
                                    "verification_code" -> {
                                        requireContext().toast(validationError.error ?: "")

                                    }
                                }
                            }
                        }
                    }
                    is Resource.Loading -> {
                        CustomProgress.show()
                    }
                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        val userData = it.data
                        // Navigation happens only when the success carries data; a null payload
                        // just dismisses the progress indicator.
                        userData?.let { data ->
                            val action =
                                OtpFragmentDirections.actionOtpFragmentToNewPassFragment(args.email)
                            findNavController().navigate(action)
                        }

                    }
                }
            }
        }

        viewModel.reSendResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { message ->
                        Log.d(TAG, "handleResponse: resend error $message")
                        requireView().snackbar(message)
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    val userData = it.data
                    userData?.let { data ->
                       setTimer()
                        requireContext().toast(data.message ?: "")
                        binding.otpView.clearValue()
                    }
                }
            }
        }


    }

    private fun otpHit(otp: String) {
        viewModel.userVerify(args.email, otp)
    }

    /**
     * Hides the resend button and counts down from 60000 ms in 1000 ms ticks; onFinish brings the
     * button back and hides the countdown text.
     */
    private fun setTimer() {
        binding.resendOtpBtn.visibility = View.GONE
        binding.resendText.visibility = View.VISIBLE
        val milli = 60000L
        timer = object : CountDownTimer(milli, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds the remaining time down, so 45500 ms left shows "Resend
                // OTP In 45".
                val seconds = millisUntilFinished / 1000
                binding.resendText.text = "Resend OTP In $seconds"
            }

            override fun onFinish() {
                binding.resendOtpBtn.visibility = View.VISIBLE
                binding.resendText.visibility = View.GONE
            }
        }
        timer.start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks from touching views once the view is destroyed; a new view starts
        // a new countdown.
        timer.cancel()
        _binding = null
    }

    companion object {
        private const val TAG = "OtpFragment"
    }
}
