/*
 * Shows one past session for the user to rate: its reason, a relative "how long ago" label and a
 * list of possible conclusions. The session ID comes from saved state or from the fragment
 * arguments, and requestData asks SessionBO for the session. The SessionVO reply arrives on the
 * RFMessage bus while the fragment is resumed, and refreshData renders it. When the user confirms
 * a choice, a SessionConclusionRequest is sent through SessionBO. A successful
 * SessionConclusionResponse then rebuilds the task stack so that it ends on
 * ValuatedSessionActivity.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.support.SessionConclusionOrigin;
import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.ws.SessionConclusionRequest;
import com.zenrolia.mediktor.lib.model.ws.SessionConclusionResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.EvaluationsActivity;
import com.zenrolia.mediktor.mediktorui.activity.MediktorNowActivity;
import com.zenrolia.mediktor.mediktorui.activity.ValuatedSessionActivity;
import com.zenrolia.mediktor.mediktorui.activity.ValuationSessionActivity;
import com.zenrolia.mediktor.mediktorui.adapter.ValuationConclusionAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.generic.GenericSingleActivity;

import java.util.Calendar;
import java.util.Date;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class ValuationSessionFragment extends GenericFragment {
    //UI
    public ImageView btnTest;
    public TextView tvInfo, tvDateAgo, tvMotivo, tvOther, tvPrediagTitle, tvTest, tvInfoTest, tvValidarTest;
    public RecyclerView rvListConclusions;
    public CardView cardTest;
    public RelativeLayout rvConclusions, rvTotal;
    public RelativeLayout rltest;

    public View mainLayout;
    public ValuationConclusionAdapter adapter;

    //Rest
    public String sessionID;
    /**
     * Null until the first SessionVO is rendered by refreshData(SessionVO); loadDate and
     * navigateToValidatedActivity dereference it without a check.
     */
    public SessionVO session;
    /**
     * Response object for the latest send; each send unsubscribes the previous one before creating
     * a new one, so this fragment only listens to the most recent request.
     */
    public SessionConclusionResponse sessionConclusionResponse;
    /**
     * Conclusion picked by the user; sendValuation reads its ID and description, and
     * navigateToValidatedActivity passes it on as JSON.
     */
    public ConclusionVO finalconclusion;
    /**
     * User-entered conclusions missing from the server list, kept across refreshes and appended
     * after the server entries by loadConclusions().
     */
    public SessionConclusionVL conclusionCustom = new SessionConclusionVL();

    public SearchValuationFragment fragment;

    /**
     * Only stores the choice; nothing is sent until openDialogFeedback is called.
     */
    public void addConclusion(final ConclusionVO conclusion){
        finalconclusion=conclusion;
    }

    /*
        Carga todos los textos con sus idiomas correspondientes
     */
    private void loadTexts() {
        tvInfo.setText(Utils.getText("tmk37"));
        tvOther.setText(Utils.getText("tmk108"));
        tvTest.setText(Utils.getText("tmk39"));
        tvInfoTest.setText(Utils.getText("tmk40"));
        tvValidarTest.setText(Utils.getText("tmk106"));
        tvPrediagTitle.setText(Utils.getText("tmk112"));
    }

    /*
        Navega al Fragment de búsqueda
     */
    public GenericFragment navigateToSearchFragment() {
        return navigateTo(MediktorApp.getInstance().getExtendedClass(SearchValuationFragment.class), true, R.id.content_frame_overlay);
    }
    /*
        Navega al Fragment de búsqueda
     */
    public GenericFragment navigateToGlosarySearchFragment() {
        // Resolves and opens the same SearchValuationFragment on the overlay frame as
        // navigateToSearchFragment.
        return navigateTo(MediktorApp.getInstance().getExtendedClass(SearchValuationFragment.class), true, R.id.content_frame_overlay);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainLayout =  inflater.inflate(R.layout.layout_single_valuation, container, false);
        tvMotivo = (TextView) mainLayout.findViewById(R.id.tv_motivo);
        tvDateAgo =(TextView) mainLayout.findViewById(R.id.tv_date_ago);
        tvInfo=(TextView) mainLayout.findViewById(R.id.tv_info);
        tvOther=(TextView) mainLayout.findViewById(R.id.tv_other);
        tvTest=(TextView) mainLayout.findViewById(R.id.tv_test);
        tvInfoTest=(TextView) mainLayout.findViewById(R.id.tv_info_test);
        tvPrediagTitle=(TextView) mainLayout.findViewById(R.id.tv_prediag_title);
        rvListConclusions=(RecyclerView) mainLayout.findViewById(R.id.rv_list_conclusion);
        rvConclusions=(RelativeLayout) mainLayout.findViewById(R.id.r_layout_list);
        rltest = mainLayout.findViewById(R.id.rl_test);
        tvValidarTest =(TextView) mainLayout.findViewById(R.id.tvValidarTest);
        btnTest = mainLayout.findViewById(R.id.test_button);


        rvTotal = (RelativeLayout) mainLayout.findViewById(R.id.rv_total);


        // Any exception here is printed and swallowed; sessionID is assigned before session is
        // touched, so the restored ID survives even if setSessionId fails.
        if (savedInstanceState != null) {
            try {
                String sessionID = savedInstanceState.getString("sessionID");
                if(sessionID != null) {
                    this.sessionID = sessionID;
                    this.session.setSessionId(sessionID);
                }
            } catch (Exception e) {
                e.printStackTrace(); }
        }
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            // Arguments are used only when no ID was restored; updateData then re-renders any
            // cached session and requests fresh data.
            if(this.sessionID == null) {
                final String sessionID = bundle.getString("sessionID");
                if (sessionID != null) {
                    this.sessionID = sessionID;
                    updateData();
                }
            }

        }

        // The adapter gets this fragment as its constructor argument and is created after the
        // possible updateData call above.
        adapter = MediktorApp.getInstance().getNewInstance(ValuationConclusionAdapter.class, this);
        rvListConclusions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvListConclusions.setAdapter(adapter);

                // Clears the adapter selection and stores a conclusion with an empty description,
                // so openDialogFeedback takes the sendPrueba branch.
                btnTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapter.toggleSelected("-1", -1);
                        ConclusionVO c = new ConclusionVO();
                        c.setDescription("");
                        addConclusion(c);
                        openDialogFeedback();
                    }
                });

        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the opened search fragment so it can be referenced later.
                fragment = (SearchValuationFragment)navigateToSearchFragment();
            }
        });

        loadTexts();

        return mainLayout;
    }

    /*Navega a la pantalla de Validacion*/
    private void navigateToValidatedActivity() {
        FragmentActivity activity = getActivity();
        // Does nothing unless the host is a GenericSingleActivity.
        if (activity != null && activity instanceof GenericSingleActivity) {
            Context context = MediktorApp.getInstance().getAppContext();
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            Intent rootIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(MediktorNowActivity.class));
            // NEW_TASK with CLEAR_TASK on the root replaces the current task, so the stack becomes
            // MediktorNow, then Evaluations, then ValuatedSession, and back navigation walks down
            // through them.
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK );

            /**
             * Lanza cada una de las actividades involucradas en la navegacion hasta llegar a la actividad principal.
             */

            Intent homeIntent1 = new Intent(context,
                    MediktorApp.getInstance().getExtendedClass(EvaluationsActivity.class));

            Intent resultIntent = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(ValuatedSessionActivity.class));
            // Both session and finalconclusion must be non-null here; they travel to the next
            // screen as JSON strings.
            resultIntent.putExtra("currentSession", session.toJsonString());
            resultIntent.putExtra("finalConclusion", finalconclusion.toJsonString());

            taskStackBuilder.addNextIntent(rootIntent);
            taskStackBuilder.addNextIntent(homeIntent1);
            taskStackBuilder.addNextIntent(resultIntent);
            taskStackBuilder.startActivities();
        }
    }

    /**
     * Re-renders the cached session without any network call; a no-op before the first load.
     */
    public void refreshData() {
        if(this.session != null) {
            refreshData(this.session);
        }
    }

    /**
     * The reply is not returned here but delivered later as a SessionVO message to processMessage;
     * without a cached session, a request carrying only the ID is sent.
     */
    public void requestData() {
        if(this.session != null) {
            MediktorCoreApp.getBO(SessionBO.class).doSessionInfo(this.session);
        } else {
            SessionVO request = new SessionVO();
            request.setSessionId(this.sessionID);
            MediktorCoreApp.getBO(SessionBO.class).doSessionInfo(request);
        }
    }

    /**
     * Picks a localized age bucket for the session date and writes it to tvDateAgo; requires
     * session to be non-null.
     */
    private void loadDate(){

        /*Fecha actual*/
        Date ahora = new Date();
        Calendar calendar = Calendar.getInstance();

        // Each cutoff resets the calendar to now before subtracting, so the offsets do not
        // accumulate.
        calendar.setTime(ahora);
        calendar.add(Calendar.DAY_OF_YEAR,-7);
        Date week = calendar.getTime();

        calendar.setTime(ahora);
        calendar.add(Calendar.MONTH, -1);
        Date month = calendar.getTime();

        calendar.setTime(ahora);
        calendar.add(Calendar.MONTH,-3);
        Date threeMonth = calendar.getTime();

        calendar.setTime(ahora);
        calendar.add(Calendar.MONTH,-6);
        Date sixMonth = calendar.getTime();

        calendar.setTime(ahora);
        calendar.add(Calendar.YEAR,-1);
        Date year = calendar.getTime();

        calendar.setTime(ahora);
        calendar.add(Calendar.YEAR,-2);
        Date twoyears = calendar.getTime();

        calendar.setTime(ahora);
        calendar.add(Calendar.YEAR,-3);
        Date threeyears = calendar.getTime();

        calendar.setTime(ahora);
        calendar.add(Calendar.YEAR,-5);
        Date fiveyears = calendar.getTime();

        String date = "";
        // Example: a session 10 days old is after month but before week, so it gets tmk22. The
        // comparisons are strict, so a date exactly on a cutoff, or older than five years, matches
        // no branch and keeps the initial value.
        if(session.getDate() != null) {
            if(week.before(session.getDate())){
                //lastCompletedWeek
                date = Utils.getText("tmk82");
            }else if(week.after(session.getDate()) && month.before(session.getDate())){
                //lastMonth
                date =Utils.getText("tmk22");
            }else if(month.after(session.getDate()) && threeMonth.before(session.getDate())){
                //lastQuarter
                date = Utils.getText("tmk23");
            }else if(threeMonth.after(session.getDate()) && sixMonth.before(session.getDate())){
                //lastSemester
                date = Utils.getText("tmk24");
            }else if(sixMonth.after(session.getDate()) && year.before(session.getDate())) {
                //lastYear
                date = Utils.getText("tmk25");
            }else if(year.after(session.getDate()) && twoyears.before(session.getDate())){
                //last2Years
                date = Utils.getText("tmk26");
            }else if(twoyears.after(session.getDate()) && threeyears.before(session.getDate())){
                //last3Years
                date = Utils.getText("tmk27");
            }else if(threeyears.after(session.getDate()) && fiveyears.before(session.getDate())){
                //last5Years
                date = Utils.getText("tmk28");
            }
        }
        String prueba= Utils.getText("tmk36");

        // The last-week text is shown as is; every other bucket is inserted into the tmk36
        // template in place of %TEMPORALIDAD_EVAL%.
        if(!date.equals(Utils.getText("tmk82")))
            date = Utils.replaceText(prueba,"%TEMPORALIDAD_EVAL%",date);

        tvDateAgo.setText(date);
    }

    /**
     * Shows the session list as received, without feedback filtering or custom entries, and
     * notifies the adapter even when nothing was set.
     */
    private void loadConclusions(final SessionVO sessionVO) {
        if(sessionVO != null && sessionVO.getSessionConclusions() != null && sessionVO.getSessionConclusions().getSessionConclusions() != null) {
            adapter.setItems(sessionVO.getSessionConclusions().getSessionConclusions());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the displayed list: the server conclusions after feedback filtering, followed by the
     * custom ones. preloadAllConclusions removes from the list it is given, so the session's own
     * list is changed.
     */
    private void loadConclusions() {
        if(session != null && session.getSessionConclusions() != null && session.getSessionConclusions().getSessionConclusions() != null) {
            SessionConclusionVL conclusions = new SessionConclusionVL();
            for (SessionConclusionVO conclusion : preloadAllConclusions(session.getSessionConclusions().getSessionConclusions())) {
                conclusions.add(conclusion);
            }
            for (SessionConclusionVO conclusion : conclusionCustom) {
                conclusions.add(conclusion);
            }
            if(conclusions != null) {
                adapter.setItems(conclusions);
            }

            // Hides the list containers when the merged list is empty; rvTotal is shown in every
            // case.
            if(adapter.getItemCount() <= 0){
                rvListConclusions.setVisibility(View.GONE);
                rvConclusions.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
        rvTotal.setVisibility(View.VISIBLE);
    }

    public void loadConclusionCustom() {
        // The current activity is cast to ValuationSessionActivity; when it is null, a fresh
        // SessionConclusionVO is used instead.
        ValuationSessionActivity currentActivity = (ValuationSessionActivity)MediktorApp.getInstance().getCurrentActivity();

        ConclusionVO sessionConclusion = new SessionConclusionVO();
        if (currentActivity != null) {

            sessionConclusion = currentActivity.getConclusion();
        }

        if(session != null){
            SessionConclusionVL conclusions = session.getSessionConclusions() != null ? session.getSessionConclusions().getSessionConclusions() : null;
            // Adds the activity's conclusion only if its description is non-empty and it is in
            // neither the server list nor conclusionCustom, so repeated calls add no duplicates.
            if(!sessionConclusion.getDescription().equals("") && (conclusions == null || !conclusions.contains(sessionConclusion)) && !conclusionCustom.contains(sessionConclusion)){
                conclusionCustom.add((SessionConclusionVO) sessionConclusion);
            }
            loadConclusions();
        }
    }

    /**
     * Uses the last entry with origin above zero as the user feedback entry and finds the last
     * entry with the same ID and origin below one. The feedback entry is removed when its ID is
     * null or empty, or when such a matching entry exists. Example: [A(id 5, origin 0), F(id 5,
     * origin 1)] drops F, while [A(id 5, origin 0), F(id 7, origin 1)] keeps it.
     */
    private SessionConclusionVL preloadAllConclusions(final SessionConclusionVL conclusions) {
        SessionConclusionVO sessionConclusion = new SessionConclusionVO();
        SessionConclusionVO sessionConclusionFeedback = new SessionConclusionVO();
        String conclusionId = "";


        for(SessionConclusionVO conclusion : conclusions) {
            if(conclusion.getOrigin() > 0) {
                conclusionId = conclusion.getConclusionId();
                sessionConclusionFeedback = conclusion;
            }
        }


        for(SessionConclusionVO conclusion : conclusions) {
            if(conclusion.getConclusionId() != null && conclusion.getConclusionId().equals(conclusionId) && conclusion.getOrigin() < 1) {
                sessionConclusion= conclusion;
            }
        }


        if(sessionConclusionFeedback.getConclusionId() == null || sessionConclusionFeedback.getConclusionId().equals("")
                || sessionConclusion.getConclusionId() != null && sessionConclusionFeedback.getConclusionId() != null && sessionConclusion.getConclusionId().equals(sessionConclusionFeedback.getConclusionId())){
            conclusions.remove(sessionConclusionFeedback);
        }

        return conclusions;

    }

    /**
     * Sends the chosen conclusion with origin USER and phase 0. A non-empty conclusion ID is sent
     * with custom false; otherwise the description goes in the conclusion ID field with custom
     * true, or an empty ID if both are empty. Requires finalconclusion to be non-null.
     */
    private void sendValuation() {
        if(this.sessionConclusionResponse != null) {
            this.sessionConclusionResponse.removeSubscriber(this);
        }
        this.sessionConclusionResponse = new SessionConclusionResponse();
        this.sessionConclusionResponse.addSubscriber(this);

        SessionConclusionRequest request = new SessionConclusionRequest();
        request.setSessionId(this.sessionID);

        Boolean custom=true;

        if(finalconclusion.getConclusionId()!= null && !finalconclusion.getConclusionId().equals("") ) {

            request.setConclusionId(finalconclusion.getConclusionId());
            custom = false;

        }else if(finalconclusion.getDescription() != null && !finalconclusion.getDescription().equals("") ){
            request.setConclusionId(finalconclusion.getDescription());
        }else{
            request.setConclusionId("");
        }

        request.setCustom(custom);

        request.setOrigin(SessionConclusionOrigin.USER.getValue());
        request.setPhase(0);

        this.sessionConclusionResponse.setRequest(request);

        // enviando SessionConclusionResponse al servidor
        MediktorCoreApp.getBO(SessionBO.class).doSendValidationConclusion(this.sessionConclusionResponse);
    }

    /**
     * Same request as sendValuation but always with an empty conclusion ID and custom true.
     */
    private void sendPrueba() {
        if(this.sessionConclusionResponse != null) {
            this.sessionConclusionResponse.removeSubscriber(this);
        }
        this.sessionConclusionResponse = new SessionConclusionResponse();
        this.sessionConclusionResponse.addSubscriber(this);

        SessionConclusionRequest request = new SessionConclusionRequest();
        request.setSessionId(this.sessionID);

        request.setConclusionId("");
        request.setCustom(true);
        request.setOrigin(SessionConclusionOrigin.USER.getValue());
        request.setPhase(0);

        this.sessionConclusionResponse.setRequest(request);

        // enviando SessionConclusionResponse al servidor
        MediktorCoreApp.getBO(SessionBO.class).doSendValidationConclusion(this.sessionConclusionResponse);
    }

    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/Notifications");
        // SessionVO messages are handled only between onResume and onPause; onPause drops every
        // bus subscription this fragment holds.
        RFMessage.addSubscriberForClass(SessionVO.class, this);
        super.onResume();
    }

    @Override
    public void onPause() {
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(final Bundle outInstanceState) {
        super.onSaveInstanceState(outInstanceState);
        // Saved only when known, and read back in onCreateView.
        if(sessionID != null) {
            outInstanceState.putString("sessionID", sessionID);
        }
    }

    @Override
    public void updateData() {
        refreshData();
        requestData();
    }

    @Override
    public String getTitle() {
        return Utils.getText("tmk41");
    }

    @Override
    public void processMessage(RFMessageNotifyParams result, RFMessage message) {
        super.processMessage(result, message);
        // Error messages are ignored, so a failed send neither navigates nor re-renders.
        if(message.hasError()) {
            return;
        }

        if(message instanceof SessionVO) {
            refreshData((SessionVO) message);
        }

        if(message instanceof SessionConclusionResponse){
            navigateToValidatedActivity();
        }
    }

    /**
     * value must be non-null and the views must already exist, since the date label, reason and
     * list are updated here.
     */
    public void refreshData(final SessionVO value) {
        this.session = value;
        loadDate();
        tvMotivo.setText(this.session.getReason());
        loadConclusions();
    }

    public void toggleTestrb(){

    }

    /**
     * Nothing happens when no conclusion was picked; the description must be non-null, because an
     * empty one selects sendPrueba and any other value selects sendValuation.
     */
    public void openDialogFeedback() {
        if (this.finalconclusion != null) {
            if(!finalconclusion.getDescription().equals("") ){ //si se ha seleccionado una conclusion, se envia la valoracion
                sendValuation();
            }else{ //si se ha seleccionado la opcion de prueba(que no esta en la lista), se envia automaticamente Custom=true
                sendPrueba();
            }
        }
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }


}
