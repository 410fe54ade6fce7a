/*
 * Shows MULTI_TEXT questions in the same card layout as the plain multi variant, but with the
 * heading row hidden. onViewCreated binds the views and the continue button, builds the list
 * through refreshLayout and then defers to the parent, which hides the button when at most one
 * answer is allowed. refreshLayout creates a fresh text adapter over statementResponses each time.
 * updateLayout pushes the current list into the adapter that already exists.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.MultiStatementAdapter;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.MultiTextAdapter;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.enums.QuestionType;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.utils.DividerItemDecoration;

public class MultiTextAnswerStatementInputFragment extends GenericMultiAnswerStatementInputFragment {

    /**
     * The inflated root view; refreshLayout and updateLayout skip their work while it is null,
     * which holds until onViewCreated.
     */
    public View multiCard;
    public RelativeLayout rvMultiPregunta;
    public LinearLayout lyCardSymptomHead;

    /**
     * Holds the text adapter that refreshLayout creates.
     */
    public MultiStatementAdapter multiStatementAdapter;
    public View btContinue;

    @Override
    public boolean canGetInputForStatement(StatementVO st) {
        return st.getQuestionTypeEnum() == QuestionType.MULTI_TEXT;
    }

    @Override
    public boolean shouldHideKeyboard() {return true;}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_card_multipregunta, container, false);
    }

    @Override
    public void hideControlsForMax1Selected() {
        btContinue.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        multiCard = view;
        rvMultiPregunta = (RelativeLayout) multiCard.findViewById(R.id.rlMultiPregunta);
        recyclerViewMultiRespuesta = (RecyclerView) multiCard.findViewById(R.id.rvMultiRespuesta);
        btContinue = multiCard.findViewById(R.id.btContinue);
        lyCardSymptomHead = (LinearLayout) multiCard.findViewById(R.id.lyCardSymptomHead);
        // The heading row stays hidden for text questions, and refreshLayout here never shows it.
        lyCardSymptomHead.setVisibility(View.GONE);

        btContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A valid answer is submitted and the button disabled so a second tap cannot
                // submit again; otherwise the dialog reports the minimum or maximum that was
                // missed.
                if (isStatementAnswerOk()) {
                    statementWasAnsweredWith(statementResponses);
                    btContinue.setEnabled(false);
                }
                else {
                    showStatementError();
                }

            }
        });

        btContinue.setEnabled(true);
        rvMultiPregunta.setVisibility(View.VISIBLE);
        // Built before super.onViewCreated so that btContinue is assigned when the parent may hide
        // it.
        refreshLayout();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshLayout() {
        if (multiCard != null) {
            // A new adapter on every refresh, created through the app singleton with this fragment
            // and the statement.
            multiStatementAdapter = MediktorApp.getInstance().getNewInstance(MultiTextAdapter.class, new Object[]{this, statement});
            multiStatementAdapter.setItems(statementResponses);

            recyclerViewMultiRespuesta.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewMultiRespuesta.setHasFixedSize(false);
            recyclerViewMultiRespuesta.setNestedScrollingEnabled(false);
            recyclerViewMultiRespuesta.setAdapter(multiStatementAdapter);

            // The guard keeps a single divider across repeated refreshes.
            if (recyclerViewMultiRespuesta.getItemDecorationCount() == 0) {
                recyclerViewMultiRespuesta.addItemDecoration(new DividerItemDecoration(MediktorCoreApp.getInstance().getAppContext(), R.drawable.divider));
            }

            multiStatementAdapter.notifyDataSetChanged();

            // Attaches the scroll listener and reports the bottom at once if every item already
            // fits.
            newAdapterWasSet();
        }
    }

    @Override
    public void updateLayout() {
        if (multiCard != null) {
            // Reuses the adapter from refreshLayout, which onViewCreated always runs first.
            multiStatementAdapter.setItems(statementResponses);
            multiStatementAdapter.notifyDataSetChanged();
        }
    }

}
