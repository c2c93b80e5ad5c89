/*
 * Runs the login screen: it checks the typed email and password locally, asks AuthViewModel to log
 * in, and reacts to the view model's loginResponse LiveData. onViewCreated sets up the progress
 * and preference helpers, wires the buttons, and registers the observer before the login button
 * can send a request. A successful response stores the token, the login flag and the user id. It
 * then opens BaseActivity and closes the current activity. An error shows a toast and copies
 * server messages for the email and password fields onto their input layouts.
 */
package com.privero.radio.ui.landing

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.privero.radio.R
import com.privero.radio.data.factory.AuthFactory
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.viewModel.AuthViewModel
import com.privero.radio.databinding.FragmentLoginBinding
import com.privero.radio.network.Resource
import com.privero.radio.ui.radio.BaseActivity
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.isValidEmail
import com.privero.radio.util.isValidPassword
import com.privero.radio.util.removeError
import com.privero.radio.util.toast
import com.privero.radio.util.mSharePrefarence

class LoginFragment : Fragment() {

    companion object {
        private const val TAG = "LoginFragment"
    }

    private var _binding: FragmentLoginBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Any access outside that window
     * throws.
     */
    private val binding: FragmentLoginBinding
        get() = _binding!!
    /**
     * Built lazily on first access, scoped to this fragment; requireContext() runs then, so the
     * first access must come after attach, which handleResponse in onViewCreated satisfies.
     */
    private val viewModel: AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both helpers get a context here, before any observer callback calls show, dismiss or the
        // save methods.
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())

        binding.btnForgot.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgotFragment)
        }
        binding.btnRegister.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
        }

        // Skipping opens BaseActivity without saving a token or the login flag.
        binding.btnSkip.setOnClickListener {
            goToBaseActivity()
        }

        // Observing viewLifecycleOwner ties the subscription to this view, so recreating the view
        // after returning from forgot or register adds a fresh observer rather than a duplicate.
        handleResponse()

        binding.btnLogin.setOnClickListener {
            validation()
        }

    }

    private fun handleResponse() {

        viewModel.loginResponse.observe(viewLifecycleOwner) { response ->
            val currentState = viewLifecycleOwner.lifecycle.currentState



            // LiveData replays its latest value when the observer becomes active at STARTED,
            // before RESUMED, so an old success or error is ignored here instead of navigating or
            // toasting again.
            if(currentState == Lifecycle.State.RESUMED) {

                when(response) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        response.message?.let {
                            requireContext().toast(it)
                            Log.d(TAG, "handleResponse: $it")
                        }

                        // Each server error is matched to a field by name; names other than
                        // "email" and "password" are ignored, and a later entry for the same field
                        // overwrites an earlier one.
                        response.error?.data?.let { errorDataList ->

                            for (error in errorDataList) {

                                if (error.field == "email") {

                                    binding.emailLayout.error = error.error
                                }
                                if (error.field == "password") {
                                    binding.passwordLayout.error = error.error
                                }
                            }
                        }
                    }
                    is Resource.Loading -> {
                        CustomProgress.show()
                    }
                    is Resource.Success -> {
                        CustomProgress.dismiss()

                        response.data?.let {
                            // A success with no message shows an empty toast.
                            requireContext().toast(it.message ?: "")

                            val data = it.data
                            // A success without a data payload only shows the toast and stays on
                            // this screen.
                            if (data != null) {

                                mSharePrefarence.saveToken(data.token!!)
                                mSharePrefarence.saveIsLogin(true)
                                // If user or its id is null, toString() stores the text "null".
                                mSharePrefarence.saveUserId(data.user?.id.toString())
                                goToBaseActivity()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun goToBaseActivity() {
        val intent = Intent(requireContext(), BaseActivity::class.java)
        startActivity(intent)
        // Finishing the host activity removes it from the back stack, so Back from BaseActivity
        // does not return here.
        requireActivity().finish()
    }

    /**
     * Email is checked first; password is checked only for a valid email, and login is requested
     * only when both pass. An invalid email leaves any earlier password error in place.
     */
    private fun validation() {
        val email = binding.emailEt.text.toString()
        val password = binding.passwordEt.text.toString()

        if (email.isValidEmail()) {
            binding.emailLayout.removeError()
            if (password.isValidPassword()) {
                binding.passwordLayout.removeError()
                viewModel.login(email, password)
            } else {
                binding.passwordLayout.error = "Please give valid password"
            }

        } else {
            // This error goes on the EditText itself, not on emailLayout, so removeError on the
            // layout does not clear it.
            binding.emailEt.error = "Please give valid email"
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here; the getter throws
        // until onCreateView runs again.
        _binding = null
    }
}
