/*
 * Takes an email address, checks its format locally and asks the auth view model to start the
 * forgot flow. On success it navigates to the OTP screen with the email returned in the response.
 * onViewCreated sets up the shared progress dialog and subscribes to forgotResponse before wiring
 * the button. This order means each request sent by validation reaches handleResponse, which
 * drives the progress dialog, the field errors and the navigation.
 */
package com.privero.radio.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.privero.radio.data.factory.AuthFactory
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.response.errorResponse.ErrorData
import com.privero.radio.data.viewModel.AuthViewModel
import com.privero.radio.databinding.FragmentForgotBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.isValidEmail
import com.privero.radio.util.removeError
import com.privero.radio.util.toast

class ForgotFragment : Fragment() {

    private var _binding: FragmentForgotBinding? = null
    private val binding get() = _binding!!
    /**
     * The factory lambda runs on first access, which is handleResponse in onViewCreated, when
     * requireContext is available.
     */
    private val viewModel: AuthViewModel by viewModels{AuthFactory(AuthRepository(requireContext()))}



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotBinding.inflate(inflater, container, false)
        return binding.root


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialised with this context before any Loading state can call show.
        CustomProgress.init(requireContext())

        handleResponse()

        binding.getOtpBtn.setOnClickListener { validation() }



    }

    private fun handleResponse(){
        viewModel.forgotResponse.observe(viewLifecycleOwner){
            // Only react while the view is in the foreground
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                when(it){
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                    it.message?.let { it1 -> requireContext().toast(it1) }
                        // Server field errors are matched by name, and only entries for the email
                        // field are shown on the email input. If several match, the last one in
                        // the list wins.
                        it.error?.data?.let {
                                it1 ->
                            for (error:ErrorData in it1){
                                if (error.field =="email"){
                                    binding.emailLayout.error = error.error
                                }
                            }
                        }

                    }
                    is Resource.Loading -> {
                        CustomProgress.show()
                    }
                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        // A success without data dismisses the progress dialog but does not
                        // navigate.
                        it.data?.let { data ->
                            findNavController().navigate(ForgotFragmentDirections.actionForgotFragmentToOtpFragment(
                                data.email!!
                            ))
                        }

                    }
                }
            }
        }
    }

    private fun validation() {
        val email: String = binding.emailEt.text.toString()

        // The old error is cleared before sending so that a stale message is not left beside a
        // valid address. Invalid input never reaches the view model.
        if (email.isValidEmail()) {
            binding.emailLayout.removeError()
            viewModel.forgot(email)

        } else {
            binding.emailLayout.error = "Please give a valid Email address"
        }
    }

    companion object{
        private const val TAG = "ForgotFragment"
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here and must not be used after
     * this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
