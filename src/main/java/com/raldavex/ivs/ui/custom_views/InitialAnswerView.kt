/*
 * Renders one answer of a questionnaire question as a custom view and writes the user's input back
 * into the shared Question and QuestionAnswer objects. bind must be called first: it stores the
 * question, the answer at the given index and the listener, then inflates one of three layouts by
 * answer type. The layouts are a spinner with a popup list, a text or date field, or up to four
 * image-topped choice buttons. Every edit, pick or click updates the answer's value and calls
 * onQuestionSelected with the question and the stored position.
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
import android.widget.ListPopupWindow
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
import com.raldavex.ivs_core.extension.setEnabledState
import com.raldavex.ivs_core.extension.setInputTypeFor
import com.raldavex.ivs_core.extension.setMaxLength
import com.raldavex.ivs_core.extension.setSpinnerItems
import com.raldavex.ivs_core.extension.showDatePicker
import com.raldavex.ivs_core.extension.visible
import com.raldavex.ivs_core.extension.listeners.QuestionListener
import kotlinx.android.synthetic.main.questionary_view_edit_text.view.*
import kotlinx.android.synthetic.main.questionary_view_radio_button.view.*
import kotlinx.android.synthetic.main.questionary_view_spinner.view.*

class InitialAnswerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
){

    // Set only in bind; reading any of these lateinit fields before bind throws
    // UninitializedPropertyAccessException.
    lateinit var answer: QuestionAnswer
    lateinit var question: Question
    lateinit var itemClick : QuestionListener
    // Index of the bound answer inside question.answers, also passed back to the listener on every
    // change.
    var position: Int = 0
    // Set to true only in bind, from the dependency flag; nothing here sets it back to false.
    private var highlighted: Boolean = false

    /*
    Function that sets the text of the dietary profile buttons according to the values
    of the "options" array
    * */
    private fun setRadioButtonText(values: List<QuestionOption>){

        // Only the first four options get a button; any further options are skipped because no
        // branch matches index 4 or above.
        for (i in values){
            val index = values.indexOf(i)

            when(index){

                0 ->{
                    btnOneQuestionView.text = i.option
                }
                1 ->{
                    btnTwoQuestionView.text = i.option
                }
                2 ->{
                    btnThreeQuestionView.text = i.option
                }
                3 ->{
                    btnFourQuestionView.text = i.option
                }
            }
        }
    }

    // The highlight flag is set before any layout is inflated because applyButtonBackground and
    // clearEditText read it during setup.
    fun bind(mQuestion: Question, position: Int, itemClick: QuestionListener){

        // The same index selects the answer here and is reported back through the listener.
        answer= mQuestion.answers[position]
        this.question = mQuestion
        this.itemClick = itemClick
        this.position = position

        if(question.hasDependency == "1")
            highlighted = true

        //If question is required, its answer is enabled
        if(question.required == "1"){
            // An enabled answer later lets showSpinnerPopup recompute the question's required flag
            // from the answers' values.
            answer.enabled = true
        }

        when(answer.type){
            Constant.QuestionAdapter.radioType ->{
                // Each branch inflates its layout into this view, so the synthetic view references
                // used by the setup methods exist only for that layout; an unmatched type inflates
                // nothing.
                LayoutInflater.from(context).inflate(R.layout.questionary_view_spinner, this, true)
                setupSpinner()
            }
            Constant.QuestionAdapter.decimalNumberType,
            Constant.QuestionAdapter.integerNumberType,
            Constant.QuestionAdapter.timeType,
            Constant.QuestionAdapter.sliderType,
            Constant.QuestionAdapter.durationType,
            Constant.QuestionAdapter.textType ->{
                LayoutInflater.from(context).inflate(R.layout.questionary_view_edit_text, this, true)
                clearEditText()
                configureEditText()
            }
            Constant.QuestionAdapter.dateType ->{
                LayoutInflater.from(context).inflate(R.layout.questionary_view_edit_text, this, true)
                editTextListener()
            }
            Constant.QuestionAdapter.dropdownChoiceType ->{
                LayoutInflater.from(context).inflate(R.layout.questionary_view_radio_button, this, true)
                applyButtonBackground()
                setupRadioButtons()
                setupButtonClicks()

            }
        }
    }

    // The layout has four buttons, and with four or more options all stay visible. With 3, the
    // fourth is invisible but keeps its space. With 2, the third and fourth are gone. With 1, the
    // second is invisible and the third and fourth are gone. A null count changes nothing.
    private fun setButtonCountVisibility(optionsCount: Int?){

        if(optionsCount != null){

            if(optionsCount in 1..3){
                if(optionsCount == 3)
                    btnFourQuestionView.invisible()
                else {
                    if(optionsCount == 1){
                        btnTwoQuestionView.invisible()
                    }
                    btnThreeQuestionView.gone()
                    btnFourQuestionView.gone()
                }
            }
        }
    }

    /*
    Function which gets a Drawable image stored in Drawable folder and returns it
    */
    private fun getImageDrawable(imageCode: String?): Drawable? {

        // Unknown or null codes return null before any lookup, and setImageDrawable(null) then
        // leaves the image view empty.
        var icon: Int

        when(imageCode){
            Constant.QuestionAdapter.Image.dietap01Image ->{
                icon = R.drawable.ic_ensalada
            }
            Constant.QuestionAdapter.Image.dietap02Image ->{
                icon = R.drawable.ic_salmon
            }
            Constant.QuestionAdapter.Image.dietap03Image ->{
                icon = R.drawable.ic_pollo
            }
            Constant.QuestionAdapter.Image.dietap04Image ->{
                icon = R.drawable.ic_bacon
            }
            Constant.QuestionAdapter.Image.dietap05Image ->{
                icon = R.drawable.ic_croissant
            }
            Constant.QuestionAdapter.Image.dietap06Image ->{
                icon = R.drawable.ic_refresco
            }
            else -> return null
        }

        return ContextCompat.getDrawable(context, icon)
    }

    private fun configureEditText(){

        // The title is shown only for a non-null, non-empty statement, and the statement is
        // rendered as HTML.
        if(question.statement.isNullOrEmpty().not()){
            tvTitleEditText.visible()
            tvTitleEditText.text = Html.fromHtml(question.statement)
        }

        etQuestionView.hint = answer.unit

        // Each type in this branch gets its own input type.
        etQuestionView.setInputTypeFor(answer.type)
        // The maximum length comes from the bound answer's max.
        etQuestionView.setMaxLength(answer.max.toInt())

        etQuestionView.addTextChangedListener(object : TextViewBindingAdapter.AfterTextChanged, TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Looks up the first answer in the question whose code equals the bound answer's
                // code. first throws NoSuchElementException if no answer matches.
                val answerObj = question.answers.first{
                    answer.code == it.code
                }
                // Stores the raw text unchanged, so clearing the field stores an empty string.
                answerObj.value = s.toString()
                itemClick.onQuestionSelected(question, position)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /*
    Function which updates the state of the dietary preference buttons when a option is chosen
    * */
    private fun setButtonVisibility(value: Int){

        // Exactly one button is enabled and the other three are disabled; a value outside 0..3
        // changes nothing.
        when(value){

            //Case when the first option is chosen
            0 ->{
                setEnabledState(btnOneQuestionView, true)
                setEnabledState(btnTwoQuestionView, false)
                setEnabledState(btnThreeQuestionView, false)
                setEnabledState(btnFourQuestionView, false)
            }
            //Case when the second option is chosen
            1 ->{
                setEnabledState(btnOneQuestionView, false)
                setEnabledState(btnTwoQuestionView, true)
                setEnabledState(btnThreeQuestionView, false)
                setEnabledState(btnFourQuestionView, false)
            }
            //Case when the third option is chosen
            2 ->{
                setEnabledState(btnOneQuestionView, false)
                setEnabledState(btnTwoQuestionView, false)
                setEnabledState(btnThreeQuestionView, true)
                setEnabledState(btnFourQuestionView, false)
            }
            //Case when the fourth option is chosen
            3 ->{
                setEnabledState(btnOneQuestionView, false)
                setEnabledState(btnTwoQuestionView, false)
                setEnabledState(btnThreeQuestionView, false)
                setEnabledState(btnFourQuestionView, true)
            }
        }
    }

    private fun setupRadioButtons(){

        // Below Android N (API 24) the title is left as the layout defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tvTitle.text = Html.fromHtml(question.statement, Html.FROM_HTML_MODE_LEGACY)
        }

        setButtonCountVisibility(answer.options?.size)

        // The double-bang throws NullPointerException when the answer has no options, although the
        // visibility call before it accepts a null count.
        setRadioButtonText(answer.options!!)

        //Call to getImageDrawable function which returns the corresponding image drawable based on question code
        val drawable = getImageDrawable(question.code)
        ivRadio.setImageDrawable(drawable)
    }

    // The same blank-first list is built again in showSpinnerPopup, so popup positions line up
    // with spinner positions.
    private fun setupSpinner(){
        //Array to store the options that should appear on the spinner
        val choices: ArrayList<String> = arrayListOf()

        //Common item that must be on every spinner
        choices.add(" ")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tvSpinnerTitle.text = Html.fromHtml(question.statement, Html.FROM_HTML_MODE_LEGACY)
        }

        //fill the choices array with the options of the answer
        answer.options?.map{
            choices.add(it.option)
        }

        //fill our spinner object with the content from the array
        spAnswer.setSpinnerItems(choices)


        // Returning true consumes every touch, so the spinner's own dropdown never opens and only
        // the custom popup appears on release.
        spAnswer.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_UP){
               showSpinnerPopup()
            }
            true
        }
    }

    private fun editTextListener(){
        // The date picker fills the field, and the watcher below turns that text into the stored
        // value.
        etQuestionView.showDatePicker()

        if(question.statement.isNullOrEmpty().not()){
            tvTitleEditText.visible()
            tvTitleEditText.text = Html.fromHtml(question.statement)
        }

        etQuestionView.addTextChangedListener(object : TextViewBindingAdapter.AfterTextChanged, TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val answerObj = question.answers.first{
                    answer.code == it.code
                }
                // Appends a fixed midnight UTC time to whatever text the field holds: text "X" is
                // stored as "X 00:00:00Z", and an empty field is stored as " 00:00:00Z".
                answerObj.value = "$s 00:00:00Z"
                itemClick.onQuestionSelected(question, position)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun applyButtonBackground(){

        // Highlighted questions get the btnQuestionary color on all four buttons; other questions
        // keep the layout's background.
        if(highlighted){
            btnOneQuestionView.setBackgroundColor(ContextCompat.getColor(context, R.color.btnQuestionary))
            btnTwoQuestionView.setBackgroundColor(ContextCompat.getColor(context, R.color.btnQuestionary))
            btnThreeQuestionView.setBackgroundColor(ContextCompat.getColor(context, R.color.btnQuestionary))
            btnFourQuestionView.setBackgroundColor(ContextCompat.getColor(context, R.color.btnQuestionary))
        }
    }

    private fun clearEditText(){

        // Runs before configureEditText adds its watcher, so this reset does not notify the
        // listener.
        if(highlighted){
            etQuestionView.setText("")
        }
    }

    private fun setupButtonClicks(){

        // Captures the first option's text once, when the buttons are set up; a missing first
        // option yields the string "null".
        val dietProfileValue = answer.options?.get(0)?.option.toString()

        // Each click enables only its own button, stores that option's code as the answer value,
        // sets required to "0" and notifies the listener. On any of these clicks, options.get with
        // an index past the list size throws IndexOutOfBoundsException.
        btnOneQuestionView.setOnClickListener {
            setButtonVisibility(0)
            answer.options?.get(0)?.value = dietProfileValue
            answer.value = answer.options?.get(0)?.code
            question.required = "0"
            itemClick.onQuestionSelected(question, position)
        }

        btnTwoQuestionView.setOnClickListener {
            setButtonVisibility(1)
            answer.options?.get(1)?.value = dietProfileValue
            answer.value = answer.options?.get(1)?.code
            question.required = "0"
            itemClick.onQuestionSelected(question, position)
        }

        btnThreeQuestionView.setOnClickListener {
            setButtonVisibility(2)
            answer.options?.get(2)?.value = dietProfileValue
            answer.value = answer.options?.get(2)?.code
            question.required = "0"
            itemClick.onQuestionSelected(question, position)
        }

        btnFourQuestionView.setOnClickListener {
            setButtonVisibility(3)
            answer.options?.get(3)?.value = dietProfileValue
            answer.value = answer.options?.get(3)?.code
            question.required = "0"
            itemClick.onQuestionSelected(question, position)
        }
    }

    private fun showSpinnerPopup(){
        val choices: ArrayList<String> = arrayListOf()
        choices.add(" ")

        //fill the choices array with the options of the answer
        answer.options?.map{
            choices.add(it.option)
        }

        // A new popup is built on every touch release, reusing the spinner as its anchor.
        val popupWindow = ListPopupWindow(context)

        popupWindow.anchorView = spAnswer
        popupWindow.setAdapter(ListPopupWindowAdapter(context, choices))
        // The lambda's position is the list row, which shadows the view's position field; the
        // field is reached as this.position further down.
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            spAnswer.setSelection(position)
            popupWindow.dismiss()

            // Row 0 is the blank entry, so row p maps to option p - 1. Picking row 2 stores the
            // code of options[1], and picking row 0 stores an empty string.
            if(position != 0){

                val answerObj = question.answers.first{
                    answer.code == it.code
                }
                answerObj.value = answer.options?.get(position - 1)?.code
            }else{
                val answerObj = question.answers.first{
                    answer.code == it.code
                }
                answerObj.value = ""
            }

            //When the answer is enabled, the question is required as soon as any of its answers has a value
            if(answer.enabled){
                // Counts a value only if it is non-null and non-empty, so the empty string stored
                // for the blank row does not count.
                val anyAnswerNotEmpty: Boolean = question.answers.any{ it.value.isNullOrEmpty().not()
                }
                if(anyAnswerNotEmpty)
                    question.required = "1"
                else
                    question.required = "0"
            }


            // Reports the view's index, not the popup row chosen.
            itemClick.onQuestionSelected(question, this.position)
        }
        popupWindow.show()
    }
}
