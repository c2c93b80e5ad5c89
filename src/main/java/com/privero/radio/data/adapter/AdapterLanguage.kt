/*
 * Lists languages as colour-coded cards showing the name and station count, and passes the name
 * and id to onClick when a card is tapped. Card and text colours rotate through four matched pairs
 * by row position.
 */
package com.privero.radio.data.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privero.radio.data.response.ResponseLanguages
import com.privero.radio.databinding.ItemLanguageBinding

class AdapterLanguage(private val list: List<ResponseLanguages.Data?>) :
    RecyclerView.Adapter<AdapterLanguage.LanguageViewHolder>() {

    var onClick: ((name: String, id: String) -> Unit)? = null

    class LanguageViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // The two lists are index-aligned, so each background colour pairs with the text colour at
        // the same index.
        val backgroundColors = arrayListOf("#B7BEFF", "#B7FFFF", "#B7FFD4", "#F1FFB7")
        val textColors = arrayListOf("#6774F1", "#35DADA", "#59D68B", "#B8D73D")
        // Position modulo 4 picks the pair. For example, position 5 gives index 1, which is a
        // "#B7FFFF" card with "#35DADA" text.
        val backgroundColor = backgroundColors[position % backgroundColors.size]
        val textColor = textColors[position % textColors.size]

        // Colours are set on every bind because a recycled holder keeps the colours of the row it
        // last showed.
        holder.binding.cardView.setCardBackgroundColor(Color.parseColor(backgroundColor))
        holder.binding.countStation.setTextColor(Color.parseColor(textColor))
        holder.binding.stations.setTextColor(Color.parseColor(textColor))

        val item = list[position]
        holder.binding.apply {
            language.text = item?.name
            countStation.text = "${item?.radiosCount}"
        }

        holder.itemView.setOnClickListener {
            // The name comes first and the id second; a null name is sent as an empty string.
            onClick?.invoke(item?.name.orEmpty(), item?.id.toString())
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
