/*
 * Adapts a list of strings for a list popup, one row_pop_list row per string, with the text in
 * tvItem. getView inflates a row only when no recycled view is offered, caching its TextView in a
 * holder stored as the view's tag so reused rows skip the lookup.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.raldavex.ivs.R

class ListPopupWindowAdapter(val context: Context, dataSource: List<String>) : BaseAdapter() {

    /**
     * Replaced in init by the constructor's list, which is kept by reference, not copied.
     */
    private var dataSource: List<String> = ArrayList()

    init {
        this.dataSource = dataSource
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): String {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val listRowHolder: ViewHolder
        if (convertView == null) {
            val inflator = LayoutInflater.from(this@ListPopupWindowAdapter.context)
            // With a null parent, layout_* attributes on the row's root are not applied.
            view = inflator.inflate(R.layout.row_pop_list, null)
            listRowHolder = ViewHolder()
            // If tvItem is missing the holder keeps null and the row's text is left unset.
            listRowHolder.textView = view.findViewById<View>(R.id.tvItem) as TextView?
            view.tag = listRowHolder
        }else{
            view = convertView
            // Relies on every recycled view coming from this adapter, so its tag is a ViewHolder.
            listRowHolder = view.tag as ViewHolder
        }

        listRowHolder.textView?.text = getItem(position)

        return view

    }

    inner class ViewHolder {
        var textView: TextView? = null
    }

}
