/*
 * Lets the user type one number for each child indicator and collects the entries in a SparseArray
 * keyed by row position. Each row's text watcher writes or removes its entry and then calls
 * valueListener. A focus listener checks the number against the indicator's range and shows an
 * error on the input layout. Owners read answers to get what was typed.
 */
package com.raldavex.ivs.ui.indicators.adapters

import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs_core.data.network.model.ApiIndicatorAnswerResponse
import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.ChildrenIndicator
import com.raldavex.ivs_core.extension.currentDateString
import com.raldavex.ivs_core.extension.inflateLayout
import com.raldavex.ivs_core.extension.setInputTypeFor
import com.google.android.material.textfield.TextInputLayout
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

class NoQuestionaryAdapter : RecyclerView.Adapter<NoQuestionaryAdapter.ViewHolder>() {

    private var collectionDelegate: ReadWriteProperty<NoQuestionaryAdapter, List<ChildrenIndicator>> =
            Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    var collection: List<ChildrenIndicator> by collectionDelegate
    /**
     * Entries are keyed by adapter position, so they match the rows only while collection keeps
     * its order; replacing collection does not clear them.
     */
    var answers = SparseArray<ApiIndicatorAnswerResponse>()
    /**
     * Runs after each user edit in any row, once answers has been updated.
     */
    var valueListener: () -> Unit = { }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(collection[position], answers, valueListener)
    }


    override fun getItemCount() = collection.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = parent.inflateLayout(R.layout.no_questionary_layout)
        return ViewHolder(itemView)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The watcher is kept so the next bind can remove it; otherwise recycled rows would
         * collect watchers that write entries with an earlier indicator's code.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(childrenIndicator: ChildrenIndicator, data: SparseArray<ApiIndicatorAnswerResponse>,
                 valueListener: () -> Unit) {
            itemView.findViewById<EditText>(R.id.etIndicatorNoQuestionary)
                    .setInputTypeFor(Constant.QuestionAdapter.decimalNumberType)
            itemView.findViewById<EditText>(R.id.etIndicatorNoQuestionary).hint = childrenIndicator.indicatorName + " " + childrenIndicator.unity
            // The old watcher is removed before setText, so filling in the stored answer neither
            // writes back into data nor calls valueListener.
            textWatcher?.let { itemView.findViewById<EditText>(R.id.etIndicatorNoQuestionary).removeTextChangedListener(it) }
            itemView.findViewById<EditText>(R.id.etIndicatorNoQuestionary).setText(data[adapterPosition]?.answer)
            val watcher = object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    itemView.findViewById<TextInputLayout>(R.id.text_input_layout).error = null
                    if (!charSequence.isNullOrEmpty()) {
                        val indicatorAnswer = ApiIndicatorAnswerResponse(
                                childrenIndicator.indicatorCode,
                                charSequence.toString(),
                                "".currentDateString(),
                                childrenIndicator.unity)
                        // append replaces any entry already at this key; adapterPosition is read
                        // when the user types, not when the row was bound.
                        data.append(adapterPosition, indicatorAnswer)
                    } else if (data[adapterPosition] != null) {
                        data.remove(adapterPosition)
                    }
                    valueListener()
                }

            }
            textWatcher = watcher
            itemView.findViewById<EditText>(R.id.etIndicatorNoQuestionary).addTextChangedListener(watcher)
            itemView.findViewById<EditText>(R.id.etIndicatorNoQuestionary).onFocusChangeListener =
                    object : View.OnFocusChangeListener {
                        override fun onFocusChange(v: View, hasFocus: Boolean) {
                            val editText = v.findViewById<EditText>(R.id.etIndicatorNoQuestionary)
                            if (editText.text != null && editText.text.isNotEmpty()) {
                                val value = editText.text.toString().toDoubleOrNull()
                                // Both bounds are exclusive, and a comma is accepted as the
                                // decimal separator; with min "0" and max "100", both 0 and 100
                                // are errors while 50 is not, and text that does not parse is an
                                // error too.
                                if (value == null || value <= childrenIndicator.minValue.replace(",", ".").toFloat()
                                        || value >= childrenIndicator.maxValue.replace(",", ".").toFloat()) {
                                            itemView.findViewById<TextInputLayout>(R.id.text_input_layout).error = "El valor debe estar comprendido entre ${childrenIndicator.minValue.replace(",", ".").toFloat().toInt()} y ${childrenIndicator.maxValue.replace(",", ".").toFloat().toInt()}"
                                }
                            } else
                                itemView.findViewById<TextInputLayout>(R.id.text_input_layout).error = null
                        }
                    }


        }
    }
}
