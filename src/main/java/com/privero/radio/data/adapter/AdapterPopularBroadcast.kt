/*
 * Binds a fixed list of RadioData to rows that show an image, the name, a premium badge and a
 * favorite heart. The host assigns onClick and onClickFavorite after building the adapter. The
 * adapter only reports taps and flips the row's local favorite flag. Any saving of that change is
 * left to the callback.
 */
package com.privero.radio.data.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.radio.R
import com.privero.radio.data.response.RadioData
import com.privero.radio.databinding.ItemRadioBroadcastBinding
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast

class AdapterPopularBroadcast(private val list: List<RadioData>) :
    RecyclerView.Adapter<AdapterPopularBroadcast.PopularBroadcastViewHolder>() {

    /**
     * Gets the position captured at bind time and whether the category equals "premium". While
     * this is null, row taps do nothing.
     */
    var onClick: ((position: Int, isPremium: Boolean) -> Unit)? = null
    /**
     * Gets the state from before the toggle. For example, tapping a row that is a favorite sends
     * true, and the heart then shows unchecked.
     */
    var onClickFavorite: ((isFavorite: Boolean,  id: String) -> Unit)? = null

    class PopularBroadcastViewHolder(val binding: ItemRadioBroadcastBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularBroadcastViewHolder {
        return PopularBroadcastViewHolder(
            ItemRadioBroadcastBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PopularBroadcastViewHolder, position: Int) {
        val item = list[position]
        // A null flag counts as not favorite. Taps toggle this copy and the item, so a rebound row
        // keeps the tapped state.
        var isFavorite = item.isFavorite ?: false
        val binding = holder.binding

        // The placeholder and the error image are the same drawable, so a missing or failed image
        // looks the same as one still loading.
        binding.image.load(item.image) {
            placeholder(R.drawable.placeholder_image)
            error(R.drawable.placeholder_image)
        }

        binding.title.text = item.radioName
        binding.btnPremium.visibility = if (item.category == "premium") View.VISIBLE else View.GONE

        if(isFavorite) binding.btnFavorite.load(R.drawable.ic_favorite) else binding.btnFavorite.load(R.drawable.ic_favorite_unchecked)

        binding.btnFavorite.setOnClickListener{
            // Login is checked at tap time, not at bind time. When logged out, the flag and icon
            // stay as they are and only a toast appears.
            if (mSharePrefarence.isLogin()) {
                // The callback runs before the flip, which is why it receives the old state. The
                // concatenation turns the id into a String.
                onClickFavorite?.invoke(isFavorite, "" + item.id)
                isFavorite = !isFavorite
                item.isFavorite = isFavorite
                if(isFavorite) binding.btnFavorite.load(R.drawable.ic_favorite) else binding.btnFavorite.load(R.drawable.ic_favorite_unchecked)
            } else holder.itemView.context.toast("Please Login to add favorite")
        }

        holder.itemView.setOnClickListener {
            // Premium means an exact, case-sensitive match on "premium", the same test that shows
            // the badge.
            onClick?.invoke(position, item.category == "premium")
        }
    }

    override fun getItemCount(): Int = list.size
}
