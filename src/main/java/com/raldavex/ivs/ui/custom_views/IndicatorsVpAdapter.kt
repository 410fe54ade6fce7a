/*
 * Feeds a RecyclerView whose rows are IndicatorsDimension values, each drawn with a nested
 * three-column grid of its indicators. Lists arrive through submitList into an AsyncListDiffer,
 * which computes the diff off the main thread and sends the resulting change notifications to this
 * adapter. getItemCount and onBindViewHolder read the differ's currentList. Every bind builds a
 * fresh IndicatorGridAdapter for the row's grid, and each grid adapter gets the listener passed to
 * this adapter's constructor.
 */
package com.raldavex.ivs.ui.custom_views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.databinding.IndicatorsGridLayoutBinding
import com.raldavex.ivs.utils.HorizontalMarginItemDecoration
import com.raldavex.ivs_core.domain.model.IndicatorsDimension
import com.raldavex.ivs_core.extension.listeners.IndicatorItemListener

class IndicatorsVpAdapter(indicatorItemListener: IndicatorItemListener) :
    RecyclerView.Adapter<IndicatorsVpAdapter.ViewHolder>() {

    private var mIndicators: MutableList<IndicatorsDimension> = mutableListOf()

    inner class ViewHolder(val binding: IndicatorsGridLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            dimension: IndicatorsDimension,
            indicatorItemListener: IndicatorItemListener
        ) {
            with(binding) {
                // Sets the layout's data-binding variable so the row's bound views show this
                // dimension.
                setDimension(dimension)

                with(gridIndicators) {
                    // A new three-column manager is set on every bind: 7 indicators lay out as
                    // rows of 3, 3 and 1.
                    layoutManager = GridLayoutManager(context, 3)
                    val adapter = IndicatorGridAdapter(indicatorItemListener)
                    adapter.clearIndicators()
                    adapter.notifyDataSetChanged()
                    adapter.submitIndicators(dimension.indicators)
                    binding.gridIndicators.adapter = adapter

                    val itemDecoration = HorizontalMarginItemDecoration(verticalMargin = 10)
                    // Holders are reused across binds, so this check keeps a single margin
                    // decoration on the grid however often it is rebound.
                    if (binding.gridIndicators.itemDecorationCount == 0)
                        binding.gridIndicators.addItemDecoration(itemDecoration)
                }
            }
        }
    }


    private val itemListener = indicatorItemListener

    /**
     * Passing this adapter as the update target makes the differ dispatch insert, remove, move and
     * change events to it directly.
     */
    private val mDiffer = AsyncListDiffer(
        this,
        object : DiffUtil.ItemCallback<IndicatorsDimension>() {
            override fun areItemsTheSame(
                oldItem: IndicatorsDimension,
                newItem: IndicatorsDimension
            ): Boolean {
                // Two dimensions count as the same item when they hold the same number of
                // indicators. For such pairs, a changed name, description or indicator list
                // triggers a rebind.
                return oldItem.indicators.size == newItem.indicators.size
            }

            override fun areContentsTheSame(
                oldItem: IndicatorsDimension,
                newItem: IndicatorsDimension
            ): Boolean {
                // == calls IndicatorsDimension.equals, so whatever that compares decides whether a
                // matched row is rebound.
                return oldItem == newItem
            }

        }
    )

    /**
     * The differ checks list identity, so resubmitting the same list instance after mutating it
     * does nothing; a newer submit supersedes a pending diff.
     */
    fun submitList(mIndicators: List<IndicatorsDimension>) {
        mDiffer.submitList(mIndicators)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            IndicatorsGridLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position beyond the current list leaves the holder showing its previous content.
        if (position < mDiffer.currentList.size)
            holder.bind(mDiffer.currentList[position], itemListener)
    }

}
