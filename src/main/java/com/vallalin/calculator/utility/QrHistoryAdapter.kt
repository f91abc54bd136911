/*
 * Each row shows the type, text, time and type icon of one entry, with a delete button on every
 * row and an optional tap action. The caller owns the list, and a delete is reported only as a
 * position, so the caller must remove it from storage and rebuild the adapter.
 */
package com.vallalin.calculator.utility

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalin.calculator.utility.databinding.ItemQrHistoryBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rows of item_qr_history for the generated and scanned QR histories. */
class QrHistoryAdapter(
    private val items: List<QrHistoryItem>,
    private val onClick: ((QrHistoryItem) -> Unit)?,
    private val onDelete: (Int) -> Unit
) : RecyclerView.Adapter<QrHistoryAdapter.VH>() {

    class VH(val binding: ItemQrHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemQrHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.binding.tvHistoryType.text = item.type
        holder.binding.tvHistoryContent.text = item.content
        holder.binding.tvHistoryTime.text =
            SimpleDateFormat("hh:mm a dd/MMM/yyyy", Locale.getDefault()).format(Date(item.timestamp))
        holder.binding.ivHistoryIcon.setImageResource(iconFor(item.type))
        /**
         * The position is fixed at bind time; it matches the store only because every caller
         * builds a new adapter after each delete.
         */
        holder.binding.btnHistoryDelete.setOnClickListener { onDelete(position) }
        /**
         * With a null onClick no row listener is set, so tapping a row in the generated history
         * does nothing.
         */
        onClick?.let { click -> holder.itemView.setOnClickListener { click(item) } }
    }

    override fun getItemCount() = items.size

    /** Type names of the generator's types and of QrResultActivity's scan classes. */
    private fun iconFor(type: String) = when (type) {
        "Wi-Fi", "WiFi" -> R.drawable.ic_type_wifi
        "Email" -> R.drawable.ic_type_email
        "Contact" -> R.drawable.ic_type_contact
        "Event" -> R.drawable.ic_type_calendar
        "Location" -> R.drawable.ic_type_location
        "Website" -> R.drawable.ic_type_website
        else -> R.drawable.ic_type_text
    }
}
