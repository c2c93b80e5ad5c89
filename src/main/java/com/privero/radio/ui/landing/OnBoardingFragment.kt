/*
 * Shows a three-page onboarding carousel and then hands off to the country selection screen.
 * setViewPager2 builds the page list, binds it to the pager and dot indicator, and wires the Next,
 * Back and Skip buttons, which either move the pager or finish onboarding. Finishing, by Next on
 * the last page or by Skip, calls mSharePrefarence.onBoardingCompleted before navigating.
 * mSharePrefarence.init therefore has to run before any button is used, and onViewCreated does
 * this.
 */
package com.privero.radio.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.privero.radio.R
import com.privero.radio.data.adapter.AdapterOnBoarding
import com.privero.radio.data.model.OnBoarding
import com.privero.radio.databinding.FragmentOnBoardingBinding
import com.privero.radio.util.mSharePrefarence

class OnBoardingFragment : Fragment() {

    private var _binding: FragmentOnBoardingBinding? = null
    /**
     * Non-null access to _binding, valid only between onCreateView and the point where _binding is
     * cleared; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setViewPager2 attaches the click listeners that call
        // mSharePrefarence.onBoardingCompleted.
        mSharePrefarence.init(requireContext())

        setViewPager2()
    }

    private fun setViewPager2() {

        // The size of this list drives the Next button: with three pages the last index is 2.
        val onBoarding = arrayListOf<OnBoarding>()

        onBoarding.add(
            OnBoarding(
                R.drawable.vectore1,
                "Welcome to online Radio",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Purus imperdiet consectetur bibendum imperdiet."
            )
        )
        onBoarding.add(
            OnBoarding(
                R.drawable.vectore2,
                "Set your frequency to listen your favorite Radio",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Purus imperdiet consectetur bibendum imperdiet."
            )
        )
        onBoarding.add(
            OnBoarding(
                R.drawable.vectore3,
                "Explore The App",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Purus imperdiet consectetur bibendum imperdiet."
            )
        )

        val adapterOnBoarding = AdapterOnBoarding(onBoarding)
        binding.viewPager2.adapter = adapterOnBoarding
        binding.dotIndication.setViewPager2(binding.viewPager2)



        // Sets Back visibility for the page shown at start; the callback below updates it on every
        // later page change.
        binding.btnBack.isVisible = binding.viewPager2.currentItem != 0
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.btnBack.isVisible = position > 0
            }
        })

        binding.btnNext.setOnClickListener {
            val position = binding.viewPager2.currentItem
            // With three pages, positions 0 and 1 advance one page, while position 2 marks
            // onboarding complete and navigates away.
            if (position < onBoarding.size - 1) {
                binding.viewPager2.currentItem = position + 1
            } else {
                mSharePrefarence.onBoardingCompleted()
                findNavController().navigate(R.id.action_onBoardingFragment_to_selectCountryFragment)
            }
        }

        binding.btnBack.setOnClickListener {
            val position = binding.viewPager2.currentItem
            if (position >= 0) {
                binding.viewPager2.currentItem = position - 1
            }
        }

        // Skip finishes onboarding from any page, in the same way Next does on the last page.
        binding.btnSkip.setOnClickListener {
            mSharePrefarence.onBoardingCompleted()
            findNavController().navigate(R.id.action_onBoardingFragment_to_selectCountryFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        private const val TAG = "OnBoardingFragment"
    }
}
