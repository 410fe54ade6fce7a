/*
 * Shows help entries as cards, each backed by a CustomCardBinding whose helpData variable fills in
 * its content. Tapping a card's read-more button opens the help screen, passing the entry in a
 * bundle and the button as a shared element for the transition.
 */
package com.raldavex.ivs.ui.custom_views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.databinding.CustomCardBinding
import com.raldavex.ivs.utils.BaseParcelable
import com.raldavex.ivs_core.domain.model.HelpData

class HelpAdapter(private val helpList: List<HelpData>) :
    RecyclerView.Adapter<HelpAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: CustomCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The view's context must be an AppCompatActivity that holds nav_host_fragment, or the
         * cast or the controller lookup fails.
         */
        fun navigateToHelpFragment(
            view: View,
            text: TextView,
            helpData: HelpData
        ) {
            // The button is paired with the transition name "help" so the destination can animate
            // from it.
            val extras = FragmentNavigatorExtras(text to "help")
            val bundle = Bundle()
            // The entry is wrapped in BaseParcelable under the key "data", and the destination
            // must read it from that key.
            bundle.putParcelable("data", BaseParcelable(helpData))
            (view.context as AppCompatActivity).findNavController(R.id.nav_host_fragment)
                .navigate(R.id.navigate_to_helpFragment, bundle, null, extras)
        }

        fun bind(helpData: HelpData) {
            binding.helpData = helpData
            binding.buttonReadMore.setOnClickListener {
                navigateToHelpFragment(it, binding.buttonReadMore, helpData)
            }
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val helpItem = helpList[position]
        holder.bind(helpItem)
    }

    override fun getItemCount(): Int {
        return helpList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CustomCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)

    }



}
