/*
 * Displays notification entries as a read-only list, with one row per element holding its title
 * and description. Rows have no click handling.
 */
package com.privero.radio.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privero.radio.data.response.ResponseNotification
import com.privero.radio.databinding.ItemNotificationBinding

class AdapterNotification(private val list: List<ResponseNotification.Data?>) : RecyclerView.Adapter<AdapterNotification.NotificationViewHolder>() {

    class NotificationViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Elements may be null; a null item leaves both text fields empty.
        val item = list[position]
        holder.binding.apply {
            title.text = item?.title
            description.text = item?.description
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
