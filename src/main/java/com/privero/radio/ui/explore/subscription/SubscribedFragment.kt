/*
 * Shows the user's subscription state from mSharePrefarence and sends them either to the premium
 * purchase screen or to the Google Play subscription management page. onViewCreated reads
 * isPremium to toggle two layouts and two buttons, and fills in the subscription details only in
 * the premium case. The cancel button passes the stored productId to unsubscribe, which opens a
 * view intent and then closes the host activity.
 */
package com.privero.radio.ui.explore.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.privero.radio.R
import com.privero.radio.databinding.FragmentSubscribedBinding
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast

class SubscribedFragment : Fragment() {

    private var _binding: FragmentSubscribedBinding? = null
    /**
     * Throws if read before onCreateView or after _binding has been reset to null.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubscribedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // All four visibility lines come from the same flag. When isPremium is true, the
        // subscribed layout and the cancel button show and the other two are gone; when it is
        // false, the reverse holds.
        binding.layoutNotSubscribed.visibility = if (!mSharePrefarence.isPremium) View.VISIBLE else View.GONE
        binding.layoutSubscribedAlready.visibility = if (mSharePrefarence.isPremium) View.VISIBLE else View.GONE

        binding.btnCancelSub.visibility = if (mSharePrefarence.isPremium) View.VISIBLE else View.GONE
        binding.btnGetPremium.visibility = if (mSharePrefarence.isPremium) View.GONE else View.VISIBLE

        if (mSharePrefarence.isPremium){
            binding.name.text = mSharePrefarence.subName
            binding.price.text = mSharePrefarence.subPrice
            binding.description.text = mSharePrefarence.subDesc
            binding.duration.text = mSharePrefarence.subDuration
            binding.startDate.text = mSharePrefarence.startDate
            binding.endDate.text = mSharePrefarence.expireDate
        }

        binding.btnGetPremium.setOnClickListener {
            findNavController().navigate(R.id.action_subscribedFragment_to_becomePremiumFragment)
        }

        binding.btnCancelSub.setOnClickListener {
            // With no stored productId this path only shows a toast, and no intent is started.
            mSharePrefarence.productId?.let { it -> unsubscribe(it) }?:requireContext().toast("Failed to cancel")

        }
    }

    private fun unsubscribe(sku: String){
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The page is keyed by this app's package name plus the sku, so a different productId
            // opens a different subscription.
            val subscriptionUrl =
                "http://play.google.com/store/account/subscriptions?package=" +
                        requireContext().packageName+"&sku="+sku
            intent.data = Uri.parse(subscriptionUrl)
            requireActivity().startActivity(intent)
            // The activity finishes right after the launch, so the user does not come back to this
            // screen. If startActivity throws, finish is skipped and the catch shows the exception
            // message instead.
            requireActivity().finish()
        }catch (e: java.lang.Exception){
            Log.w(TAG, "Unsubscribing failed.")
            requireContext().toast(" ${e.message}")
        }

    }

    companion object{
        private const val TAG ="SubscribedFragment"
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
