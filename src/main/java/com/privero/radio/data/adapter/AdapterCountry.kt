/*
 * Lists countries, each showing its name, a flag loaded through Coil and a station count. Taps
 * report the country's id and image to onClick as strings.
 */
package com.privero.radio.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.radio.R
import com.privero.radio.data.response.ResponseCountry
import com.privero.radio.databinding.ItemCountryBinding

class AdapterCountry(private val list: List<ResponseCountry.Data?>) : RecyclerView.Adapter<AdapterCountry.CountryViewHolder>() {

    /**
     * Set by the owner after construction; while it is null, taps do nothing.
     */
    var onClick: ((id: String, image: String) -> Unit)? = null

    class CountryViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            ItemCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = list[position]
        // A null item and a null count both show as 0.
        val count = item?.radiosCount ?: 0

        holder.binding.apply {
            name.text = item?.name
            // The same placeholder drawable is used while loading and when a load fails.
            flag.load(item?.image) {
                placeholder(R.drawable.placeholder_image)
                error(R.drawable.placeholder_image)
            }
            // The singular form is used for counts of 1 or less: 1 gives "1 Station", 0 gives "0
            // Station" and 3 gives "3 Stations".
            stationCount.text = "${count}${if (count > 1) " Stations" else " Station"}"
        }

        holder.itemView.setOnClickListener {
            // Taps on a null item are ignored, and a null image is passed as an empty string.
            item?.let { onClick?.invoke(it.id.toString(), it.image ?: "") }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
