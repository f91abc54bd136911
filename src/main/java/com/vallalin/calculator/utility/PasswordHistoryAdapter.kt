/*
 * Shows saved password history entries in a RecyclerView, one row each with the password text and
 * its timestamp rendered as a time and date. The adapter never changes its list: copy taps pass
 * the row's password to onCopy, and delete taps pass the row's position to onDelete, so the caller
 * must update the data and notify the adapter.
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

class PasswordHistoryAdapter(
    private var historyList: MutableList<PasswordHistoryItem>,
    private val onDelete: (Int) -> Unit,
    private val onCopy: (String) -> Unit
) : RecyclerView.Adapter<PasswordHistoryAdapter.VH>() {

    /**
     * Looks up the four row views once per inflated row, so binding only sets text and listeners.
     */
    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val tvContent: TextView = v.findViewById(R.id.tvHistoryContent)
        val tvTime: TextView = v.findViewById(R.id.tvHistoryTime)
        val btnCopy: ImageView = v.findViewById(R.id.btnHistoryCopy)
        val btnDel: ImageView = v.findViewById(R.id.btnHistoryDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Passing false lets RecyclerView attach the row itself while parent still supplies layout
        // params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_password_history, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = historyList[position]
        holder.tvContent.text = item.password

        // The pattern gives a 12-hour clock with an AM/PM marker, then day/abbreviated month/year,
        // in the device's default locale.
        val sdf = SimpleDateFormat("hh:mm a dd/MMM/yyyy", Locale.getDefault())
        holder.tvTime.text = sdf.format(Date(item.timestamp))

        holder.btnCopy.setOnClickListener { onCopy(item.password) }
        // The position is captured when the row is bound, and is not read again when the tap
        // happens.
        holder.btnDel.setOnClickListener { onDelete(position) }
    }

    override fun getItemCount() = historyList.size
}
