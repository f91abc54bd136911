/*
 * Binds a list of ToolItem entries into grid cells that show each tool's name, its icon on a faint
 * tinted card, and an optional heart for favorites. Tapping the content area hands the tool to the
 * onClick callback. Tapping the heart shrinks it, toggles the favorite through FavoritesManager
 * when the shrink ends, redraws the heart, springs it back to size and shows a toast. Card tints
 * are parsed once per hex string and kept in colorCache for the adapter's lifetime.
 */
package com.vallalin.calculator.utility

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class AioToolAdapter(
    private val tools: List<ToolItem>,
    private val showFavoriteIcon: Boolean = true,
    private val onClick: (ToolItem) -> Unit
) : RecyclerView.Adapter<AioToolAdapter.VH>() {

    /**
     * Both heart tints are parsed once per adapter rather than on every bind.
     */
    private val heartFilledColor  = Color.parseColor("#E91E63")
    private val heartOutlineColor = Color.parseColor("#BDBDBD")

    // Cache: tool.colorHex → pre-computed background color (avoids re-parsing on every bind)
    private val colorCache = mutableMapOf<String, Int>()

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val icon: ImageView   = v.findViewById(R.id.itemIcon)
        val title: TextView   = v.findViewById(R.id.itemTitle)
        val llContent: View   = v.findViewById(R.id.llContent)
        val iconCard: CardView = v.findViewById(R.id.iconCard)
        val ivFavorite: ImageView = v.findViewById(R.id.ivFavorite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_aio_tool, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val tool    = tools[position]
        val context = holder.itemView.context

        holder.title.text = tool.name
        holder.icon.setImageResource(tool.iconRes)
        // Makes the tool icon draw with its own colors.
        holder.icon.clearColorFilter()

        // Background color — computed once per colorHex, then cached
        val bgColor = colorCache.getOrPut(tool.colorHex) {
            // A malformed or unparsable colorHex falls back to Color.BLUE, and the fallback is
            // cached under that bad string as well.
            val parsed = try { Color.parseColor(tool.colorHex) } catch (_: Exception) { Color.BLUE }
            // Only the RGB of the parsed color is kept, with alpha 40 of 255, so "#FF0000" becomes
            // argb(40, 255, 0, 0), a faint red behind the icon.
            Color.argb(40, Color.red(parsed), Color.green(parsed), Color.blue(parsed))
        }
        holder.iconCard.setCardBackgroundColor(bgColor)

        if (showFavoriteIcon) {
            holder.ivFavorite.visibility = View.VISIBLE
            // Read favorite state once here
            var isFav = FavoritesManager.isFavorite(context, tool.id)

            fun updateIcon() {
                if (isFav) {
                    holder.ivFavorite.setImageResource(R.drawable.ic_heart_filled)
                    holder.ivFavorite.setColorFilter(heartFilledColor)
                } else {
                    holder.ivFavorite.setImageResource(R.drawable.ic_heart_outline)
                    holder.ivFavorite.setColorFilter(heartOutlineColor)
                }
            }

            updateIcon()

            holder.ivFavorite.setOnClickListener {
                holder.ivFavorite.animate().scaleX(0.7f).scaleY(0.7f).setDuration(100).withEndAction {
                    // The toggle runs only after the shrink finishes, and its return value becomes
                    // the shown state and picks the toast text.
                    isFav = FavoritesManager.toggleFavorite(context, tool.id)
                    updateIcon()
                    holder.ivFavorite.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction {
                        holder.ivFavorite.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
                    }.start()
                    val msg = if (isFav) "${tool.name} added to Favorites" else "${tool.name} removed from Favorites"
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }.start()
            }
        } else {
            // GONE hides the heart without leaving empty space in the cell.
            holder.ivFavorite.visibility = View.GONE
        }

        // Only llContent triggers navigation, so heart taps do not also open the tool.
        holder.llContent.setOnClickListener { onClick(tool) }
    }

    override fun getItemCount() = tools.size
}
