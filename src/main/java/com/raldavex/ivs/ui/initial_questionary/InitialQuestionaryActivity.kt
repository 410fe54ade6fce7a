/*
 * Loads a questionnaire through one view model, shows its questions in a list, and posts the
 * user's answers through a second view model. onCreate starts the load and observes both LiveData
 * streams, which toggle the shared loading overlay. A successful load goes to renderQuestionary,
 * which fills the adapter and the questions list and reveals the save button. sendQuestionary
 * builds the request from that list, and any send outcome or the close button ends the screen with
 * RESULT_OK.
 */
package com.raldavex.ivs.ui.initial_questionary

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.ui.initial_questionary.adapters.InitialQuestionaryAdapter
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs.viewmodel.InitialQuestionaryViewModel
import com.raldavex.ivs.viewmodel.SendInitialQuestionaryViewModel
import com.raldavex.ivs_core.data.network.model.ApiQuestionayResponse
import com.raldavex.ivs_core.data.network.model.QuestionaryResponse
import com.raldavex.ivs_core.domain.model.Question
import com.raldavex.ivs_core.domain.model.Questionary
import com.raldavex.ivs_core.domain.model.QuestionaryResult
import org.koin.androidx.scope.getOrCreateScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class InitialQuestionaryActivity : AppCompatActivity() {

    private val initialQuestionaryViewModel: InitialQuestionaryViewModel by viewModel()
    private val sendQuestionaryViewModel: SendInitialQuestionaryViewModel by viewModel()

    private val initialquestionaryAdapter: InitialQuestionaryAdapter by getOrCreateScope().inject()
    private lateinit var questionaryResponse: QuestionaryResponse

    /**
     * Holds the questions from the last successful load and stays empty until then, so a send made
     * earlier would post no answers.
     */
    private var questions: List<Question> = emptyList()
    /**
     * Counts failed loads and grows on every error, including those after the retry limit.
     */
    private var loadRetries = 0
    /**
     * super finishes this activity, and finishAffinity then also finishes the activities below it
     * in the task. Back therefore leaves the app's stack instead of returning a result, unlike the
     * close button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.initial_questionary_layout)
        // The button stays hidden until renderQuestionary shows it, so saving is only possible
        // after a successful load.
        findViewById<Button>(R.id.saveQuestionary).visibility = View.GONE
        // The load starts before the observer is attached, but LiveData hands its current value to
        // an observer once it becomes active, so an early result is still delivered.
        initialQuestionaryViewModel.loadInitialQuestionary()
        initialQuestionaryViewModel.questionaryLiveData.observe(this) {
            when (it) {
                is Result.Loading -> {
                    val overlay: FrameLayout = findViewById(R.id.pb_loading)
                    overlay.visibility = View.VISIBLE
                }

                is Result.Error -> {
                    it.message
                    // A load error starts another load at once, up to 3 times. After that the
                    // loading overlay is hidden, so the close button can be used.
                    if (loadRetries++ < 3) initialQuestionaryViewModel.loadInitialQuestionary()
                    else findViewById<FrameLayout>(R.id.pb_loading).visibility = View.GONE
                }

                is Result.Success -> {
                    renderQuestionary(it.data)
                }
            }
        }

        sendQuestionaryViewModel.questionaryResultLiveData.observe(this) {
            when (it) {
                is Result.Loading -> {
                    val overlay: FrameLayout = findViewById(R.id.pb_loading)
                    overlay.visibility = View.VISIBLE
                }

                is Result.Error -> {
                    it.message
                    // Error and success both finish with RESULT_OK, so the caller cannot tell from
                    // the result whether the answers were stored.
                    goInitialQuestionary()
                }

                is Result.Success -> {
                    val success = it.data
                    goInitialQuestionary()
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_questionary).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_questionary).adapter = initialquestionaryAdapter

        findViewById<Button>(R.id.saveQuestionary).setOnClickListener {
            sendQuestionary()
        }

        findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
           goInitialQuestionary()
        }
    }

    fun renderQuestionary(questionaryresponse: Questionary) {
        val overlay: FrameLayout = findViewById(R.id.pb_loading)
        overlay.visibility = View.GONE

        findViewById<Button>(R.id.saveQuestionary).visibility = View.VISIBLE
        // The adapter and the questions field get the same list, and edits reported by the adapter
        // arrive through clickListener.
        initialquestionaryAdapter.collection = questionaryresponse.questions
        questions = questionaryresponse.questions
        initialquestionaryAdapter.clickListener = { data, position ->
            replaceQuestion(data, position)
        }
    }

    private fun replaceQuestion(data: Question, position: Int) {
        questions.toTypedArray()[position] = data
    }

    private fun sendQuestionary() {
        var response: ArrayList<ApiQuestionayResponse> = arrayListOf()
        // Each send builds a fresh request with a fixed questionnaire code, a null second field
        // and a new empty answers list.
        questionaryResponse = QuestionaryResponse(
            "C_INICIAL",
            null,
            response
        )

        questionaryResponse.answers.clear()

        // For each answer, the sent value starts as the answer's value. If one of its options has
        // a code equal to the answer's code, that option's value is used instead, or the code when
        // that value is null. For example, code B among options A and B sends B's value. Answers
        // whose own value is null are left out even when an option matched.
        questions.forEach { question ->
            question.answers.map {
                var value = it.value
                val selectedOption = (it.options?.find { option -> option.code == it.code })
                if (selectedOption != null) {
                    value =
                        it.options?.first { option -> option.code == it.code }?.value ?: it.code
                }
                if (it.value != null) questionaryResponse.answers.add(
                    ApiQuestionayResponse(
                        question.code,
                        question.statement,
                        it.code,
                        it.type,
                        it.value,
                        value,
                        it.label ?: ""
                    )
                )
            }
        }
        // The outcome comes back through questionaryResultLiveData, observed in onCreate.
        sendQuestionaryViewModel.sendQuestionaryAnswers(
            Utils().getAuthorizationHeader(),
            questionaryResponse
        )
    }

    /**
     * Shared by the close button and both send outcomes.
     */
    fun goInitialQuestionary() {
        setResult(RESULT_OK)
        finish()
    }
}
