/*
 * Binds each HistoryItem to an item_calc_history row showing the expression, the result, the
 * formatted time and a delete icon. A delete tap only reports the row position to the onDelete
 * callback, and the caller removes the item. updateData replaces the contents of the held list and
 * redraws every row.
 */
package com.vallalin.calculator.utility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryAdapter(
    private var historyList: MutableList<HistoryItem>,
    private val onDelete: (Int) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_calc_history, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = historyList[position]
        holder.tvExpr.text = item.expression
        holder.tvRes.text = item.result

        // Date reads the timestamp as epoch milliseconds. The 12-hour time, AM/PM marker and month
        // abbreviation follow the device's default locale.
        val sdf = SimpleDateFormat("hh:mm a dd/MMM/yyyy", Locale.getDefault())
        holder.tvTime.text = sdf.format(Date(item.timestamp))

        holder.btnDel.setOnClickListener {
            // This uses the position captured when the row was bound.
            onDelete(position)
        }
    }

    override fun getItemCount() = historyList.size

    /**
     * Looks up the row's views once per inflated row so binding can reuse them.
     */
    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val tvExpr: TextView = v.findViewById(R.id.tvHistoryExpr)
        val tvRes: TextView = v.findViewById(R.id.tvHistoryResult)
        val tvTime: TextView = v.findViewById(R.id.tvHistoryTime)
        val btnDel: ImageView = v.findViewById(R.id.btnHistoryDelete)
    }
    fun updateData(newList: List<HistoryItem>) {
        historyList.clear()
        historyList.addAll(newList)
        notifyDataSetChanged()
    }
}
