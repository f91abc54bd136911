/*
 * Binds tool entries into RecyclerView cards inflated from item_quick_tool. Each card gets the
 * tool's name and icon and is filled with the tool's color, and a tap passes the tool to onClick.
 * Parsed colors are kept in a per-adapter map keyed by hex string, so each distinct string is
 * parsed once and later binds reuse the result.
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

class QuickToolAdapter(
    private val tools: List<ToolItem>,
    private val onClick: (ToolItem) -> Unit
) : RecyclerView.Adapter<QuickToolAdapter.VH>() {

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val card: CardView = v.findViewById(R.id.cardContainer)
        val icon: ImageView = v.findViewById(R.id.ivIcon)
        val title: TextView = v.findViewById(R.id.tvName)
    }

    // Cache for parsed colors
    private val colorCache = mutableMapOf<String, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_quick_tool, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val t = tools[position]
        holder.title.text = t.name
        holder.icon.setImageResource(t.iconRes)

        // Color caching logic
        val colorValue = colorCache.getOrPut(t.colorHex) {
            // An unparseable hex string falls back to gray, and that gray is cached too, so the
            // same string is not parsed again on later binds.
            try {
                Color.parseColor(t.colorHex)
            } catch (e: Exception) {
                Color.GRAY
            }
        }

        holder.card.setCardBackgroundColor(colorValue)
        holder.itemView.setOnClickListener { onClick(t) }
    }

    override fun getItemCount() = tools.size
}
