/*
 * Shows one row per OnBoarding item, with its image, title and description. It holds no selection
 * or click state, and the list is fixed at construction.
 */
package com.privero.radio.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.radio.data.model.OnBoarding
import com.privero.radio.databinding.ItemOnBoardingBinding

class AdapterOnBoarding(private val list: List<OnBoarding>) : RecyclerView.Adapter<AdapterOnBoarding.OnBoardingViewHolder>() {

    class OnBoardingViewHolder(val binding: ItemOnBoardingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        return OnBoardingViewHolder(
            ItemOnBoardingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        val item = list[position]

        holder.binding.apply {
            // Loads asynchronously through Coil with no placeholder or error drawable configured,
            // unlike the country flags.
            image.load(item.image)
            title.text = item.title
            description.text = item.description
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
