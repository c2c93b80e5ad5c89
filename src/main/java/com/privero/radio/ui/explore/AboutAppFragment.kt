/*
 * Shows an about screen filled from the AboutData that arrives as a navigation argument, and turns
 * its buttons into outgoing intents. The view binding is created in onCreateView, used by
 * onViewCreated and setUi to fill text and wire up clicks, and released in onDestroyView. The
 * social and rate buttons open their links through sendToWebSite, while the share button builds a
 * plain-text send intent.
 */
package com.privero.radio.ui.explore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privero.radio.data.response.AboutData
import com.privero.radio.databinding.FragmentAboutAppBinding
import com.privero.radio.util.appName
import com.privero.radio.util.toast

class AboutAppFragment : Fragment() {

    private var _binding: FragmentAboutAppBinding? = null
    /**
     * Valid only from onCreateView until it is cleared in onDestroyView; any access outside that
     * window throws NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Resolved lazily from the fragment's arguments on first use, so setUi is where a missing or
     * null "about" value would throw.
     */
    private val args: AboutAppFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        setUi()

    }

    private fun setUi() {
        args.about.apply {
            binding.companyName.text = developedBy
            binding.companyEmail.text = mailAddress
            binding.website.text = website
            // The button is hidden when its link is null; the empty-string fallback in the
            // listener only satisfies the String parameter.
            binding.btnFacebook.isVisible = facebook != null
            binding.btnFacebook.setOnClickListener {
                sendToWebSite(facebook ?: "")
            }
            binding.btnInstagram.isVisible = instagram != null
            binding.btnInstagram.setOnClickListener {
                sendToWebSite(instagram ?: "")
            }
            binding.btnTwitter.isVisible = twitter != null
            binding.btnTwitter.setOnClickListener {
                sendToWebSite(twitter ?: "")
            }
            binding.btnRateThis.setOnClickListener {
                // The rate and share buttons always stay visible, so a null updateApp shows a
                // toast instead of opening anything.
                updateApp?.let {
                    sendToWebSite(it)
                } ?: requireContext().toast("Rate option is currently not available")
            }
            binding.btnShareApp.setOnClickListener {
                updateApp?.let {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // The shared text is the app name, then a line break, then the updateApp link.
                    val shareBody = "To get best Ringtone download ${requireContext().appName()}" +
                            " \n $it"
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(intent)
                } ?: requireContext().toast("Share option is currently not available")
            }
        }


    }

    private fun sendToWebSite(url: String) {
        // Any failure to start the intent, such as no app being able to handle the URI, is printed
        // and swallowed so the click does not crash the screen.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view tree; any use of binding after this point
        // throws.
        _binding = null
    }

    companion object {
        private const val TAG = "AboutAppFragment"
    }
}
