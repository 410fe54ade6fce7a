/*
 * Binds a fixed list of indicators to mini-card views. Each card reports its clicks through the
 * single callback, with a flag telling whether the favourite button (true) or the card body
 * (false) was tapped. To show a changed list, the caller builds a new adapter, as the fragment
 * does on every result.
 */
package com.raldavex.ivs.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.databinding.ItemMiniCardIndicatorBinding
import com.raldavex.ivs_core.domain.model.Indicator

class IndicatorAdapter(
    private val indicatorList: List<Indicator>,
    private val favListener: (indicator: Indicator, isFavButton: Boolean) -> Unit
) : RecyclerView.Adapter<IndicatorAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMiniCardIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are reset on every bind, so a recycled holder reports the indicator it now
         * shows, not the one it showed before.
         */
        fun bind(indicator: Indicator, favListener: (Indicator, Boolean) -> Unit) {
            binding.indicator = indicator

            binding.favoriteButton.setOnClickListener {
                favListener.invoke(indicator, true)
            }

            binding.cardView.setOnClickListener {
                favListener.invoke(indicator, false)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(indicatorList[position], favListener)
    }

    override fun getItemCount(): Int {
        return indicatorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMiniCardIndicatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
