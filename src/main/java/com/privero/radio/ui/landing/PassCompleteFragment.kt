/*
 * Shows a completion screen whose only button takes the user to the login destination through a
 * navigation-graph action. The view binding is kept in a nullable field that is set when the view
 * is created and cleared in onDestroy.
 */
package com.privero.radio.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.privero.radio.R
import com.privero.radio.databinding.FragmentPassCompleteBinding

class PassCompleteFragment : Fragment() {
    private var _binding: FragmentPassCompleteBinding? = null
    /**
     * Non-null accessor over _binding: reading it before onCreateView or after onDestroy throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentPassCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogin.setOnClickListener {
            // Navigates by raw action id; PassCompleteFragmentDirections offers the same action as
            // a NavDirections object.
            findNavController().navigate(R.id.action_passCompleteFragment_to_loginFragment)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object
}
