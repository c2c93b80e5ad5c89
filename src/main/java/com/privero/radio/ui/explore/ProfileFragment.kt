/*
 * Builds the profile screen, filling it from the shared preferences in mSharePrefarence and from
 * AuthViewModel results observed as Resource Loading, Success or Error states. onViewCreated
 * initialises CustomProgress and mSharePrefarence before anything reads them, then wires the
 * response observers, the notification switch and the view. Logged-in users get their profile
 * loaded and a change-password form, while guests see only a login prompt. About data is always
 * fetched, and the about and policy buttons get their targets only once it arrives. The binding is
 * valid only between onCreateView and onDestroyView, which is why every observer is tied to
 * viewLifecycleOwner.
 */
package com.privero.radio.ui.explore

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.privero.radio.MainActivity
import com.privero.radio.R
import com.privero.radio.data.factory.AuthFactory
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.response.AboutData
import com.privero.radio.data.response.ProfileData
import com.privero.radio.data.viewModel.AuthViewModel
import com.privero.radio.databinding.FragmentProfileBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.isValidConfirmPass
import com.privero.radio.util.isValidPassword
import com.privero.radio.util.toast
import com.privero.radio.util.mSharePrefarence
import com.onesignal.OneSignal

class ProfileFragment : Fragment() {

