package com.vallalin.calculator.utility

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class DashboardToolAdapter(private val tools: List<ToolItem>, private val onClick: (ToolItem) -> Unit) :
    RecyclerView.Adapter<DashboardToolAdapter.VH>() {

    // Cache for parsed colors to avoid repeated parsing
    private val colorCache = mutableMapOf<String, Int>()

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val card: CardView = v.findViewById(R.id.iconContainer)
        val icon: ImageView = v.findViewById(R.id.itemIcon)
        val title: TextView = v.findViewById(R.id.itemTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_small, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val t = tools[position]
        holder.title.text = t.name
        holder.icon.setImageResource(t.iconRes)

        // Use cached color if available
        // Keyed by the raw hex string, so tools sharing a color parse it once; an invalid string
        // is cached as the gray result too.
        val finalColor = colorCache.getOrPut(t.colorHex) {
            val parsedColor = try {
                Color.parseColor(t.colorHex)
            } catch (e: Exception) {
                Color.GRAY
            }
            // 15% opacity for the background squircle
            Color.argb(38, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor))
        }

        holder.card.setCardBackgroundColor(finalColor)

        // The listener captures this position's item, so rebinding a recycled holder replaces the
        // previous one.
        holder.itemView.setOnClickListener { onClick(t) }
    }

    override fun getItemCount() = tools.size
}
