/*
 * Shows a plain multi-answer statement as a vertical list under a row of two column headings,
 * using the card layout it shares with the text variant. onViewCreated binds the views and the
 * continue button, calls refreshLayout and only then hands over to the parent, which may hide the
 * button when at most one answer is allowed. refreshLayout builds a fresh adapter over
 * statementResponses each time. updateLayout only pushes the current list into the existing
 * adapter.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.MultiStatementAdapter;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.enums.QuestionType;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.utils.DividerItemDecoration;

public class MultiAnswerStatementInputFragment extends GenericMultiAnswerStatementInputFragment {
    /**
     * The inflated root view; it stays null until onViewCreated, and while it is null
     * refreshLayout and updateLayout do nothing.
     */
    public View multiCard;
    public RelativeLayout rvMultiPregunta;
    public LinearLayout lyCardSymptomHead;
    public MultiStatementAdapter multiStatementAdapter;
    public TextView textView3;
    public TextView textView4;
    public View btContinue;

    @Override
    public boolean canGetInputForStatement(StatementVO st) {
        // Handles MULTI questions only; the image and text question types go to the sibling
        // fragments.
        return st.getQuestionTypeEnum() == QuestionType.MULTI;
    }

    @Override
    public boolean shouldHideKeyboard() {return true;}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_card_multipregunta, container, false);
    }

    @Override
    public void hideControlsForMax1Selected() {
        btContinue.setVisibility(View.GONE);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-enabled on resume because a successful submit disables it to block a second tap.
        btContinue.setEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        multiCard = view;
        rvMultiPregunta = (RelativeLayout) multiCard.findViewById(R.id.rlMultiPregunta);
        lyCardSymptomHead = (LinearLayout) multiCard.findViewById(R.id.lyCardSymptomHead);
        textView3 = (TextView) multiCard.findViewById(R.id.textView3);
        textView4  = (TextView) multiCard.findViewById(R.id.textView4);
        recyclerViewMultiRespuesta = (RecyclerView) multiCard.findViewById(R.id.rvMultiRespuesta);
        btContinue = multiCard.findViewById(R.id.btContinue);
        btContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A valid answer is submitted and the button disabled; otherwise a dialog shows
                // the limit that was missed.
                if (isStatementAnswerOk()) {
                    statementWasAnsweredWith(statementResponses);
                    btContinue.setEnabled(false);
                }
                else {
                    showStatementError();
                }
            }
        });

        rvMultiPregunta.setVisibility(View.VISIBLE);
        btContinue.setEnabled(true);
        // Views are bound and the list built before super.onViewCreated, whose single-answer check
        // calls hideControlsForMax1Selected and so needs btContinue assigned.
        refreshLayout();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshLayout() {
        if (multiCard != null) {
            lyCardSymptomHead.setVisibility(View.VISIBLE);
            textView3.setText(Utils.getText("si"));
            textView4 .setText(Utils.getText("no"));

            btContinue.setVisibility(View.VISIBLE);

            // A new adapter on every refresh, created through the app singleton with this fragment
            // and the statement.
            multiStatementAdapter = MediktorApp.getInstance().getNewInstance(MultiStatementAdapter.class, new Object[]{this, statement});
            multiStatementAdapter.setItems(statementResponses);

            recyclerViewMultiRespuesta.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The guard keeps a single divider, since refreshLayout can run many times, for
            // example after each activity result.
            if (recyclerViewMultiRespuesta.getItemDecorationCount() == 0) {
                recyclerViewMultiRespuesta.addItemDecoration(new DividerItemDecoration(MediktorCoreApp.getInstance().getAppContext(), R.drawable.divider));
            }
            recyclerViewMultiRespuesta.setHasFixedSize(false);
            recyclerViewMultiRespuesta.setNestedScrollingEnabled(false);
            recyclerViewMultiRespuesta.setAdapter(multiStatementAdapter);
            multiStatementAdapter.notifyDataSetChanged();

            // Attaches the scroll listener and reports the bottom at once if the whole list fits.
            newAdapterWasSet();
        }
    }

    @Override
    public void updateLayout() {
        if (multiCard != null) {
            // Reuses the adapter that refreshLayout created; onViewCreated always runs
            // refreshLayout first.
            multiStatementAdapter.setItems(statementResponses);
            multiStatementAdapter.notifyDataSetChanged();
        }
    }
}