    /**
     * Nullable backing field, so the view hierarchy can be released in onDestroyView while the
     * fragment instance stays on the back stack.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView sets _binding back to null.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access, which happens in handleResponse after the fragment is
     * attached, so requireContext is safe inside the factory lambda.
     */
    private val viewModel: AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both are initialised with the context before the calls below, which show progress and
        // read preferences.
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())
        handleResponse()

        handleNotification()
        handleView()
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        // Fallback listener without arguments; setUi replaces it once the profile arrives so the
        // edit screen receives the loaded ProfileData.
        binding.btnEditProfile.setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment)
        }
    }

    private fun handleNotification() {
        val switcher = binding.switcher
        // The stored state is applied before the listener is attached, so restoring it does not
        // toggle push or show a toast.
        switcher.setChecked(mSharePrefarence.notification)
        switcher.setOnCheckedChangeListener { isChecked ->
            OneSignal.disablePush(!isChecked)
            mSharePrefarence.notification = isChecked
            if (isChecked) requireContext().toast("Notification Enabled") else requireContext().toast("Notification Disabled")

        }
    }

    private fun handleView() {
        // Profile and password sections show only for logged-in users; guests see just the login
        // prompt.
        val isLogin = mSharePrefarence.isLogin()
        binding.layoutPassContainer.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding.layoutProfile.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding.layoutLoginToCreateProfile.visibility = if (isLogin) View.GONE else View.VISIBLE
        binding.layoutLoginToCreateProfile.setOnClickListener {
            val intent = Intent(requireContext(), MainActivity::class.java)
            startActivity(intent)
        }
        // Captured by the click lambda, so the open state lives as long as this view and starts
        // closed: the first click shows the form and the second hides it.
        var isChangePasswordOpen = false
        binding.btnChangePassword.setOnClickListener {
            isChangePasswordOpen = !isChangePasswordOpen
            binding.layoutPassword.visibility =
                if (isChangePasswordOpen) View.VISIBLE else View.GONE
            // Scrolls to the bottom so the form just revealed is in view.
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
        }
        binding.btnUpdatePassword.setOnClickListener {
            // Fields are checked in order and only the first failure gets an error: with a valid
            // current password but an invalid new one, newPassword shows an error, confirm is not
            // checked and no request is sent.
            if (binding.currentPassword.text.toString().isValidPassword()) {
                if (binding.newPassword.text.toString().isValidPassword()) {
                    if (
                        binding.confirmPassword.text.toString().isValidConfirmPass(
                            binding.newPassword.text.toString()
                        )
                    ) {
                        viewModel.updatePassword(
                            binding.currentPassword.text.toString(),
                            binding.newPassword.text.toString(),
                            binding.confirmPassword.text.toString()
                        )
                    } else binding.confirmPassword.error = "Password not match with new password"
                } else binding.newPassword.error = "Please Give a valid password"
            } else binding.currentPassword.error = "Please Give a valid password"
        }
    }

    private fun handleResponse() {
        val isLogin = mSharePrefarence.isLogin()

        // Profile and password observers are registered only for logged-in users.
        if (isLogin) {
            viewModel.profile()
            viewModel.profileResponse.observe(viewLifecycleOwner, { response ->
                when (response) {
                    is Resource.Loading -> CustomProgress.show()
                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        // Two nullable layers, the Resource payload and its inner data; setUi runs
                        // only when both are present.
                        response.data?.let { responseProfile -> responseProfile.data?.let { setUi(it) } }
                    }
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        response.message?.let { error ->
                            Log.d(TAG, "handleResponse: profile error $error")
                            requireContext().toast(error)
                        }
                    }
                }
            })
            viewModel.updatePasswordResponse.observe(viewLifecycleOwner, { response ->
                when (response) {
                    is Resource.Loading -> CustomProgress.show()
                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        // On success the inputs are cleared and the form is hidden again.
                        response.data?.let { responseSuccess ->
                            Toast.makeText(context, "${responseSuccess.message}", Toast.LENGTH_SHORT)
                                .show()
                            binding.currentPassword.text?.clear()
                            binding.newPassword.text?.clear()
                            binding.confirmPassword.text?.clear()
                            binding.layoutPassword.visibility = View.GONE
                        }
                    }
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        response.message?.let { message -> requireContext().toast(message) }
                        // Server field errors are mapped onto inputs: "password" goes to the new
                        // password field and "current_password" to the current one. Other fields
                        // show only the general toast above.
                        response.error?.let { errorBody ->
                            errorBody.data?.forEach { data ->
                                if (data.field == "password")
                                    binding.newPassword.error = data.error
                                if (data.field == "current_password")
                                    binding.currentPassword.error = data.error
                            }
                        }
                    }
                }
            })

        }
        // About data is requested whether or not the user is logged in.
        viewModel.about()
        viewModel.aboutResponse.observe(viewLifecycleOwner, { response ->
            when (response) {
                is Resource.Loading -> CustomProgress.show()
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let { message ->
                        requireContext().toast(message)
                        Log.d(TAG, "handleResponse: about error $message")
                    }
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let { responseAbout ->
                        responseAbout.data?.let { aboutData ->
                            setSettingData(
                                aboutData
                            )
                        }
                    }
                }
            }
        })

    }

    /**
     * These buttons navigate only after about data has arrived, since each destination needs
     * values from it.
     */
    private fun setSettingData(aboutData: AboutData) {
        binding.appVersion.text = aboutData.appVersion
        binding.btnAboutUs.setOnClickListener {

            // The whole AboutData object is passed as the navigation argument.
            val action = ProfileFragmentDirections.actionProfileFragmentToAboutAppFragment(
                aboutData
            )
            findNavController().navigate(action)
        }
        binding.btnPrivacyPolicy.setOnClickListener {
            // One details destination serves three documents; only the title and text differ, and
            // a null policy is sent as an empty string.
            val action = ProfileFragmentDirections.actionProfileFragmentToPrivacyDetailsFragment(
                "Privacy Policy",
                aboutData.privacyPolicy ?: ""
            )
            findNavController().navigate(action)
        }
        binding.btnCookiesPolicy.setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragmentToPrivacyDetailsFragment(
                "Cookies Policy",
                aboutData.cookiesPolicy ?: ""
            )
            findNavController().navigate(action)
        }
        binding.btnTerms.setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragmentToPrivacyDetailsFragment(
                "Terms of Service",
                aboutData.termsPolicy ?: ""
            )
            findNavController().navigate(action)
        }

    }

    private fun setUi(profile: ProfileData) {
        binding.name.text = profile.name
        binding.phone.text = profile.phone
        binding.email.text = profile.email
        // The image loads only when a URL is present; Coil shows the placeholder while loading and
        // the same drawable on failure.
        if (profile.image != null)
            binding.profileImage.load(profile.image) {
                error(R.drawable.profile_placeholder)
                placeholder(R.drawable.profile_placeholder)
            }

        // Overrides the argument-less listener set in onViewCreated.
        binding.btnEditProfile.setOnClickListener {
            val action = ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment(
                profile
            )
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    companion object {
        /**
         * Log tag used for profile and about errors.
         */
        private const val TAG = "ProfileFragment"

    }
}
