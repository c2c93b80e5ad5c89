/*
 * Binds a fixed list of RadioData to rows that show an image, the name, an HTML-rendered
 * description, a premium badge and a favorite heart. The host sets onClick and onClickFavorites
 * after building the adapter. Favorite taps report the prior state, then flip the flag on the row
 * and the item, so rebinding keeps the tapped state.
 */
package com.privero.radio.data.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.radio.R
import com.privero.radio.data.response.RadioData
import com.privero.radio.databinding.ItemRadioAllBinding
import com.privero.radio.util.fromHtml
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast

class AdapterRadioAll(private val radioList: List<RadioData>) :
    RecyclerView.Adapter<AdapterRadioAll.RadioAllViewHolder>() {

    /**
     * Gets the bound position and whether the category is exactly "premium". While this is null,
     * row taps are ignored.
     */
    var onClick: ((Int, Boolean) -> Unit)? = null
    /**
     * Gets the favorite state from before the tap and the id as a String. For example, an
     * unchecked row sends false and then shows the filled heart.
     */
    var onClickFavorites: ((Boolean, String) -> Unit)? = null

    class RadioAllViewHolder(val binding: ItemRadioAllBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioAllViewHolder {
        return RadioAllViewHolder(
            ItemRadioAllBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RadioAllViewHolder, position: Int) {
        val item = radioList[position]
        // A null flag counts as not favorite; the click listener below toggles this copy and the
        // item.
        var isFavorite = item.isFavorite ?: false
        val binding = holder.binding

        binding.image.load(item.image) {
            placeholder(R.drawable.placeholder_image)
            error(R.drawable.placeholder_image)
        }

        binding.title.text = item.radioName
        // The description is parsed as HTML, so markup shows as formatted text. A null description
        // sets the text to null.
        binding.description.text = item.description?.fromHtml()

        binding.btnPremium.visibility = if (item.category == "premium") View.VISIBLE else View.GONE
        if(isFavorite) binding.btnFavorite.load(R.drawable.ic_favorite) else binding.btnFavorite.load(R.drawable.ic_favorite_unchecked)

        binding.btnFavorite.setOnClickListener{
            // Without a login the state stays the same and a toast is shown. The check happens on
            // each tap, so logging in later takes effect without rebinding.
            if (mSharePrefarence.isLogin()){
                onClickFavorites?.invoke(isFavorite, "" + item.id)
                isFavorite = !isFavorite
                item.isFavorite = isFavorite
                if(isFavorite) binding.btnFavorite.load(R.drawable.ic_favorite) else binding.btnFavorite.load(R.drawable.ic_favorite_unchecked)
            } else holder.itemView.context.toast("Please Login to add favorite")
        }

        holder.itemView.setOnClickListener {
            // The premium flag uses the same exact match as the badge, so a row with a badge
            // always reports true.
            onClick?.invoke(position, item.category == "premium")
        }
    }

    override fun getItemCount(): Int = radioList.size
}
