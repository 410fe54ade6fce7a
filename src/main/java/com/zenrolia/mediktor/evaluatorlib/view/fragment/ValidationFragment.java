/*
 * Keeps the session under validation in currentSession, taken from the currentSession JSON
 * argument when the field is not already set. refreshList rebuilds the adapter's rows from the
 * session. It runs on creation, after an added answer, and when a matching session message
 * arrives. The fragment is subscribed to the session only between onResume and onPause, so
 * processMessage does its routing only while resumed.
 */
package com.zenrolia.mediktor.evaluatorlib.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.evaluatorlib.R;
import com.zenrolia.mediktor.evaluatorlib.view.activity.SessionSummaryV2Activity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.StatementActivity;
import com.zenrolia.mediktor.evaluatorlib.view.adapter.ValidationRecommendedAdapter;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Validation step of a session (phase 0, sub-phase 1): lists the statements the server recognised
 * in the reason and those it recommends, each row answering yes or no straight into the session.
 * Continue sends the session on; the answer routes like StatementFragment's: sub-phase 2 opens the
 * statements, a finished session opens its summary.
 */
public class ValidationFragment extends GenericFragment {

    public SessionVO currentSession;
    public RecyclerView lvValidation;
    public ValidationRecommendedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_validation, container, false);
        Bundle args = getArguments();
        // A session already in the field takes precedence. The JSON argument is parsed only when
        // the field is null and the argument is present.
        if (currentSession == null && args != null && args.getString("currentSession") != null) {
            currentSession = Utils.fromJson(args.getString("currentSession"), SessionVO.class);
        }
        lvValidation = (RecyclerView) view.findViewById(R.id.lvValidation);
        lvValidation.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = MediktorApp.getInstance().getNewInstance(ValidationRecommendedAdapter.class);
        lvValidation.setAdapter(adapter);
        view.findViewById(R.id.btContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared on the session before the session is passed to
                // doAnswerStatement.
                currentSession.setInputValidation(false);
                MediktorCoreApp.getBO(SessionBO.class).doAnswerStatement(currentSession);
            }
        });
        refreshList();
        return view;
    }

    /** Recognised statements with their answers, then the recommended ones, unanswered. */
    public void refreshList() {
        StatementResponseVL items = new StatementResponseVL();
        // Recognised statements come first with their existing answers, then each recommended
        // statement as a new UNK response. For 2 recognised and 3 recommended statements the list
        // holds 5 rows, and the last 3 are unanswered. A null list is skipped.
        if (currentSession.getInputRecognition() != null) items.addAll(currentSession.getInputRecognition());
        if (currentSession.getInputRecommendation() != null)
            for (StatementVO statement : currentSession.getInputRecommendation())
                items.add(new StatementResponseVO(statement, StatementResponseEnum.UNK));
        // The adapter gets the session before the rows. notifyDataSetChanged then redraws every
        // row, because the whole list is new.
        adapter.setSession(currentSession);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /** An answer given in another screen (StatementActivity result) joins the session's answers. */
    public void checkAddNewStatementResponse(StatementResponseVO newStatementResponse) {
        // A null response changes nothing and skips the refresh.
        if (newStatementResponse != null) {
            currentSession.setAnswer(newStatementResponse);
            refreshList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeSubscriber in onPause, so a paused fragment gets no session messages
        // and each resume adds one subscription.
        currentSession.addSubscriber(this);
    }

    @Override
    public void onPause() {
        currentSession.removeSubscriber(this);
        super.onPause();
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);
        // This is an identity check: only updates of this same session object count. A message
        // with an error stops here, after the base class has seen it.
        if (message.hasError() || message != currentSession) return;
        Activity activity = getActivity();
        // A null activity means the fragment is detached, so there is nothing to refresh or open.
        if (activity == null) return;
        if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 1) {
            refreshList();
        } else if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 2) {
            // Each next screen gets the session as JSON, and this activity finishes, so going back
            // does not return to validation.
            Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(StatementActivity.class));
            intent.putExtra("currentSession", currentSession.toJsonString());
            activity.startActivity(intent);
            activity.finish();
        } else if (currentSession.getPhase() == 0 && currentSession.getSubPhase() == 255 || currentSession.getPhase() != 0) {
            Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(SessionSummaryV2Activity.class));
            intent.putExtra("currentSession", currentSession.toJsonString());
            intent.putExtra("feedback", true);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Left only for phase 0 with a sub-phase other than 1, 2 or 255, such as 0 or 3. In
            // that case the activity just closes.
            activity.finish();
        }
    }
}
