/*
 * Shows multi-image questions, both MULTI_IMAGE and MULTI_IMAGE_TEXT, as a grid of pictures over
 * statementResponses. onViewCreated binds the container, the grid and the continue button, builds
 * the adapter through refreshLayout, and then lets the parent hide the button when at most one
 * answer is allowed. refreshLayout always ends in updateLayout. updateLayout picks the column
 * count from the number of items and the screen orientation, and installs a new GridLayoutManager
 * on each call.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.MultiImageAdapter;
import com.zenrolia.mediktor.lib.enums.QuestionType;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

public class MultiImageAnswerStatementInputFragment extends GenericMultiAnswerStatementInputFragment {
    /**
     * Set in onViewCreated; refreshLayout and updateLayout do nothing while it is null.
     */
    public RelativeLayout rvMultiImage;
    public MultiImageAdapter multiImageAdapter;
    public View btContinue;

    @Override
    public boolean canGetInputForStatement(StatementVO st) {
        QuestionType questionType = st.getQuestionTypeEnum();

        return questionType == QuestionType.MULTI_IMAGE || questionType == QuestionType.MULTI_IMAGE_TEXT;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_multi_picture, container, false);
    }

    @Override
    public void hideControlsForMax1Selected() {
        btContinue.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rvMultiImage = (RelativeLayout) view.findViewById(com.zenrolia.mediktor.mediktorui.R.id.rlMultiImage);
        // These ids come from the UI library's resources, not from this module's R.
        recyclerViewMultiRespuesta = (RecyclerView) view.findViewById(com.zenrolia.mediktor.mediktorui.R.id.rvMultiImage);

        btContinue = view.findViewById(com.zenrolia.mediktor.mediktorui.R.id.btContinue);
        btContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A valid answer is submitted and the button disabled against repeat taps;
                // otherwise the dialog shows the missed limit.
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
        // Built before super.onViewCreated so that btContinue exists when the parent may hide it.
        refreshLayout();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshLayout() {
        if (rvMultiImage != null) {
            // The adapter receives the working list when it is constructed, and updateLayout
            // passes the list again with setItems.
            multiImageAdapter = MediktorApp.getInstance().getNewInstance(MultiImageAdapter.class, new Object[]{getContext(), this, statementResponses, statement});
            recyclerViewMultiRespuesta.setAdapter(multiImageAdapter);
            newAdapterWasSet();
            // Installs the grid layout manager, so a refresh alone leaves a fully laid-out grid.
            updateLayout();
        }
    }

    @Override
    public void updateLayout() {
        if (rvMultiImage != null) {
            multiImageAdapter.setItems(statementResponses);

            // Example: 3 or fewer items keep 2 columns; exactly 4 give 2 in portrait and 4, a
            // single row, in landscape; 5 or more give 3 in portrait and 6 in landscape.
            int spans = 2;
            int orientation = getResources().getConfiguration().orientation;

            if (statementResponses.size() > 3) {
                if (statementResponses.size() == 4) {
                    spans = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 4 : 2;
                }
                else {
                    spans = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 6 : 3;
                }
            } //4 items special case

            // A fresh manager on every call, so a rotation or a change in item count picks up the
            // new column count.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spans, GridLayoutManager.VERTICAL, false);
            recyclerViewMultiRespuesta.setHasFixedSize(true);
            recyclerViewMultiRespuesta.setLayoutManager(layoutManager);

            // Lets the adapter redraw its items after the list and the grid have been updated.
            multiImageAdapter.updateViews();
        }
    }
}
