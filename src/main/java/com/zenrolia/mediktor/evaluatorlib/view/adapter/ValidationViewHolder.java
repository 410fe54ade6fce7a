/*
 * Shows one statement response with yes and no radio buttons and, when the statement has an
 * extended description, an info area, and sends each answer straight to the session business
 * object. updateData stores the session and response and syncs the description, buttons and info
 * visibility; the click listeners read those fields later, so yes and no taps before updateData do
 * nothing. A yes or no tap toggles the shared response in place, records a separate answer object
 * on the session with setAnswer, and then calls SessionBO.doAnswerStatement. Tapping the info area
 * opens a web view activity with the statement's short and extended descriptions.
 */
package com.zenrolia.mediktor.evaluatorlib.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.activity.StatementActivity;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.activity.StatementDescriptionWebViewActivity;

public class ValidationViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    /**
     * Set by updateData and changed in place by the yes and no listeners, so the adapter's list
     * reflects each answer.
     */
    public StatementResponseVO stResponse;
    /**
     * Needed by the yes and no listeners, which skip entirely while it is null.
     */
    public SessionVO session;

    public TextView symptomDetail;
    public RadioButton radioButton1;
    public RadioButton radioButton2;
    public RelativeLayout rlInfo;
    public View vYesButton;
    public View vNoButton;
    public View vInfoButton;

    public ValidationViewHolder(View itemView) {
        super(itemView);

        this.rootView = itemView;

        this.symptomDetail = (TextView)rootView.findViewById(R.id.tvVADescription);

        this.radioButton1 = (RadioButton) rootView.findViewById(R.id.tvVARadio1);
        this.radioButton2 = (RadioButton) rootView.findViewById(R.id.tvVARadio2);
        this.rlInfo  = itemView.findViewById(R.id.flInfoContainer);
        this.vYesButton = rootView.findViewById(R.id.vYesButton);
        this.vNoButton = rootView.findViewById(R.id.vNoButton);
        this.vInfoButton = rootView.findViewById(R.id.vInfoButton);

        vYesButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if(session != null && stResponse != null && stResponse.getStatement() != null)
                {
                    // The session receives this fresh object, carrying only the statement, answer
                    // source and new response; the row's own stResponse is updated separately.
                    StatementResponseVO stResponseTmp = new StatementResponseVO();
                    stResponseTmp.setStatement(stResponse.getStatement());
                    stResponseTmp.setAnswerSource(AnswerSource.REASON.getValue());
                    // Toggle: YES becomes UNK and anything else becomes YES. Example: an
                    // unanswered row tapped once records YES, and tapped again records UNK.
                    if(stResponse.getResponse() == StatementResponseEnum.YES)
                    {
                        radioButton1.setChecked(false);
                        radioButton2.setChecked(false);
                        stResponse.setResponse(StatementResponseEnum.UNK);
                        stResponseTmp.setResponse(StatementResponseEnum.UNK);
                    }
                    else if(stResponse.getResponse() != StatementResponseEnum.YES)
                    {
                        radioButton1.setChecked(true);
                        radioButton2.setChecked(false);
                        stResponse.setResponse(StatementResponseEnum.YES);
                        stResponseTmp.setResponse(StatementResponseEnum.YES);
                    }

                    // setAnswer must come before doAnswerStatement, which receives the whole
                    // session rather than the answer itself.
                    session.setAnswer(stResponseTmp);

                    MediktorCoreApp.getBO(SessionBO.class).doAnswerStatement(session);
                }
            }
        });
        vNoButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if(session != null && stResponse != null && stResponse.getStatement() != null)
                {
                    StatementResponseVO stResponseTmp = new StatementResponseVO();
                    stResponseTmp.setStatement(stResponse.getStatement());
                    stResponseTmp.setAnswerSource(AnswerSource.REASON.getValue());
                    // Same toggle for NO: a second tap on no sends UNK.
                    if(stResponse.getResponse() == StatementResponseEnum.NO)
                    {
                        radioButton2.setChecked(false);
                        radioButton1.setChecked(false);
                        stResponse.setResponse(StatementResponseEnum.UNK);
                        stResponseTmp.setResponse(StatementResponseEnum.UNK);
                    }
                    else if(stResponse.getResponse() != StatementResponseEnum.NO)
                    {
                        radioButton2.setChecked(true);
                        radioButton1.setChecked(false);
                        stResponse.setResponse(StatementResponseEnum.NO);
                        stResponseTmp.setResponse(StatementResponseEnum.NO);
                    }

                    session.setAnswer(stResponseTmp);

                    MediktorCoreApp.getBO(SessionBO.class).doAnswerStatement(session);
                }
            }
        });
        // The info tap is bound to the rlInfo container, not to vInfoButton, which gets no
        // listener in this class.
        rlInfo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openWebView(stResponse);
            }
        });
    }

    public void updateData(SessionVO session, StatementResponseVO stResponse)
    {
        this.session = session;
        this.stResponse = stResponse;

        if(stResponse != null)
        {
            if (stResponse.getStatement() != null)
            {
                symptomDetail.setText(stResponse.getStatement().getDescriptionShort());
            }

            // A null response leaves the buttons as they were; any value other than YES or NO
            // clears both.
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

            // GONE removes the info area and its space when there is no extended description. It
            // shows in every other case where a response is present, including a null statement.
            if(this.stResponse != null && this.stResponse.getStatement() != null && !this.stResponse.getStatement().getHasDescriptionExtended())
            {
                this.rlInfo.setVisibility(View.GONE);
            }
            else
            {
                this.rlInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openWebView(StatementResponseVO stResponse)
    {
        // With no current activity to start from, the tap is ignored.
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        if(activity == null)
        {
            return;
        }
        // getExtendedClass resolves which activity class to launch from
        // StatementDescriptionWebViewActivity; the extras carry the short description as title and
        // the extended one as body.
        Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(StatementDescriptionWebViewActivity.class));
        intent.putExtra("title", stResponse.getStatement().getDescriptionShort());
        intent.putExtra("body", stResponse.getStatement().getDescriptionExtended());
        activity.startActivity(intent);
    }


    private void openValidation(StatementResponseVO stResponse)
    {
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        if(activity == null)
        {
            return;
        }
        Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(StatementActivity.class));
        intent.putExtra("currentSession", session.toJsonString());
        intent.putExtra("statementResponse", stResponse.toJsonString());
        intent.putExtra("moreInfo", true);
        activity.startActivityForResult(intent, 1);
    }

    public StatementResponseVO getStResponse() {
        return stResponse;
    }

    public void setStResponse(StatementResponseVO stResponse) {
        this.stResponse = stResponse;
    }
}
