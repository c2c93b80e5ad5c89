/*
 * Sets a new password as a step of the reset flow, using the email passed in navigation arguments.
 * The click handler checks the password and its confirmation, then calls changePassword on
 * AuthViewModel. The observer of changePasswordResponse shows progress and reports errors in a
 * snackbar. On success it shows a toast and moves to the completion screen.
 */
package com.privero.radio.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privero.radio.R
import com.privero.radio.data.factory.AuthFactory
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.viewModel.AuthViewModel
import com.privero.radio.databinding.FragmentNewPassBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.isValidConfirmPass
import com.privero.radio.util.isValidPassword
import com.privero.radio.util.removeError
import com.privero.radio.util.snackbar

class NewPassFragment : Fragment() {

    companion object {
        private const val TAG = "NewPassFragment"
    }

    private var _binding: FragmentNewPassBinding? = null
    private val binding: FragmentNewPassBinding
        get() = _binding!!
    private val viewModel: AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }

    /**
     * Read lazily from the fragment's arguments; args.email is read only when the request is sent,
     * and missing arguments throw at that point.
     */
    private val args: NewPassFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewPassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CustomProgress.init(requireContext())
        // Registered before the set button is wired, so the response to any click reaches this
        // observer.
        handleResponse()

        binding.setPassBtn.setOnClickListener {
            validation()
        }
    }

    private fun validation() {
        val pass = binding.passwordEt.text.toString()
        val conPass = binding.conPassEt.text.toString()

        if (pass.isValidPassword()) {
            binding.passwordLayout.removeError()
            // The confirmation is checked against the password typed in the same click, and only
            // after the password itself is valid.
            if (conPass.isValidConfirmPass(pass)) {
                binding.conPassLayout.removeError()
                // Both the password and the confirmation are sent along with the email from
                // arguments.
                viewModel.changePassword(args.email, pass, conPass)
            } else {
                binding.conPassLayout.error = "Confirm password not match with password"
            }
        } else {
            binding.passwordLayout.error = "Please give valid password"

        }
    }

    private fun handleResponse() {

        // As on the login screen, only responses delivered while the view is resumed are acted on,
        // so the stored success delivered again on return to this screen does not navigate again.
        viewModel.changePasswordResponse.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@observe
            when(response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        // Errors appear in a snackbar on this fragment's view; only the message is
                        // shown, with no per-field errors.
                        requireView().snackbar(it)
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // A success without data only dismisses progress and stays on this screen.
                    response.data?.let {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                        findNavController().navigate(R.id.action_newPassFragment_to_passCompleteFragment)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the binding getter throws on any access.
        _binding = null
    }
}
