/*
 * Shared UI actions. One is an upgrade popup whose button closes it and moves to the subscription
 * screen. The other is a playback entry point that loads a station list into the service held by
 * BaseFragment, starts playing at the given index and moves to the radio screen.
 */
package com.privero.radio.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import androidx.navigation.NavController
import com.privero.radio.R
import com.privero.radio.data.response.RadioData
import com.privero.radio.databinding.PopupUpgradePlanBinding
import com.privero.radio.ui.radio.BaseFragment

object Helper {

    fun showUpgradePlanPopup(context: Context, navController: NavController) {
        val popupBinding = PopupUpgradePlanBinding.inflate(LayoutInflater.from(context))

        val dialog = Dialog(context).apply {
            setContentView(popupBinding.root)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        popupBinding.btnUpgrade.setOnClickListener {
            dialog.dismiss()
            navController.navigate(R.id.subscribedFragment)
        }

        dialog.show()
    }


    fun playRadio(activity: Activity, radioList: List<RadioData>, position: Int) {
        Log.d("TAG", "setFreeChannel: asche")

        // BaseFragment.radioService must already be set, or the !! throws a NullPointerException.
        // The list is replaced rather than merged, so position indexes the list exactly as passed;
        // for example, 2 plays its third entry. currentPosition is set before playMusic so
        // playback starts at that index.
        BaseFragment.radioService!!.radioList.clear()
        BaseFragment.radioService!!.radioList.addAll(radioList)
        Log.d("Helper", "playRadio: $position list size ${radioList.size} \n $radioList")
        BaseFragment.radioService!!.currentPosition = position
        BaseFragment.radioService!!.playMusic()
        activity.navigateToRadio()
    }
}
