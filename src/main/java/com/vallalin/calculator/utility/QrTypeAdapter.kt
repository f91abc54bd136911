/*
 * Binds a list of QR type entries into RecyclerView rows inflated from item_qr_type. Each row
 * shows the entry's name and its icon tinted with the entry's color string, and a tap passes the
 * tapped entry to the onClick callback.
 */
package com.vallalin.calculator.utility

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class QrTypeAdapter(
    private val items: List<QrTypeItem>,
    private val onClick: (QrTypeItem) -> Unit
) : RecyclerView.Adapter<QrTypeAdapter.VH>() {

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val icon: ImageView = v.findViewById(R.id.ivIcon)
        val label: TextView = v.findViewById(R.id.tvLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_qr_type, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.label.text = item.name
        holder.icon.setImageResource(item.iconRes)
        // The color string goes straight to Color.parseColor, so it must be a form that parser
        // accepts, such as #RRGGBB.
        holder.icon.setColorFilter(Color.parseColor(item.color))
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
