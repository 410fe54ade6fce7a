/*
 * Gives a list widget the names of indicators, one text row each, and reuses recycled rows when
 * the widget offers them.
 */
package com.raldavex.ivs.ui.indicators.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.raldavex.ivs.R
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator

/**
 * The count and the items come from the constructor list, not from ArrayAdapter's own storage,
 * which starts empty.
 */
class IndicatorListAdapter(private val context: Context,
                           private val equivalenceIndicatorList: List<EquivalenceIndicator>
) : ArrayAdapter<EquivalenceIndicator>(context, 0) {

    override fun getCount() = equivalenceIndicatorList.size

    override fun getItem(position: Int) = equivalenceIndicatorList[position]


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView = convertView

        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.item_search_layout, parent, false)
        }

        // If reading the name throws, the row shows empty text, so a recycled row does not keep
        // the name it showed before.
        try {
            rowView!!.findViewById<TextView>(R.id.tvIndicatorName).text =  equivalenceIndicatorList[position].indicatorName
        } catch (e: Exception) {
            rowView!!.findViewById<TextView>(R.id.tvIndicatorName).text = ""
        }

        return rowView!!
    }
}
