/*
 * Shows a list of search strings in a RecyclerView and diffs each new list against the old one on
 * a background thread through differ. Each row gets its text and two click handlers when it is
 * bound. The handlers are whatever setOnClick and setOnClickDelete last stored, so a tap before
 * either is set does nothing.
 */
package com.privero.radio.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.privero.radio.databinding.ItemRecentSearchBinding

/**
 * The recent searches, newest first; a tap searches the text again and the delete button removes
 * it.
 */
class AdapterRecentSearch : RecyclerView.Adapter<AdapterRecentSearch.RecentSearchViewHolder>() {

    private var onClick: ((text: String) -> Unit)? = null
    private var onClickDelete: ((text: String) -> Unit)? = null

    fun setOnClick(listener: (text: String) -> Unit) {
        onClick = listener
    }

    fun setOnClickDelete(listener: (text: String) -> Unit) {
        onClickDelete = listener
    }

    /**
     * A string is its own identity and its own content, so equal strings count as one row. For
     * example, replacing [rock, jazz] with [pop, rock] keeps the rock row, inserts pop at 0 and
     * removes jazz.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    })

    class RecentSearchViewHolder(val binding: ItemRecentSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        return RecentSearchViewHolder(
            ItemRecentSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.binding.text.text = item
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
        holder.binding.btnDelete.setOnClickListener { onClickDelete?.invoke(item) }
    }

    /**
     * This is zero until a list has been submitted to differ, since its currentList starts empty.
     */
    override fun getItemCount(): Int = differ.currentList.size
}
