/*
 * Shows countries in a two-column grid and lets the user pick one. The list comes from the view
 * model's countryResponse, whose Loading, Error and Success states show, dismiss or report through
 * CustomProgress and a snackbar. A click stores the chosen id and flag through mSharePrefarence,
 * then pops back. The view binding exists only between onCreateView and onDestroyView.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privero.radio.data.adapter.AdapterCountry
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.ResponseCountry
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.databinding.FragmentCountryBinding
import com.privero.radio.network.Resource
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.snackbar
import com.privero.ringtonex.data.factory.ExploreFactory

class CountryFragment : Fragment() {
    private var _binding: FragmentCountryBinding? = null
    /**
     * Non-null accessor for _binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The delegate is lazy, so requireContext() runs on first use in handleResponse, when the
     * fragment is already attached.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ExploreFactory(
            ExploreRepository(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =  FragmentCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       // Both are initialised before handleResponse, whose observer calls CustomProgress and whose
       // click handler writes through mSharePrefarence.
       mSharePrefarence.init(requireContext())
        CustomProgress.init(requireContext())

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        handleResponse()
    }

    private fun handleResponse() {
        // This runs on every view creation, so returning to this screen calls country() again.
        // Binding the observer to viewLifecycleOwner removes it when the view is destroyed.
        viewModel.country()
        viewModel.countryResponse.observe(viewLifecycleOwner){
            when (it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    // If an error has a null message, the progress is only dismissed and no
                    // snackbar appears.
                    it.message?.let { it1 -> requireView().snackbar(it1) }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // If the body or its data list is null, the grid stays empty.
                    it.data?.let { responseCountry ->
                        responseCountry.data?.let { it1 -> setRecycler(it1) }
                     }
                }
            }
        }

    }

    private fun setRecycler(data : List<ResponseCountry.Data>) {
        val adapter = AdapterCountry(data)
        binding.recycler.layoutManager = GridLayoutManager(requireContext(),2,RecyclerView.VERTICAL,false)
        binding.recycler.adapter = adapter

        // The callback receives the tapped item's id and image. Both are saved before popping
        // back, so the previous screen can read them.
        adapter.onClick = { id, image ->
                mSharePrefarence.saveCountryId(id)
                mSharePrefarence.saveCountryFlag(image)
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    companion object {
        private const val TAG = "CountryFragment"
    }
}
