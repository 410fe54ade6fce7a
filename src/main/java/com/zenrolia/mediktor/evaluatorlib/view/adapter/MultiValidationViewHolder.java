/*
 * Binds one statement response to a row with a short description, yes and no radio buttons and an
 * info area, and reports taps back to the owning GenericMultiAnswerStatementInputFragment.
 * updateData stores the StatementResponseVO and calls refreshData, which mirrors its response into
 * the two radio buttons and hides the info area when the statement has no extended description.
 * The yes and no handlers change that same object in place, so the fragment and this holder share
 * one state, and then pass the new response to fragment.selectResponse. Yes and no taps before
 * updateData do nothing, because stResponse is still null.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.answer_statement.answer_statement_input.GenericMultiAnswerStatementInputFragment;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;

public class MultiValidationViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    /**
     * The row's response: set by updateData, changed in place by yesClicked and noClicked, and
     * handed to the fragment as the same object.
     */
    public StatementResponseVO stResponse;
    /**
     * Receives selectResponse after each yes or no tap and getStatementResult after an info tap.
     */
    public GenericMultiAnswerStatementInputFragment fragment;

    public TextView symptomDetail;
    /**
     * radioButton1 shows YES and radioButton2 shows NO, in every handler and in refreshData.
     */
    public RadioButton radioButton1;
    public RadioButton radioButton2;
    public View vYesButton;
    public View vNoButton;
    public View vInfoButton;
    public RelativeLayout rlInfo;



    public MultiValidationViewHolder(View itemView, GenericMultiAnswerStatementInputFragment fragment) {
        super(itemView);
        this.fragment=fragment;

        this.rootView = itemView;

        this.symptomDetail = (TextView)rootView.findViewById(R.id.tvVADescription);

        this.radioButton1 = (RadioButton) rootView.findViewById(R.id.tvVARadio1);
        this.radioButton2 = (RadioButton) rootView.findViewById(R.id.tvVARadio2);
        this.vYesButton = rootView.findViewById(R.id.vYesButton);
        this.vNoButton = rootView.findViewById(R.id.vNoButton);
        this.vInfoButton = rootView.findViewById(R.id.vInfoButton);
        this.rlInfo  = rootView.findViewById(R.id.flInfoContainer);


        vYesButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                yesClicked();
            }
        });

        vNoButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                noClicked();
            }
        });
        vInfoButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                infoClicked();
            }
        });
    }

    /**
     * Value stamped on the response before each yes or no change; it is public and non-final, so a
     * subclass can supply a different AnswerSource.
     */
    public AnswerSource getAnswerSource()
    {
        return AnswerSource.REASON;
    }

    public void yesClicked()
    {
        if(stResponse != null && stResponse.getStatement() != null)
        {
            stResponse.setAnswerSource(getAnswerSource().getValue());
            // Tapping yes toggles: YES becomes UNK with both buttons cleared, while NO, UNK or
            // null becomes YES with only radioButton1 checked. Example: a response of NO followed
            // by a yes tap gives YES, and a second yes tap gives UNK.
            if(stResponse.getResponse() == StatementResponseEnum.YES)
            {
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                stResponse.setResponse(StatementResponseEnum.UNK);
            }
            else if(stResponse.getResponse() != StatementResponseEnum.YES)
            {
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                stResponse.setResponse(StatementResponseEnum.YES);
            }
            // Reads the response back after the change, so the fragment receives exactly the UNK,
            // YES or NO just set.
            fragment.selectResponse(stResponse, stResponse.getResponse());
        }
    }

    public void noClicked()
    {
        if(stResponse != null && stResponse.getStatement() != null)
        {
            stResponse.setAnswerSource(getAnswerSource().getValue());
            // Mirror of yesClicked for NO: a second tap on no clears the answer back to UNK.
            if(stResponse.getResponse() == StatementResponseEnum.NO)
            {
                radioButton2.setChecked(false);
                radioButton1.setChecked(false);
                stResponse.setResponse(StatementResponseEnum.UNK);
            }
            else if(stResponse.getResponse() != StatementResponseEnum.NO)
            {
                radioButton2.setChecked(true);
                radioButton1.setChecked(false);
                stResponse.setResponse(StatementResponseEnum.NO);
            }
            fragment.selectResponse(stResponse, stResponse.getResponse());
        }
    }

    public void infoClicked()
    {
        // Hands over stResponse as it is, without the null check that the yes and no handlers
        // apply.
        fragment.getStatementResult(stResponse);
    }

    public void updateData(StatementResponseVO stResponse)
    {
        this.stResponse = stResponse;
        refreshData();
    }

    public void refreshData()
    {
        // Defaults to VISIBLE, so the info area shows whenever stResponse or its statement is
        // null.
        int visibility = View.VISIBLE;
        if (stResponse != null)
        {
            if (stResponse.getStatement() != null)
            {
                symptomDetail.setText(stResponse.getStatement().getDescriptionShort());
            }
            // A null response, or any value other than YES and NO, clears both buttons.
            if(stResponse.getResponse() != null)
            {
                if(stResponse.getResponse() == StatementResponseEnum.NO)
                {
                    radioButton2.setChecked(true);
                    radioButton1.setChecked(false);
                }
                else if(stResponse.getResponse() == StatementResponseEnum.YES)
                {
                    radioButton1.setChecked(true);
                    radioButton2.setChecked(false);
                }
                else
                {
                    radioButton2.setChecked(false);
                    radioButton1.setChecked(false);
                }
            }
            else
            {
                radioButton2.setChecked(false);
                radioButton1.setChecked(false);
            }
        }

        // INVISIBLE rather than GONE keeps the info area's space, so the row layout stays the same
        // for statements with and without an extended description.
        if(stResponse != null && stResponse.getStatement() != null && !stResponse.getStatement().getHasDescriptionExtended())
        {
            visibility = View.INVISIBLE;
        }
        this.rlInfo.setVisibility(visibility);
        updateDummy();

    }

    /**
     * Requests a new layout pass and a redraw for all three button views after the row's state has
     * changed.
     */
    public void updateDummy()
    {
        vInfoButton.requestLayout();
        vInfoButton.invalidate();
        vNoButton.requestLayout();
        vNoButton.invalidate();
        vYesButton.requestLayout();
        vYesButton.invalidate();
    }

}
