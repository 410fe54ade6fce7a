package com.raldavex.ivs.ui.how_am_i

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.databinding.AdapterHistoryItemBinding
import com.raldavex.ivs_core.domain.model.AllergiesAndBackgroundItem

/**
 * Lists the rows of one "how am I" history (allergies, personal or family history): title, detail and date. HowAmIFragment
 * removes a deleted row from collection and hands the list back through setCollection.
 */
class AllergiesAndBackGroundAdapter : RecyclerView.Adapter<AllergiesAndBackGroundAdapter.ViewHolder>() {

    private var items = ArrayList<AllergiesAndBackgroundItem>()
    val collection get() = items

    fun setCollection(items: ArrayList<AllergiesAndBackgroundItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = collection.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(collection[position])

    class ViewHolder(private val binding: AdapterHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AllergiesAndBackgroundItem) {
            binding.tvHistoryTitle.text = item.title
            binding.tvHistoryDetail.text = item.detail
            binding.tvHistoryDate.text = item.date
        }
    }
}
