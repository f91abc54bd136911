package com.vallalin.calculator.utility

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallalin.calculator.utility.databinding.ItemCalcBtnBinding

/**
 * Shows each key in item_calc_btn and hands its label to onClick; the key type picks the
 * background, so digits, operators and functions, and "=" look apart.
 */
class CalcAdapter(
    private val keys: List<CalcKey>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<CalcAdapter.VH>() {

    class VH(val binding: ItemCalcBtnBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemCalcBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val key = keys[position]
        val btn = holder.binding.tvBtn
        btn.text = key.label
        btn.setBackgroundResource(when (key.type) {
            0 -> R.drawable.bg_calc_btn_num
            2 -> R.drawable.bg_calc_btn_eq
            else -> R.drawable.bg_calc_btn_op
        })
        btn.setTextColor(when (key.type) {
            0 -> btn.context.getColor(R.color.text_primary)
            2 -> Color.WHITE
            else -> btn.context.getColor(R.color.calc_blue)
        })
        btn.setOnClickListener { onClick(key.label) }
    }

    override fun getItemCount() = keys.size
}
