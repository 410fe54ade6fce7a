/*
 * Grid of indicators whose rows come from an AsyncListDiffer, so every change goes through
 * submitIndicators or clearIndicators. The differ compares the old and new lists off the main
 * thread and then dispatches row changes to this adapter. Each row shows the indicator's name and
 * loads its icon from a URI, and tapping a row passes the whole IndicatorsByDimension to the
 * listener given at construction.
 */
package com.raldavex.ivs.ui.custom_views

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.databinding.ItemGridIndicatorBinding
import com.raldavex.ivs_core.domain.model.IndicatorsByDimension
import com.raldavex.ivs_core.extension.listeners.IndicatorItemListener
import com.facebook.imagepipeline.request.ImageRequest

class IndicatorGridAdapter(private val listener: IndicatorItemListener) :
    RecyclerView.Adapter<IndicatorGridAdapter.ViewHolder>() {

    /**
     * Two rows are the same item when their indicator ids match, and a matched row is rebound only
     * when its name or icon changed.
     */
    val mDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<IndicatorsByDimension>() {
        override fun areItemsTheSame(
            oldItem: IndicatorsByDimension,
            newItem: IndicatorsByDimension
        ) =
            oldItem.indicator.id == newItem.indicator.id

        override fun areContentsTheSame(
            oldItem: IndicatorsByDimension,
            newItem: IndicatorsByDimension
        ) =
            oldItem.indicator.name == newItem.indicator.name &&
                oldItem.indicator.icon == newItem.indicator.icon
    })

    inner class ViewHolder(private val binding: ItemGridIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            indicatorsByDimension: IndicatorsByDimension,
            indicatorItemListener: IndicatorItemListener
        ) {
            // The click listener is set again on every bind, which replaces the previous item's
            // listener when a view is recycled.
            binding.container.setOnClickListener {
                indicatorItemListener.onIndicatorSelected(
                    indicatorsByDimension
                )
            }
            binding.tvIndicatorName.text = indicatorsByDimension.indicator.name
            val imageRequest =
                ImageRequest.fromUri(Uri.parse(indicatorsByDimension.indicator.icon))
            binding.iconImage.setImageRequest(imageRequest)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.e("carga", "onCreateViewHolder")
        val binding = ItemGridIndicatorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("carga", "onBindViewHolder " + position)
        // Reads from the differ's current list, so the position always matches the count that
        // getItemCount reports.
        val indicatorsByDimension = mDiffer.currentList[position]
        holder.bind(indicatorsByDimension, listener)
    }

    /**
     * Submission is asynchronous: currentList and the item count change only once the diff has
     * finished.
     */
    fun submitIndicators(mIndicators: List<IndicatorsByDimension>) {
        mDiffer.submitList(mIndicators)
    }

    fun clearIndicators() {
        // the differ's current list is read-only, so an empty list is submitted instead
        mDiffer.submitList(null)
    }

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }
}
