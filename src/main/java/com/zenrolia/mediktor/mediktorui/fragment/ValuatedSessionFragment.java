/*
 * Shows one session's reason for consultation, its date and either its validated conclusion or its
 * list of prediagnoses with a prompt to validate it. A session ID from the arguments or the saved
 * state triggers updateData, which asks SessionBO for the session's info. The reply reaches
 * processMessage as a SessionVO message only while the fragment is resumed and subscribed, and
 * refreshData then redraws from it. refreshData first recomputes finalconclusion with
 * loadValidatedConclusion and then chooses which panel is visible. The edit button and the
 * unvalidated card open the validation activity with the session ID as an extra.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.SessionBriefActivity;
import com.zenrolia.mediktor.mediktorui.activity.ValuationSessionActivity;
import com.zenrolia.mediktor.mediktorui.adapter.PrediagnosticViewHolder;
import com.zenrolia.mediktor.mediktorui.adapter.SessionSummaryPrediagAdapter;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistListAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import java.util.Calendar;
import java.util.Date;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

/**
 * View fields are looked up once in onCreateView and read by refreshData, so refreshData must not
 * run before the layout has been inflated.
 */
public class ValuatedSessionFragment extends GenericFragment {

    //Ui
    public View mainLayout;
    public RelativeLayout rvMotivo;
    public TextView tvMotivo;
    public TextView tvMotivoDate;
    public TextView tvMotivoTitle;
    public RecyclerView rvListEnf;
    public TextView tvTitleEnfermedades;
    public RelativeLayout rlListEnf;
    public SpecialistListAdapter lvSpecialistAdapter;
    public LinearLayoutManager linearLayoutManager;
    public TextView tvNoValuated;
    public TextView tvNoValuatedBtn;
    public CardView btnNoValuated;
    public ImageView btnValuated;
    public ImageView infoImgButton;
    public RelativeLayout rlNoValuated;
    public RelativeLayout rlValidada;
    public TextView tvTitleValidada;
    public TextView tvValidada;
    public TextView tvSpecialty;
    public RelativeLayout rlExtended;
    public TextView tvValidadaBtn;
    public TextView tvExtended;
    public CardView cardValuated;
    /**
     * Can be set from the "finalConclusion" argument or by addConclusion, but refreshData
     * reassigns it through loadValidatedConclusion before it is displayed.
     */
    public SessionConclusionVO finalconclusion;



    //Data
    public SessionVO session;
    /**
     * Identifier used by requestData when no session object is held yet; it is the only value kept
     * across recreation by onSaveInstanceState.
     */
    public String sessionID;
    /**
     * Custom conclusions queued by loadConclusionCustom. loadConclusions merges them into the
     * session's own list, and contains checks keep both lists free of repeats.
     */
    public SessionConclusionVL conclusionCustom = new SessionConclusionVL();
    public SessionSummaryPrediagAdapter adapter;

    /**
     * Constructor
     */
    public ValuatedSessionFragment() {
        super();
    }


    /**
     * Any value stored here is replaced on the next refreshData, because loadValidatedConclusion
     * assigns finalconclusion again.
     */
    public void addConclusion(SessionConclusionVO conclusion) {
        this.finalconclusion= conclusion;
    }

    public String getSessionID() {
        return sessionID;
    }

    @Override
    public String getTitle() {
        return Utils.getText("tmk48");
    }

    /**
     * Queues the current activity's conclusion as a custom one and merges the queue into the
     * session; without a session it does nothing.
     */
    public void loadConclusionCustom(){

        //we take the conclusion of the current activity, if there is none we use an empty one
        ValuationSessionActivity act=(ValuationSessionActivity)MediktorApp.getInstance().getCurrentActivity();
        SessionConclusionVO c=new SessionConclusionVO();
        if (act!=null) {
            c=act.getConclusion();
        }

        //we add it as custom if it has a description and it is not in the session yet
        if (session!=null){
            session.getSessionConclusions().getSessionConclusions();

            // Three filters: a conclusion with an empty description is skipped, and so is one
            // already in the session's list or already queued. For example, calling this twice
            // with the same conclusion queues it only once.
            if (!c.getDescription().equals("")
                    && !session.getSessionConclusions().getSessionConclusions().contains(c)
                    && !conclusionCustom.contains(c)) {
                conclusionCustom.add(c);
            }
            // Runs even when nothing new was queued, so conclusions queued earlier are merged
            // again into a session object that has since been replaced.
            loadConclusions();
        }

    }

