/*
 * Renders billing SkuDetails as selectable subscription packages and tracks one selected row. A
 * tap stores that row's position and rebinds every row. While rebinding, the selected row is
 * highlighted and reports its productId through onClick, and every other row gets the neutral
 * colour. The title comes from the name field of the product's raw JSON response, and the period
 * code is turned into readable text.
 */
package com.privero.radio.data.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.anjlab.android.iab.v3.SkuDetails
import com.privero.radio.databinding.ItemPackageBinding
import org.json.JSONException
import org.json.JSONObject

class AdapterPackage(
    private val list: List<SkuDetails>
) : RecyclerView.Adapter<AdapterPackage.PackageViewHolder>() {

    var onClick: ((productId: String) -> Unit)? = null

    class PackageViewHolder(val binding: ItemPackageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        return PackageViewHolder(
            ItemPackageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {

        val color = listOf("#E2B867", "#FFE600", "#B9F2FF")

        val item = list[position]

        holder.binding.apply {
            // Name colours cycle over three values; for example, position 4 gives "#FFE600".
            name.setTextColor(Color.parseColor(color[position % color.size]))

            name.text = getTitle(item.responseData)
            // These are ISO 8601 period codes. Any other code, such as "P2M", is shown unchanged.
            duration.text = when (item.subscriptionPeriod) {
                "P1W" -> "1 Week"
                "P4W" -> "4 Week"
                "P1M" -> "1 Month"
                "P3M" -> "3 Month"
                "P6M" -> "6 Month"
                "P1Y" -> "1 Year"
                else -> item.subscriptionPeriod
            }
            price.text = item.priceText
            description.text = item.description
        }

        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
        }
        if (selectedPosition == position) {
            onClick?.invoke(list[selectedPosition].productId)
            holder.binding.p1Color.setBackgroundColor(Color.parseColor("#DA0F0F"))

        } else {
            holder.binding.p1Color.setBackgroundColor(Color.parseColor("#292828"))
        }
    }

    private fun getTitle(myJsonString: String): String {
        // A parse failure is shown as text in the title instead of being thrown, so binding
        // continues.
        return try {
            JSONObject(myJsonString).getString("name")
        } catch (e: JSONException) {
            "Json Error ${e.message}"
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Starts at 0, so the first package is highlighted and reported as soon as it binds, before
     * any tap.
     */
    private var selectedPosition = 0
}
