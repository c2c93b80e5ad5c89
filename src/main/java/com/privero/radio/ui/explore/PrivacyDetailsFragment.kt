/*
 * Displays a title and a description passed in as navigation arguments, rendering the description
 * as HTML through the fromHtml extension. The back button pops the navigation back stack. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privero.radio.databinding.FragmentPrivacyDetailsBinding
import com.privero.radio.util.fromHtml

class PrivacyDetailsFragment : Fragment() {

    private var _binding: FragmentPrivacyDetailsBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Arguments are read from the navigation arguments when first accessed, so title and
     * description must be supplied when navigating to this fragment.
     */
    private val args : PrivacyDetailsFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrivacyDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = args.title
        binding.description.text = args.description.fromHtml()


        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, so the binding getter throws from this point on.
        _binding = null
    }

    companion object {
        private const val TAG = "PrivacyDetailsFragment"
    }
}
