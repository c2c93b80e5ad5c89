/*
 * Shows the countries from the explore view model in a two-column grid, and turns a tap on one
 * into the app's saved country before opening BaseActivity. onViewCreated sets up the preference
 * and progress helpers, then handleResponse requests the list and follows its Loading, Error and
 * Success states, showing or hiding the progress dialog. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.privero.radio.ui.explore

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.privero.radio.data.adapter.AdapterCountry
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.response.ResponseCountry
import com.privero.radio.data.viewModel.ExploreViewModel
import com.privero.radio.databinding.FragmentSelectCountryBinding
import com.privero.radio.network.Resource
import com.privero.radio.ui.radio.BaseActivity
import com.privero.radio.util.CustomProgress
import com.privero.radio.util.snackbar
import com.privero.radio.util.mSharePrefarence
import com.privero.ringtonex.data.factory.ExploreFactory

class SelectCountryFragment : Fragment() {
  private var _binding: FragmentSelectCountryBinding? = null

  /**
   * Throws if used before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!

  /**
   * The factory lambda runs on first access, which happens after attach, so requireContext does
   * not fail here.
   */
  private val viewModel: ExploreViewModel by viewModels()  {
    ExploreFactory(ExploreRepository(requireContext()))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
      _binding = FragmentSelectCountryBinding
            .inflate(inflater, container, false)
        return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run before any tap, since the click handler writes through these preferences.
    mSharePrefarence.init(requireContext())
    CustomProgress.init(requireContext())

    handleResponse()
  }

  private fun handleResponse() {
    viewModel.country()
    // Tied to the view lifecycle, so recreating the view registers a new observer and requests the
    // list again.
    viewModel.countryResponse.observe(viewLifecycleOwner){
      when(it){
        is Resource.Error ->{
          CustomProgress.dismiss()
          it.message?.let { it1 -> requireView().snackbar(it1) }
        }
        is Resource.Loading ->{
         CustomProgress.show()
        }
        is Resource.Success ->{
          CustomProgress.dismiss()
          // A null response or null list leaves the grid empty with no message.
          it.data?.let { responseCountry -> responseCountry.data?.let { it1 -> setRecycler(it1) } }
        }
      }
    }
  }

  private fun setRecycler(list: List<ResponseCountry.Data>) {
   val adapterCountry = AdapterCountry(list)
     binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)

   binding.recycler.adapter =adapterCountry

    // Finishing the host activity means back does not return to country selection.
    adapterCountry.onClick = { id, image ->
      mSharePrefarence.saveCountryId(id)
      mSharePrefarence.saveCountryFlag(image)

      val intent = Intent(requireContext(), BaseActivity::class.java)
      startActivity(intent)
      requireActivity().finish()
    }
  }

  companion object {
    private const val TAG = "SelectCountryFragment"
  }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected while the fragment lives on.
        _binding = null
    }
}
