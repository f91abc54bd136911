/*
 * Shows each CountryModel as a row with its name and then its flag, and reports taps through
 * onSelect. It reads the list it was given on every call, so the caller can change that list and
 * then notify the adapter.
 */
package com.vallalin.calculator.utility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CountryAdapter(
    private val list: List<CountryModel>,
    private val onSelect: (CountryModel) -> Unit
) : RecyclerView.Adapter<CountryAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_country, parent, false)

        return VH(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = list[position]
        holder.name.text = "${item.name} ${item.flag}"
        // Captures the item bound at this moment, so a recycled row reports the country it
        // currently shows.
        holder.itemView.setOnClickListener { onSelect(item) }
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val name: TextView = v.findViewById(R.id.tvCountryName)
    }
}