    /**
     * Opens SearchValuationFragment, or the class MediktorApp returns for it, in the overlay
     * frame. navigateToSearchFragment below makes the identical call.
     */
    public GenericFragment navigateToGlosarySearchFragment(){
        return navigateTo(MediktorApp.getInstance().getExtendedClass(SearchValuationFragment.class), true, R.id.content_frame_overlay);
    }

    public GenericFragment navigateToSearchFragment(){
        return navigateTo(MediktorApp.getInstance().getExtendedClass(SearchValuationFragment.class), true, R.id.content_frame_overlay);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        mainLayout = inflater.inflate(R.layout.layout_valuated_session_v3, container, false);

        tvNoValuated = (TextView) mainLayout.findViewById(R.id.tv_no_valuated);
        tvNoValuatedBtn = (TextView) mainLayout.findViewById(R.id.tvValidarBtn);
        rlNoValuated = (RelativeLayout) mainLayout.findViewById(R.id.rv_no_valuated);
        btnNoValuated = (CardView) mainLayout.findViewById(R.id.btn_no_valuated);
        btnValuated = (ImageView) mainLayout.findViewById(R.id.editBtn);
        infoImgButton = (ImageView) mainLayout.findViewById(R.id.info_btn);

        tvMotivoTitle = (TextView) mainLayout.findViewById(R.id.tv_motivo_title);
        tvMotivoDate = (TextView) mainLayout.findViewById(R.id.tv_motivo_date);
        tvMotivo = (TextView) mainLayout.findViewById(R.id.tv_motivo);
        rvMotivo = (RelativeLayout) mainLayout.findViewById(R.id.rv_motiv);

        tvTitleEnfermedades = (TextView) mainLayout.findViewById(R.id.tv_list_title);
        rlListEnf = (RelativeLayout) mainLayout.findViewById(R.id.rv_list_enf);
        rvListEnf = (RecyclerView) mainLayout.findViewById(R.id.rv_list_conclusion);

        tvTitleValidada = (TextView) mainLayout.findViewById(R.id.tv_validada_title);
        tvValidada = (TextView) mainLayout.findViewById(R.id.tv_validada);
        tvSpecialty = (TextView) mainLayout.findViewById(R.id.tv_specialty);
        tvValidadaBtn = (TextView) mainLayout.findViewById(R.id.tvValidadaBtn);
        rlValidada = (RelativeLayout) mainLayout.findViewById(R.id.rv_validada);

        tvExtended = (TextView) mainLayout.findViewById(R.id.tvExtended);
        rlExtended = (RelativeLayout) mainLayout.findViewById(R.id.rv_extended);



        //Load the arguments
        Bundle bundle = getArguments();
        // Arguments are read only while sessionID is still null. A fragment given an ID through
        // setSessionID before its view exists therefore ignores the whole bundle, including
        // currentSession and finalConclusion.
        if ((bundle != null) && (sessionID == null)) {
            if (bundle.getString("sessionID") != null) {
                sessionID = bundle.getString("sessionID");
                // updateData runs before currentSession is parsed. Unless session was set earlier,
                // requestData sends a fresh SessionVO that carries only this ID.
                updateData();
            }
            if (bundle.getString("currentSession") != null) {
                session = Utils.fromJson(bundle.getString("currentSession"), SessionVO.class);
            }
            if (bundle.getString("finalConclusion") != null) {
                finalconclusion = Utils.fromJson(bundle.getString("finalConclusion"), SessionConclusionVO.class);
            }
        }
        // The saved ID is used only when neither the arguments nor an earlier call supplied one.
        if ((sessionID == null) && (savedInstanceState != null) && (savedInstanceState.getString("sessionID") != null)) {
            sessionID = savedInstanceState.getString("sessionID");
            updateData();
        }

        RecyclerView.LayoutManager manager = new LinearLayoutManager(MediktorApp.getInstance().getAppContext());
        manager.setAutoMeasureEnabled(true);
        rvListEnf.setLayoutManager(manager);

        adapter = MediktorApp.getInstance().getNewInstance(SessionSummaryPrediagAdapter.class);
        rvListEnf.setAdapter(adapter);

        // Puts a 1dp gap below each item as a separator. Views without an adapter position, such
        // as one being removed, get no offset.
        rvListEnf.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {

                // exit if the itemView is not in the RecyclerView
                if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
                    return;
                }

                outRect.bottom = UIUtils.dpToPx(1, MediktorApp
                        .getInstance().getAppContext());

                RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                if (holder instanceof PrediagnosticViewHolder) {
                }
            }



        });

        // Editing an existing validation asks for confirmation first. "Yes" opens the validation
        // screen, and "no" only dismisses the dialog.
        btnValuated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder =new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
                builder.setMessage(Utils.getText("tmk52"));
                builder.setPositiveButton(Utils.getText("si"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openValidate();
                    }
                });
                builder.setNegativeButton(Utils.getText("no"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                AlertDialog dialog=builder.create();
                dialog.show();
                return;
            }
        });

        infoImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder =new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
                // Fills %data% with a relative span such as "3 days ago" and %motivo_consulta%
                // with the reason. At click time session and its date must be non-null.
                String txt=Utils.replaceText(Utils.getText("tmk37"),"%data%",DateUtils.getRelativeTimeSpanString(MediktorApp.getInstance().getAppContext(), session.getDate().getTime(), false).toString());
                txt=Utils.replaceText(txt,"%motivo_consulta%",session.getReason());
                builder.setMessage(txt);
                builder.setPositiveButton(Utils.getText("ok"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog dialog=builder.create();
                dialog.show();
                return;
            }
        });

        rlExtended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFinal();
            }
        });

        // Unlike the edit button, the card shown for an unvalidated session opens validation
        // straight away, without a dialog.
        btnNoValuated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openValidate();
            }
        });


        // Runs after every view has been looked up, so the null guards in loadTexts all pass here.
        loadTexts();


        return mainLayout;
    }

    @Override
    public void onPause() {
        // Unsubscribing stops SessionVO replies from reaching this fragment while it is paused.
        // onResume subscribes again but does not request the data again.
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        MediktorApp.getInstance().TrackPage("/Notifications");
        // Registers for SessionVO messages, which processMessage turns into refreshData calls.
        RFMessage.addSubscriberForClass(SessionVO.class, this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the ID survives recreation; the session itself is fetched again through updateData
        // in onCreateView.
        if (sessionID != null) {
            outState.putString("sessionID", sessionID);
        }
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage msg) {

        super.processMessage(params, msg);

        // The base class still sees errored messages, but the views keep their last state.
        if (msg.hasError()) {
            return;
        }

        if (msg instanceof SessionVO) {
            refreshData((SessionVO) msg);
        }
    }

    /**
     * Redraws from the session already held, and does nothing before one has arrived.
     */
    public void refreshData() {
        if (session!=null)
            refreshData(session);
    }

    /**
     * Order matters: the session is stored first, then loadValidatedConclusion sets
     * finalconclusion, and only then is the visible panel chosen from it.
     */
    public void refreshData(SessionVO session) {
        this.session=session;

        loadDate();

        loadValidatedConclusion();

        tvMotivo.setText(this.session.getReason());
        tvMotivoDate.setText(DateUtils.getRelativeTimeSpanString(MediktorApp.getInstance().getAppContext(), session.getDate().getTime(), false));
        rvMotivo.setVisibility(View.VISIBLE);

        rlExtended.setVisibility(View.VISIBLE);

        // loadValidatedConclusion has just assigned finalconclusion, so it is non-null here and
        // the choice rests on validation > 0. At validation 1 the validated panel shows the empty
        // conclusion, because the expert scan only runs above 1.
        if (finalconclusion!=null && session.getValidation()>0) {
            rlNoValuated.setVisibility(View.GONE);
            rlListEnf.setVisibility(View.GONE);
            rlValidada.setVisibility(View.VISIBLE);

            tvValidada.setText(finalconclusion.getDescription());
            // Fallbacks for the label: a custom conclusion without a description shows its
            // conclusion ID if it has one. A non-custom conclusion without a description shows the
            // tmk39 text instead.
            if (finalconclusion.getCustom() && finalconclusion.getDescription() == null) {
                if (finalconclusion.getConclusionId() != null) {
                    tvValidada.setText(finalconclusion.getConclusionId());
                }
            } else {
                if (finalconclusion.getDescription() == null) {
                   tvValidada.setText(Utils.getText("tmk39"));
                }
            }

            // Only the first specialty in the list is shown; with none the label is hidden.
            if (finalconclusion!=null && finalconclusion.getSpecialties()!=null && finalconclusion.getSpecialties().size()>0) {

                tvSpecialty.setVisibility(View.VISIBLE);
                tvSpecialty.setText(finalconclusion.getSpecialties().get(0));
                double probability= finalconclusion.getPercentage();
            } else {
                tvSpecialty.setVisibility(View.GONE);
            }
        }
        else {
            rlNoValuated.setVisibility(View.VISIBLE);
            rlListEnf.setVisibility(View.VISIBLE);
            rlValidada.setVisibility(View.GONE);

            // Unvalidated path: the adapter is rebuilt from the session with its footer hidden.
            // The list shows only when the adapter reports more than two rows, so two rows hide it
            // and three show it.
            adapter.setCurrentSession(session);
            adapter.setFooterVisible(false);

            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() <= 2)
                rvListEnf.setVisibility (View.GONE);
            else
                rvListEnf.setVisibility(View.VISIBLE);

        }

    }



    private void openFinal(){
        MediktorApp.getInstance().getAppContext();
    }

    /**
     * With a session held, the whole object is sent. Otherwise a bare SessionVO carrying only
     * sessionID is sent. The answer is handled by processMessage when it comes back as a SessionVO
     * message while subscribed.
     */
    public void requestData() {
        if (session!=null) {
            MediktorCoreApp.getBO(SessionBO.class).doSessionInfo(this.session);
        }
        else {
            SessionVO s=new SessionVO();
            s.setSessionId(this.sessionID);
            MediktorCoreApp.getBO(SessionBO.class).doSessionInfo(s);
        }
    }

    /**
     * Setting the ID before onCreateView makes it skip the arguments bundle entirely.
     */
    public void setSessionID(String uniqueID) {
        this.sessionID = uniqueID;
    }


    public void toggleTestrb() {
    }

    @Override
    public void updateData() {
        requestData();
    }

    /**
     * Appends every queued custom conclusion not already there to the session's own list. It does nothing unless the
     * session and both nested lists are non-null.
     */
    private void loadConclusions() {
        if (session != null && session.getSessionConclusions()!=null && session.getSessionConclusions().getSessionConclusions()!=null) {
            RFValueList allconclusion=session.getSessionConclusions().getSessionConclusions();
            for (SessionConclusionVO conclusion:conclusionCustom) {
                // The contains check lets this run repeatedly without adding the same conclusion
                // twice.
                if (!allconclusion.contains(conclusion))
                    allconclusion.add(conclusion);
            }
        }
    }

    private void loadConclusions(SessionVO vo) {
    }

    /**
     * Uses the same RecyclerView and title as the prediagnosis list, showing both for a non-empty
     * extern user list and hiding both for an empty one.
     */
    private void loadChats(){
        ExternUserVL externUserList=session.getSessionConclusions().getExternUserList();
        if (externUserList.size()>0){
            this.rvListEnf.setVisibility(View.VISIBLE);
            this.tvTitleEnfermedades.setVisibility(View.VISIBLE);
            lvSpecialistAdapter.setItems(externUserList);
            lvSpecialistAdapter.notifyDataSetChanged();
        }
        else {
            this.rvListEnf.setVisibility(View.GONE);
            this.tvTitleEnfermedades.setVisibility(View.GONE);
        }
    }

    /**
     * Works out how long ago the session was created as one of eight brackets. Each cutoff is
     * counted back from the current time held in yesterday, and the calendar is reset to it after
     * every subtraction so the offsets do not add up.
     */
    private void loadDate(){

        String txtTemp="";

        Date yesterday=new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(yesterday);

        cal.add(Calendar.DAY_OF_YEAR, -7);
        Date last7day=cal.getTime();
        cal.setTime(yesterday);

        cal.add(Calendar.MONTH, -1);
        Date last1month=cal.getTime();
        cal.setTime(yesterday);

        cal.add(Calendar.MONTH, -3);
        Date last3month=cal.getTime();
        cal.setTime(yesterday);

        cal.add(Calendar.MONTH, -6);
        Date last6month=cal.getTime();
        cal.setTime(yesterday);

        cal.add(Calendar.YEAR, -1);
        Date last1year=cal.getTime();
        cal.setTime(yesterday);

        cal.add(Calendar.YEAR, -2);
        Date last2year=cal.getTime();
        cal.setTime(yesterday);

        cal.add(Calendar.YEAR, -3);
        Date last3year=cal.getTime();
        cal.setTime(yesterday);

        cal.add(Calendar.YEAR, -5);
        Date last5year=cal.getTime();


        // A session without a date leaves txtTemp empty.
        if (session.getDate()!=null){


            // we determinate how long ago the session was created
            if (last7day.before(session.getDate()) ){
                txtTemp = Utils.getText("tmk82");

            }
            else if (last7day.after(session.getDate()) && last1month.before(session.getDate()) ){
                txtTemp = Utils.getText("tmk22");
            }
            else if (last1month.after(session.getDate()) && last3month.before(session.getDate()) ){
                txtTemp = Utils.getText("tmk23");
            }
            else if (last3month.after(session.getDate()) && last6month.before(session.getDate())){
                txtTemp = Utils.getText("tmk24");
            }
            else if (last6month.after(session.getDate()) &&  last1year.before(session.getDate()) ){
                txtTemp = Utils.getText("tmk25");
            }
            else if (last1year.after(session.getDate()) && last2year.before(session.getDate())){
                txtTemp = Utils.getText("tmk26");
            }
            else if (last2year.after(session.getDate()) && last3year.before(session.getDate())){
                txtTemp = Utils.getText("tmk27");
            }
            else if (last3year.after(session.getDate()) && last5year.before(session.getDate())){
                txtTemp = Utils.getText("tmk28");
            }
        }

        String baseText=Utils.getText("tmk36");

        // The %TEMPORALIDAD_EVAL% substitution is skipped when the bracket text equals the tmk82
        // text, which is the one chosen for sessions newer than seven days.
        if (!txtTemp.equals(Utils.getText("tmk82")))
            Utils.replaceText(baseText,"%TEMPORALIDAD_EVAL%",txtTemp);
    }

    /**
     * The null guards make this safe to call before the views are looked up; each label takes its
     * text from Utils.getText by key.
     */
    private void loadTexts(){
        if (tvNoValuated!=null)
            tvNoValuated.setText(Utils.getText("tmk105"));
        if (tvNoValuatedBtn!=null)
            tvNoValuatedBtn.setText(Utils.getText("tmk110"));

        if (tvMotivoTitle!=null)
            tvMotivoTitle.setText(Utils.getText("tmk49"));

        if (tvTitleValidada!=null)
            tvTitleValidada.setText(Utils.getText("tmk113"));
        if (tvValidadaBtn!=null)
            tvValidadaBtn.setText(Utils.getText("tmk107"));

        if (tvTitleEnfermedades!=null)
            tvTitleEnfermedades.setText(Utils.getText("chat_title"));

        if (tvExtended!=null)
            tvExtended.setText(Utils.getText("tmk114").toUpperCase());


    }

    /**
     * Chooses the conclusion to show as validated. Below validation 2 the result is a new, empty
     * conclusion.
     */
    private void loadValidatedConclusion() {

        //We start with an empty conclusion
        SessionConclusionVO conclusionValidated = new SessionConclusionVO();
        String idConclusion = "";
        RFValueList<SessionConclusionVO, ?> conclusionExpert = null;

        if (session.getValidation()>1) {

            //we get all conclusions expert done
            conclusionExpert = session.getSessionConclusions().getSessionConclusions();
            //we keep the last conclusion with an origin
            for (SessionConclusionVO current : conclusionExpert) {
                // Keeps the last conclusion whose origin is above zero, along with its ID.
                if (current.getOrigin() > 0) {
                    idConclusion = current.getConclusionId();
                    conclusionValidated = current;

                }
            }
            //we prefer the conclusion with the same id and no origin
            for (SessionConclusionVO current : conclusionExpert) {
                // Example: with [A(id X, origin 0), B(id X, origin 2)], the first loop picks B and
                // this loop replaces it with A. With [C(id Y, origin 1)] alone, no origin-0 match
                // exists, so C is kept.
                if (current.getConclusionId() != null && current.getConclusionId().equals(idConclusion) && current.getOrigin() < 1) {
                    conclusionValidated = current;
                }

            }


        }

        finalconclusion=conclusionValidated;



    }

    /**
     * Starts the validation activity for session, which must be non-null. Starting from the
     * application context rather than an activity requires FLAG_ACTIVITY_NEW_TASK.
     */
    private void openValidate() {
        Context ctx = MediktorApp.getInstance().getAppContext();
        if (ctx != null) {
            Intent intent = new Intent(ctx, MediktorApp.getInstance().getExtendedClass(ValuationSessionActivity.class));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The key "sessionID" matches the key onCreateView reads from its own arguments.
            intent.putExtra("sessionID", session.getSessionId());
            ctx.startActivity(intent);
        }
    }

    /**
     * Opens the session brief. Note that its extra key is "sessionId", not the "sessionID" used by
     * openValidate.
     */
    private void openBrief(){
        Context ctx = MediktorApp.getInstance().getAppContext();
        if (ctx != null) {
            Intent intent = new Intent(ctx, MediktorApp.getInstance().getExtendedClass(SessionBriefActivity.class));

            intent.putExtra("sessionId", session.getSessionId());
            ctx.startActivity(intent);
        }
    }



}
