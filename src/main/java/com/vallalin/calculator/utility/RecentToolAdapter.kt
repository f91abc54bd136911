/*
 * Binds recently opened tools into RecyclerView rows from item_recent_tool, each with a title,
 * subtitle and icon. The card behind the icon is tinted with a faint version of the tool's color.
 * Hex strings are parsed once per adapter through a map cache, with gray as the fallback for
 * strings that cannot be parsed. A tap passes the bound tool to onClick.
 */
package com.vallalin.calculator.utility

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class RecentToolAdapter(
    private val tools: List<ToolItem>,
    private val onClick: (ToolItem) -> Unit
) : RecyclerView.Adapter<RecentToolAdapter.VH>() {

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val card: CardView = v.findViewById(R.id.iconContainer)
        val icon: ImageView = v.findViewById(R.id.itemIcon)
        val title: TextView = v.findViewById(R.id.tvTitle)
        val subTitle: TextView = v.findViewById(R.id.tvSubtitle)
    }

    // Cache for parsed colors
    private val colorCache = mutableMapOf<String, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recent_tool, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val t = tools[position]

        holder.title.text = t.name
        holder.subTitle.text = t.subTitle
        holder.icon.setImageResource(t.iconRes)
        // Clears any tint filter left on a recycled icon view, so the drawable shows its own
        // colors.
        holder.icon.clearColorFilter()

        // Cache Logic for Background Tint
        val baseColor = colorCache.getOrPut(t.colorHex) {
            try {
                Color.parseColor(t.colorHex)
            } catch (e: Exception) {
                Color.GRAY
            }
        }

        // Apply alpha for background
        val tintColor = Color.argb(
            38,
            Color.red(baseColor),
            Color.green(baseColor),
            Color.blue(baseColor)
        )

        // Alpha 38 of 255 keeps about 15 percent opacity while keeping the hue; for example
        // #FF5722 becomes argb(38, 255, 87, 34).
        holder.card.setCardBackgroundColor(tintColor)
        holder.itemView.setOnClickListener { onClick(t) }
    }

    override fun getItemCount() = tools.size
}
