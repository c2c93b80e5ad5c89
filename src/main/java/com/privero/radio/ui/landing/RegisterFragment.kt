/*
 * Collects registration details, checks them locally, registers, and on success logs in straight
 * away with the same email and password. A register click goes through validation to
 * viewModel.register. Two LiveData observers handle the register and login results: they drive a
 * shared progress dialog and map server field errors onto the screen. A successful login stores
 * the token and the login flag in shared preferences and replaces the activity with BaseActivity.
 */
package com.privero.radio.ui.landing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.privero.radio.data.factory.AuthFactory
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.viewModel.AuthViewModel
import com.privero.radio.databinding.FragmentRegisterBinding
import com.privero.radio.network.Resource
import com.privero.radio.ui.radio.BaseActivity
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.isValidEmail
import com.privero.radio.util.isValidPassword
import com.privero.radio.util.removeError
import com.privero.radio.util.toast
import com.privero.radio.util.mSharePrefarence
import com.privero.ringtonex.data.request.RequestRegister

class RegisterFragment : Fragment() {
    /**
     * The repository needs a context, so this factory lambda runs lazily on first access to
     * viewModel, after the fragment is attached.
     */
    private val viewModel: AuthViewModel by viewModels {
        val repository = AuthRepository(requireContext())
        AuthFactory(repository)
    }

    private var _binding: FragmentRegisterBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both singletons are initialised before handleResponse because the observers call
        // CustomProgress and mSharePrefarence.
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())
        // Observers are tied to viewLifecycleOwner, so they stop delivering results once the view
        // is destroyed.
        handleResponse()
        // The login button pops back to the previous back-stack entry instead of navigating
        // forward.
        binding.btnLogin.setOnClickListener { findNavController().popBackStack() }
        binding.btnRegister.setOnClickListener { validation() }
    }

    private fun handleResponse() {
        // Loading shows the progress dialog, and both Error and Success dismiss it.
        viewModel.registerResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireContext().toast(it)
                    }
                    // Each server error names a field. Names that match no layout are ignored, and
                    // a later entry for the same layout overwrites an earlier one.
                    response.error?.data?.let { errorDataList ->
                        for (data in errorDataList) {
                            if (data.field == "name")
                                binding.nameLayout.error = data.error
                            if (data.field == "email")
                                binding.emailLayout.error = data.error
                            if (data.field == "phone")
                                binding.phoneLayout.error = data.error
                            if (data.field == "password")
                                binding.passwordLayout.error = data.error
                            // The confirmation value is copied from the password field in
                            // validation, so its errors are shown on the password layout.
                            if (data.field == "password_confirmation")
                                binding.passwordLayout.error = data.error
                        }
                    }
                }

                is Resource.Loading -> {
                    CustomProgress.show()
                }

                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // Starts the login with the email and password text as it reads when the
                    // success arrives, so any edits made during the request are used.
                    response.data?.let {
                        viewModel.login(
                            binding.emailEt.text.toString(),
                            binding.passwordEt.text.toString()
                        )
                    }
                }
            }
        }
        // Login field errors for email or password appear as toasts rather than on the layouts. A
        // null error text gives an empty toast.
        viewModel.loginResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireContext().toast(it)
                    }
                    response.error?.data?.let { errorDataList ->
                        for (data in errorDataList) {
                            if (data.field == "email")
                                requireContext().toast(data.error ?: "")
                            if (data.field == "password")
                                requireContext().toast(data.error ?: "")
                        }
                    }
                }

                is Resource.Loading -> {
                    CustomProgress.show()
                }

                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                        // Only a response that carries data saves the token and the login flag.
                        // BaseActivity is then started and this activity is finished, so pressing
                        // back does not return to registration.
                        it.data?.let { data ->
                            mSharePrefarence.saveToken(data.token!!)
                            mSharePrefarence.saveIsLogin(true)
                            startActivity(Intent(requireContext(), BaseActivity::class.java))
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    private fun validation() {
        // passwordConfirmation reuses the password text, so the two values always match.
        val request = RequestRegister(
            email = binding.emailEt.text.toString(),
            name = binding.nameEt.text.toString(),
            password = binding.passwordEt.text.toString(),
            passwordConfirmation = binding.passwordEt.text.toString(),
            phone = binding.phoneEt.text.toString()
        )
        // Checks run in the order name, email, phone, password. The first failure sets its
        // layout's error and stops the chain, and each passed step clears its own error. Example:
        // name "A" with a bad email clears nameLayout, shows the email message, and leaves phone
        // and password unchecked.
        if (request.name.length>0){
            binding.nameLayout.removeError()
            if (request.email.isValidEmail()) {
                binding.emailLayout.removeError()
                // Phone, like name, only has to be non-empty; whitespace alone passes.
                if (request.phone.length>0){
                    binding.phoneLayout.removeError()
                    if (request.password.isValidPassword()) {
                        binding.passwordLayout.removeError()
                        viewModel.register(request)
                    } else {
                        binding.passwordLayout.error = "Please Give a valid password"
                    }
                }
                else{
                    binding.phoneLayout.error = "Please give a valid Phone Number"
                }
            } else {
                binding.emailLayout.error = "Please give a valid Email"
            }
        }else{
            binding.nameLayout.error = "Please give a valid name "
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        private const val TAG = "RegisterFragment"
    }
}
