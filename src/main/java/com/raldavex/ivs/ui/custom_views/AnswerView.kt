/*
 * Shows one answer of a questionnaire question and writes the user's input back into the shared
 * Question model. A caller builds the view and then calls bind. bind picks the answer at the given
 * index, inflates one of three layouts (four option buttons, a text field or a spinner) according
 * to the answer type, and wires listeners for it. Each listener edits the same Question and
 * QuestionAnswer objects passed to bind, may update the question's required flag, and then reports
 * the whole question with this view's position through onQuestionSelected. Child views are looked
 * up through findCachedView, which keeps each found view in a map.
 */
package com.raldavex.ivs.ui.custom_views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.TextViewBindingAdapter

import com.raldavex.ivs.R
import com.raldavex.ivs_core.domain.Constant
import com.raldavex.ivs_core.domain.model.Question
import com.raldavex.ivs_core.domain.model.QuestionAnswer
import com.raldavex.ivs_core.domain.model.QuestionOption
import com.raldavex.ivs_core.extension.gone
import com.raldavex.ivs_core.extension.invisible
import com.raldavex.ivs_core.extension.setInputTypeFor
import com.raldavex.ivs_core.extension.setSpinnerItems
import com.raldavex.ivs_core.extension.showDatePicker
import com.raldavex.ivs_core.extension.styleAsClickedQuestion
import com.raldavex.ivs_core.extension.visible
import com.raldavex.ivs_core.extension.listeners.QuestionListener
import com.google.android.material.textfield.TextInputLayout

class AnswerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by bind when the question has a dependency and never cleared afterwards. While true, the
     * four option buttons are tinted and the text field is emptied right after inflation.
     */
    private var highlight = false

    // Caches child views looked up by id
    private var viewCache: HashMap<Int, View>? = null

    /**
     * These fields are assigned only in bind. The setup helpers and listeners read them, so they
     * must run after those assignments, as bind's own order ensures.
     */
    lateinit var answer: QuestionAnswer
    lateinit var question: Question
    lateinit var itemClick: QuestionListener
    var position: Int = 0

    /**
     * Writes the text of the first four options onto the buttons by list index. Options past the
     * fourth get no button, and a null list throws at the !! assertion.
     */
    private fun setRadioButtonText(listItems: List<QuestionOption>?) {
        listItems!!.forEach {
            when (listItems.indexOf(it)) {
                0 -> (findCachedView(R.id.btnOneQuestionView) as Button).text = it.option
                1 -> (findCachedView(R.id.btnTwoQuestionView) as Button).text = it.option
                2 -> (findCachedView(R.id.btnThreeQuestionView) as Button).text = it.option
                3 -> (findCachedView(R.id.btnFourQuestionView) as Button).text = it.option
            }
        }
    }

    /**
     * Order matters here: the fields and highlight are set before inflating because the helpers
     * read them. The helpers run after inflation because findCachedView only finds children that
     * are already added. Each call inflates with attachToRoot true, adding the layout's children
     * to this view.
     */
    fun bind(mQuestion: Question, positionView: Int, itemClick: QuestionListener) {
        this.answer = mQuestion.answers[positionView]
        this.question = mQuestion
        this.itemClick = itemClick
        this.position = positionView
        // Only the exact string "1" turns highlighting on; any other value leaves it unchanged.
        if (this.question.hasDependency.equals("1")) highlight = true
        // Marking the answer enabled is what later lets the text watcher and the spinner popup
        // recompute question.required. For answers that are not enabled, input never changes that
        // flag.
        if (this.question.required.equals("1")) this.answer.enabled = true
        // An answer type not listed below inflates nothing, leaving the view empty.
        when (this.answer.type) {
            Constant.QuestionAdapter.radioType -> {
                LayoutInflater.from(context).inflate(R.layout.questionary_view_radio_button, this, true)
                applyButtonColors()
                setupRadioLayout()
                setupButtonListeners()
            }
            // All these types share the edit-text layout; only setInputTypeFor, called from
            // setupEditText, tells them apart.
            Constant.QuestionAdapter.decimalNumberType,
            Constant.QuestionAdapter.integerNumberType,
            Constant.QuestionAdapter.timeType,
            Constant.QuestionAdapter.sliderType,
            Constant.QuestionAdapter.durationType,
            Constant.QuestionAdapter.textType -> {
                LayoutInflater.from(context).inflate(R.layout.questionary_view_edit_text, this, true)
                clearEditText()
                setupEditText()
            }
            // Dates reuse the edit-text layout but skip clearEditText and attach a date picker to
            // the field.
            Constant.QuestionAdapter.dateType -> {
                LayoutInflater.from(context).inflate(R.layout.questionary_view_edit_text, this, true)
                setupEditText()
                setupTextInput()
            }
            Constant.QuestionAdapter.dropdownChoiceType -> {
                LayoutInflater.from(context).inflate(R.layout.questionary_view_spinner, this, true)
                setupSpinner()
            }
        }

    }

    /**
     * Without a dependency the buttons keep the colours set in the layout.
     */
    private fun applyButtonColors() {
        if (highlight) {
            (findCachedView(R.id.btnOneQuestionView) as Button).setBackgroundColor(ContextCompat.getColor(context, R.color.btnQuestionary))
            (findCachedView(R.id.btnTwoQuestionView) as Button).setBackgroundColor(ContextCompat.getColor(context, R.color.btnQuestionary))
            (findCachedView(R.id.btnThreeQuestionView) as Button).setBackgroundColor(ContextCompat.getColor(context, R.color.btnQuestionary))
            (findCachedView(R.id.btnFourQuestionView) as Button).setBackgroundColor(ContextCompat.getColor(context, R.color.btnQuestionary))
        }
    }

    private fun clearEditText() {
        if (highlight) (findCachedView(R.id.etQuestionView) as EditText).setText("")
    }

    /**
     * Hides the buttons beyond the number of options. INVISIBLE keeps a view's space while GONE
     * removes it. With 1 option, button two still holds its place and three and four collapse.
     * With 3 options, button four stays as an empty slot. A count of 4, any other number, or null
     * hides nothing.
     */
    private fun showButtonsForCount(count: Int?) {
        when (count) {
            1 -> {
                (findCachedView(R.id.btnTwoQuestionView) as Button).invisible()
                (findCachedView(R.id.btnThreeQuestionView) as Button).gone()
                (findCachedView(R.id.btnFourQuestionView) as Button).gone()
            }
            2 -> {
                (findCachedView(R.id.btnThreeQuestionView) as Button).gone()
                (findCachedView(R.id.btnFourQuestionView) as Button).gone()
            }
            3 -> (findCachedView(R.id.btnFourQuestionView) as Button).invisible()
        }
    }

    /**
     * Each button stores its option's text into that option's value, puts the option's code into
     * answer.value, clears question.required and notifies the listener. Button one's text is read
     * once here at bind time, while the other three read it at click time. Both give the same text
     * as long as the options list is not changed between bind and click.
     */
    private fun setupButtonListeners() {
        val selectedValue = this.answer.options?.get(0)?.option.toString()

        (findCachedView(R.id.btnOneQuestionView) as Button).setOnClickListener {
            selectOption(0)
            this.answer.options?.get(0)?.value = selectedValue
            this.answer.value = this.answer.options?.get(0)?.code
            // Any choice satisfies the question, whether or not its answer is enabled.
            this.question.required = "0"
            itemClick.onQuestionSelected(question, this.position)
        }

        (findCachedView(R.id.btnTwoQuestionView) as Button).setOnClickListener {
            selectOption(1)
            this.answer.options?.get(1)?.value = this.answer.options?.get(1)?.option.toString()
            this.answer.value = this.answer.options?.get(1)?.code
            this.question.required = "0"
            itemClick.onQuestionSelected(question, this.position)
        }

        (findCachedView(R.id.btnThreeQuestionView) as Button).setOnClickListener {
            selectOption(2)
            this.answer.options?.get(2)?.value = this.answer.options?.get(2)?.option.toString()
            this.answer.value = this.answer.options?.get(2)?.code
            this.question.required = "0"
            itemClick.onQuestionSelected(question, this.position)
        }

        (findCachedView(R.id.btnFourQuestionView) as Button).setOnClickListener {
            selectOption(3)
            this.answer.options?.get(3)?.value = this.answer.options?.get(3)?.option.toString()
            this.answer.value = this.answer.options?.get(3)?.code
            this.question.required = "0"
            itemClick.onQuestionSelected(question, this.position)
        }
    }

    /**
     * Exactly one button is styled as chosen and the other three as not chosen. An index outside 0
     * to 3 leaves every style as it is.
     */
    private fun selectOption(index: Int) {
        when (index) {
            0 -> {
                (findCachedView(R.id.btnOneQuestionView) as Button).styleAsClickedQuestion(true)
                (findCachedView(R.id.btnTwoQuestionView) as Button).styleAsClickedQuestion(false)
                (findCachedView(R.id.btnThreeQuestionView) as Button).styleAsClickedQuestion(false)
                (findCachedView(R.id.btnFourQuestionView) as Button).styleAsClickedQuestion(false)
            }
            1 -> {
                (findCachedView(R.id.btnOneQuestionView) as Button).styleAsClickedQuestion(false)
                (findCachedView(R.id.btnTwoQuestionView) as Button).styleAsClickedQuestion(true)
                (findCachedView(R.id.btnThreeQuestionView) as Button).styleAsClickedQuestion(false)
                (findCachedView(R.id.btnFourQuestionView) as Button).styleAsClickedQuestion(false)
            }
            2 -> {
                (findCachedView(R.id.btnOneQuestionView) as Button).styleAsClickedQuestion(false)
                (findCachedView(R.id.btnTwoQuestionView) as Button).styleAsClickedQuestion(false)
                (findCachedView(R.id.btnThreeQuestionView) as Button).styleAsClickedQuestion(true)
                (findCachedView(R.id.btnFourQuestionView) as Button).styleAsClickedQuestion(false)
            }
            3 -> {
                (findCachedView(R.id.btnOneQuestionView) as Button).styleAsClickedQuestion(false)
                (findCachedView(R.id.btnTwoQuestionView) as Button).styleAsClickedQuestion(false)
                (findCachedView(R.id.btnThreeQuestionView) as Button).styleAsClickedQuestion(false)
                (findCachedView(R.id.btnFourQuestionView) as Button).styleAsClickedQuestion(true)
            }
        }
    }

    /**
     * The HTML title is set only on API 24 and up, where the FROM_HTML_MODE_LEGACY overload
     * exists; on older versions the title keeps the layout's text.
     */
    private fun setupRadioLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (findCachedView(R.id.tvTitle) as AppCompatTextView).text = Html.fromHtml(this.question.statement, Html.FROM_HTML_MODE_LEGACY)
        }
        // Extra buttons are hidden before the option texts are written, and the image is chosen
        // from the question code, not the answer.
        showButtonsForCount(this.answer.options?.size)
        setRadioButtonText(this.answer.options)
        (findCachedView(R.id.ivRadio) as ImageView).setImageDrawable(getImageDrawable(this.question.code))
    }

    /**
     * Maps a question code to one of six drawables. Any other code, or null, yields null, which
     * clears the image.
     */
    private fun getImageDrawable(imageType: String?): Drawable? {
        return when (imageType) {
            Constant.QuestionAdapter.Image.dietap01Image -> ContextCompat.getDrawable(context, R.drawable.ic_ensalada)
            Constant.QuestionAdapter.Image.dietap02Image -> ContextCompat.getDrawable(context, R.drawable.ic_salmon)
            Constant.QuestionAdapter.Image.dietap03Image -> ContextCompat.getDrawable(context, R.drawable.ic_pollo)
            Constant.QuestionAdapter.Image.dietap04Image -> ContextCompat.getDrawable(context, R.drawable.ic_bacon)
            Constant.QuestionAdapter.Image.dietap05Image -> ContextCompat.getDrawable(context, R.drawable.ic_croissant)
            Constant.QuestionAdapter.Image.dietap06Image -> ContextCompat.getDrawable(context, R.drawable.ic_refresco)
            else -> null
        }
    }

    /**
     * The list starts with a blank entry at index 0, so option i appears at spinner position i +
     * 1.
     */
    private fun setupSpinner() {
        val spinnerList = mutableListOf<String>()
        spinnerList.add(" ")
        this.answer.options?.map { a ->
            spinnerList.add(a.value)
        }
        val spinner = findCachedView(R.id.spAnswer) as Spinner
        spinner.setSpinnerItems(spinnerList)

        (findCachedView(R.id.spAnswer) as Spinner).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showSpinnerPopup()
            }
            // Returning true consumes every touch, so the spinner's own dropdown never opens. Only
            // the custom popup is shown, once each time the finger lifts.
            true
        }
    }

    private fun setupEditText() {
        // The title is filled only for a non-empty statement; otherwise the title view keeps its
        // visibility from the layout.
        if (!this.question.statement.isNullOrEmpty()) {
            (findCachedView(R.id.tvTitleEditText) as TextView).visible()
            (findCachedView(R.id.tvTitleEditText) as TextView).text = Html.fromHtml(this.question.statement)
        }
        (findCachedView(R.id.etQuestionView) as EditText).hint = this.answer.unit
        (findCachedView(R.id.etQuestionView) as EditText).setInputTypeFor(this.answer.type)
        (findCachedView(R.id.etQuestionView) as EditText).addTextChangedListener(object : TextViewBindingAdapter.AfterTextChanged, TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The edited answer is found by code inside question.answers. If no answer shares
                // that code, first throws NoSuchElementException. A null Editable is stored as the
                // string "null".
                question.answers.first { e -> answer.code == e.code }.value = s.toString()
                // Example: a question whose answers hold "5" and "" stays required ("1") until the
                // second one is filled.
                if (answer.enabled) {
                    // Still required while any answer is empty
                    question.required = if (question.answers.any { a -> a.value.isNullOrEmpty() }) "1" else "0"
                }
                // Runs after every edit, so the listener is told about each keystroke. The watcher
                // is added after clearEditText, so that initial clearing does not trigger it.
                itemClick.onQuestionSelected(question, position)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any typing removes a range error shown by the focus listener below.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (findCachedView(R.id.text_input_layout_questionary) as TextInputLayout).error = null
            }
        })

        (findCachedView(R.id.etQuestionView) as EditText).setOnFocusChangeListener { view, hasFocus ->
            val number = (view.findViewById<EditText>(R.id.etQuestionView))
            // Runs both when the field gains focus and when it loses it. An empty field clears any
            // error instead of checking.
            if (!number.text.isNullOrEmpty()) {
                // A comma decimal separator is accepted: "1,5" is read as 1.5. If a bound or the
                // typed text cannot be parsed, no range check is made.
                val min = question.answers[position].min.replace(",", ".").toFloatOrNull()
                val max = question.answers[position].max.replace(",", ".").toFloatOrNull()
                // The typed text gets no comma replacement, so "1,5" typed into the field does not
                // parse and the check is skipped.
                val typed = number.text.toString().toDoubleOrNull()
                if (min == null || max == null || typed == null) return@setOnFocusChangeListener
                // Both bounds are exclusive: a value equal to min or max is flagged too. Example:
                // min "1,5" and max "10" parse to 1.5 and 10. Typing 10 then shows the error with
                // the bounds printed as 1 and 10, because toInt truncates 1.5.
                when {
                    typed <= min ->
                        (findCachedView(R.id.text_input_layout_questionary) as TextInputLayout).error = "El valor debe estar comprendido entre ${min.toInt()} y ${max.toInt()}"
                    typed >= max ->
                        (findCachedView(R.id.text_input_layout_questionary) as TextInputLayout).error = "El valor debe estar comprendido entre ${min.toInt()} y ${max.toInt()}"
                    else ->
                        return@setOnFocusChangeListener
                }
            } else {
               (findCachedView(R.id.text_input_layout_questionary) as TextInputLayout).error = null
            }
        }
    }

    /**
     * Date answers delegate the picking to the showDatePicker extension on the field.
     */
    private fun setupTextInput() {
        (findCachedView(R.id.etQuestionView) as EditText).showDatePicker()
    }

    /**
     * The list is rebuilt on each open from the current option values. It has the same blank first
     * entry as setupSpinner, so popup positions match spinner positions.
     */
    private fun showSpinnerPopup() {
        val spinnerList = mutableListOf<String>()
        spinnerList.add(" ")
        this.answer.options?.map { a ->
            spinnerList.add(a.value)
        }
        val adapterPopup = ListPopupWindowAdapter(context, spinnerList)
        val popup = ListPopupWindow(context)
        popup.anchorView = findCachedView(R.id.spAnswer) as Spinner
        popup.setAdapter(adapterPopup)
        popup.setOnItemClickListener { _, _, position, _ ->
            (findCachedView(R.id.spAnswer) as Spinner).setSelection(position)
            popup.dismiss()

            // Position 0 is the blank entry and clears the answer. Any other position p stores the
            // code of option p - 1. For example, with options A and B, picking position 2 stores
            // B's code.
            if (position != 0) {
                this.question.answers.first { f -> this.answer.code == f.code }.value = this.answer.options?.get(position - 1)?.code
            } else {
                this.question.answers.first { f -> this.answer.code == f.code }.value = ""
            }

            // As in the text watcher, only enabled answers recompute required, which stays "1"
            // while any answer of the question is empty.
            if (this.answer.enabled) {
                // Still required while any answer is empty
                this.question.required = if (this.question.answers.any { a -> a.value.isNullOrEmpty() }) "1" else "0"
            }
            // this@AnswerView is needed because the lambda's own position parameter shadows the
            // field.
            itemClick.onQuestionSelected(question, this@AnswerView.position)
        }
        popup.show()
    }

    /**
     * Creates the map on first use. After that, a view found once is returned from the map without
     * searching the hierarchy again.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var targetView: View? = viewCache!![id]
        if (targetView != null) {
            return targetView
        } else {
            targetView = this.findViewById(id)
            viewCache!![id] = targetView
            return targetView
        }
    }

}
