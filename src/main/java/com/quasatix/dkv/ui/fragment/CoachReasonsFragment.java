/*
 * Lets the user pick a consultation reason, accept the data-sharing terms and open a coach case,
 * then hands that case to an embedded Cordova web component. Messages on the channels subscribed
 * in the constructor supply the coach version, service id and toolbar title. initUi then picks
 * texts by version and asks the presenter for the logged user and the list of reasons, which come
 * back through showUserLoggedInfo and getOpenList. createCoach builds the request from those
 * results, and createSuccess stores the response. When the web component reports ready,
 * componentReady sets its base URL and logs in to the returned encounter, and later bridge
 * callbacks lead to the main screen, the close screen or a dialog.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.cytevia.embeddedwebview.provided.CordovaBridgeFragment;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.di.component.DaggerCoachComponent;
import com.quasatix.dkv.di.module.CoachModule;
import com.quasatix.dkv.entity.CoachOpenCaseDataEntity;
import com.quasatix.dkv.entity.CoachReasonOpenCloseEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.CoachVersionMessage;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.message.TitleCoachMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsPresenter;
import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as three things at once: the MVP view for the presenter, a message receiver for
 * ComunicatorManager, and the native side of the Cordova bridge, whose NativeApi callbacks are
 * implemented further down.
 */
public class CoachReasonsFragment extends ToolbarMenu_Fragment implements Comunicator, CoachReasonsView, CordovaBridgeFragment.NativeApi {

    public static final String TAG = "CoachReasonsFragment";

    public DkvApp mApplication;

    @BindView(R.id.checkBox)
    public CheckBox mCheckBoxAccept;

    @BindView(R.id.reason_appointment)
    public CustomSelectTextView mCustomTvReasonDate;

    @BindView(R.id.access_coach)
    public Button mButtonAccess;

    @BindView(R.id.progress_create_coach)
    public ProgressBar mProgressBarCreate;

    @BindView(R.id.tvDescriptionCoach)
    public TextView tvDescriptionCoach;

    @BindView(R.id.tvConsult)
    public TextView tvConsult;

    @BindView(R.id.imageCoach)
    public ImageView ivHeader;

    public CordovaBridgeFragment mCordovaFragment;

    public CoachOpenCaseDataEntity mCoachOpenCaseDataEntity;

    public UserData mUserData;

    public CreateCoachResponse mCreateCoachResponse;

    @Inject
    public CoachReasonsPresenter mCoachReasonsPresenter;

    /**
     * Parallel lists filled by initializeListReasons. Index i in each list refers to the same
     * reason, so the position chosen in the selector indexes both lists.
     */
    public ArrayList<String> mReasonListDescription = new ArrayList<>();
    public ArrayList<String> mReasonListReasonId = new ArrayList<>();

    /**
     * Set only by receiveMessage from a StringMessage. It is used to load the reason list, as the
     * request's service id, and when moving to the Cordova screen.
     */
    public String mServiceId;
    /**
     * Set by a CoachVersionMessage and read with no null check in initUi and createCoach, so that
     * message has to arrive before the screen is initialised.
     */
    public String coachVersion;
    public String titleToolBar;

    public CoachReasonsFragment() {
        super();
        // Subscribing in the constructor lets messages on these channels reach the fragment from
        // construction on, before injection has set the presenter.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2037, this);
    }

    //region METHODS

    @Override
    public void onRefresh() {
        //Not used
    }

    @Override
    public void initializeDependencyInjector() {
        // Dereferences the injected presenter, so the Dagger injection in createCustomView must
        // already have run.
        mCoachReasonsPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        mCoachReasonsPresenter.detachView();
    }



    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View customView) {
        // A root view kept from an earlier creation is reused instead of being inflated again, but
        // binding and injection still run each time.
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coach_reasons, container, false);
        }

        ButterKnife.bind(this, rootView);

        // Also kept for the analytics events sent from acceptConditions.
        mApplication = (DkvApp) requireActivity().getApplication();

        DaggerCoachComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .coachModule(new CoachModule())
                .build()
                .injectCoachReasonsFragment(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onClickMainButton(int idButton) {
        //not used
    }

    @Override
    public void initUi() {
        try {
            // A failed send is only printed, so initialisation continues with the title unchanged.
            ComunicatorManager.getInstance().sendMessage(1001, new TitleCoachMessage(titleToolBar));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }

        // Only the exact version COACH, ignoring case, gets the coach image and texts. Any other
        // value gets the CVD texts, and among those a version containing CHAT, matched
        // case-sensitively, gets the chat consent text.
        if (coachVersion.equalsIgnoreCase("COACH")) {
            ivHeader.setImageResource(R.drawable.img_devices_doctors);
            tvDescriptionCoach.setText(getString(R.string.welcome_coach));
            tvConsult.setText(getString(R.string.want_get));
            mCheckBoxAccept.setText(getString(R.string.accept_share_data));

        }
        else {
            ivHeader.setImageResource(R.drawable.help_default);
            tvDescriptionCoach.setText(getString(R.string.welcome_coach_cvd));
            tvConsult.setText(getString(R.string.want_get_cvd));

            if (coachVersion.contains("CHAT")) {
                mCheckBoxAccept.setText(getString(R.string.accept_share_data_chat));
            } else {
                mCheckBoxAccept.setText(getString(R.string.accept_share_data_cvd));
            }
        }


        // The results come back through showUserLoggedInfo and getOpenList, and createCoach relies
        // on both of them.
        mCoachReasonsPresenter.getLoggedUserInfo(getContext());

        // The lists are replaced before reloading because initializeListReasons only appends.
        // Without this, a second initUi would list every reason twice.
        mReasonListDescription = new ArrayList<>();
        mReasonListReasonId = new ArrayList<>();

        mCoachReasonsPresenter.getOpenCaseList(getActivity(), mServiceId);

    }

    @Override
    public void onClickFirstButton() {
        //Not used
    }

    @Override
    public void onClickSecondButton() {
        //Not used
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Function that is executed when check state is changed.
     */
    @OnCheckedChanged(R.id.checkBox)
    public void acceptConditions() {
        Utils.sendAnalyticsEvent(mApplication, "Coach", "Check en bot\u00f3n de condiciones de uso", "check", "/cconditions", "cconditions_check");
        // The access button follows the checkbox, so it is enabled only while the terms are
        // accepted. The analytics event is sent on every change, including the unchecking done in
        // createSuccess and createError.
        mButtonAccess.setEnabled(mCheckBoxAccept.isChecked());
    }

    /***
     * Function that is executed when button access is clicked to create an open case coach.
     */
    @OnClick(R.id.access_coach)
    public void createCoach() {
        // With no reasons loaded there is no id to send, so an error snackbar is shown and the
        // button is left as it was.
        if (mReasonListReasonId.isEmpty()) {
            Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
            return;
        }
        // The button stays disabled and the progress bar visible until createSuccess or
        // createError. mUserData must have been set by showUserLoggedInfo before this point.
        mButtonAccess.setEnabled(false);
        mProgressBarCreate.setVisibility(View.VISIBLE);
        int userId = mUserData.getBduId();
        CreateCaseCoachRequest request = new CreateCaseCoachRequest();




        // The CHAT test comes first, so any version containing CHAT takes its act id from
        // Utils.getPartAfterUnderscore. Otherwise COACH maps to COACHGENERAL, COVID19 to TELEMED
        // and COVID19C to TELEMEDKV. For example, COVID19C contains no CHAT, so it reaches the
        // switch and gets TELEMEDKV, while any other version leaves the act id unset.
        if (coachVersion.contains("CHAT")) {
            request.setActId(Utils.getPartAfterUnderscore(coachVersion));
        }
        else {
            switch (coachVersion)
            {
                case "COACH":
                    request.setActId("COACHGENERAL");
                    break;
                case "COVID19":
                    request.setActId("TELEMED");
                    break;
                case "COVID19C":
                    request.setActId("TELEMEDKV");
                    break;
            }
        }
        request.setAppointmentDatetime(null);
        request.setAppointmentId(null);

        request.setBrandId("COVID");
        // The selected position indexes the id list, which is filled in the same order as the
        // description list. The method returns early above if no reasons are loaded.
        request.setOpeningReasonId(mReasonListReasonId.get(mCustomTvReasonDate.getPosition()));
        // The same user id, passed through Utils.encryptIdBase64, is sent as both the origin user
        // and the patient.
        request.setOriginUserId(Utils.encryptIdBase64(userId));
        request.setPatientData("");
        request.setServiceId(mServiceId);
        request.setPatientId(Utils.encryptIdBase64(userId));
        request.setTerminalId(null);
        request.setPreferredMediaType("voice");

        // The outcome returns through createSuccess or createError.
        mCoachReasonsPresenter.createOpenCase(mUserData, getActivity(), request);
    }

    @Override
    public void openHealthFolder() {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Abrir Carpeta de salud"));
    }

    @Override
    public void componentReady() {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Componente Listo"));
        // Needs mCreateCoachResponse from createSuccess, since the chat is opened on the encounter
        // id from that response once the base URL has been set.
        setCordovaUrl("coach.example/collab", mCreateCoachResponse.getReturnValue().getData().getEncounterId());
    }

    @Override
    public String refreshToken(String tokenString) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Refrescar token"));
        return null;
    }

    @Override
    public void sendAnalyticsEvent(String category, String action, String label, String value, String source) {
        //not used
    }

    @Override
    public void refreshError(String errorMessage) {
        //not used
    }

    private void setCordovaUrl(String mCoachUrl, String actUrl) {
        // On success the chat login follows. On error the presenter returns to the main screen, so
        // a failed base URL never reaches the login step.
        mCordovaFragment.setBaseUrl(mCoachUrl, new CordovaBridgeFragment.OnSetBaseUrlCallback() {
            @Override
            public void success() {
                Log.i(TAG, "<= setBaseUrl: Success callback from JS");
                launchCordovaChat(actUrl);
            }

            @Override
            public void error(String message) {
                Log.e(TAG, "<= setBaseUrl: Error callback from JS: " + message);
                mCoachReasonsPresenter.moveToMain();
            }
        });
    }

    private void launchCordovaChat(String actUrl) {
        try {
            // The token is passed without its Bearer prefix. Any exception thrown while starting
            // the login is printed and swallowed, which leaves the screen as it is.
            mCordovaFragment.loginWithOAuth(Utils.getBearerToken().replace("Bearer ", ""), actUrl, new CordovaBridgeFragment.OnLoginWithOAuthCallback() {
                // On success the host activity's toolbar is switched off, which requires
                // fatherActivity to be a HomeActivity.
                @Override
                public void success() {
                    ((HomeActivity) fatherActivity).getConfiguration().setWantToolbar(false);
                    Log.i(TAG, "<= loginWithOAuth: Success callback from JS");
                }

                @Override
                public void error(String code, String message) {
                    Log.e(TAG, "<= loginWithOAuth: Error callback from JS: " + code + ", Message=" + message);
                    // Only the message is shown to the user; the code appears only in the log.
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUiConnectivity(boolean status) {
        //not used
    }

    @Override
    public void receiveMessage(Message message) {
        // Each message type is tested on its own and sets one field, and a message of none of
        // these types is ignored.
        if (message instanceof Connectivity_Message) {
            // The subscription is made in the constructor, before injection, so a connectivity
            // message can arrive while the presenter is still null and is then dropped.
            if (mCoachReasonsPresenter != null) {
                mCoachReasonsPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        }

        if (message instanceof CoachVersionMessage)
        {
            coachVersion = ((CoachVersionMessage) message).getMessageInfo();
        }

        if (message instanceof StringMessage)
        {
            mServiceId = ((StringMessage) message).getMessageInfo();
        }
        if (message instanceof TitleCoachMessage) {
            titleToolBar = (String) message.getMessageInfo();
        }
    }

    @Override
    public void sendCallStats(String statsDescription, Long callDuration) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Send call stats"));
    }

    @Override
    public void videocallFinished(boolean isVideocallFinished) {
        // When the call has ended, a dialog that closes only through its OK button is shown and
        // the fragment stays open. Otherwise the presenter goes back to the main screen.
        if (isVideocallFinished) {
            // Display alert
            CustomDialog.Builder builder = new CustomDialog.Builder();
            builder.setMessage("El profesional ha finalizado la llamada")
                    .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .setIcon(R.drawable.icn_popup_alert);

            CustomDialog dialog = builder.build();
            dialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
        } else {
            mCoachReasonsPresenter.moveToMain();
        }
    }

    @Override
    public void conversationClosed(boolean isLastCase) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Conversaci\u00f3n Cerrada"));
        if (isLastCase) {
            mCoachReasonsPresenter.moveToClose();
        } else {
            mCoachReasonsPresenter.moveToMain();
        }
    }
    //endregion

    //region USER INTERFACE COACH REASON VIEW

    @Override
    public void createSuccess(CreateCoachResponse createCoachResponse) {
        // The response is kept for componentReady. Unchecking the box fires acceptConditions,
        // which disables the access button again.
        mProgressBarCreate.setVisibility(View.GONE);
        mCreateCoachResponse = createCoachResponse;
        mCoachReasonsPresenter.moveToOpenCordova(getActivity(), mServiceId);
        mCheckBoxAccept.setChecked(false);
    }

    @Override
    public void createError(String errorMessage) {
        // Unchecking keeps the access button disabled through acceptConditions, so the user has to
        // accept the terms again before retrying.
        mProgressBarCreate.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error),
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
        mCheckBoxAccept.setChecked(false);
    }

    @Override
    public void navigateTo(int fragmentId) {
        ((HomeActivity) requireActivity()).changeFragment(fragmentId, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    @Override
    public void getOpenList(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity) {
        // Reasons are appended to the lists that initUi reset, then the selector is given the
        // descriptions.
        initializeListReasons(coachReasonsOpenCloseDataEntity);
        //Add list reasons to custom select text view

        mCustomTvReasonDate.setData(mReasonListDescription);
        mCustomTvReasonDate.setTitle("Motivo de la Consulta");
        // The text is set only when the reason list has entries.
        if (!mReasonListDescription.isEmpty()) {
            mCustomTvReasonDate.setText(mReasonListDescription.get(mCustomTvReasonDate.getPosition()));
            // The selector is enabled only here, so with an empty list it keeps the enabled state
            // set by the layout.
            mCustomTvReasonDate.setEnabled(true);
        }
    }

    @Override
    public void getOpenListError(String errorMessage) {
        Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error),
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        // Stored for createCoach, which reads its user id, and then broadcast to other
        // subscribers. A failed send is only printed.
        mUserData = userData;
        try {
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends in the order returned. For example, reasons A with id 7 and B with id 9 give
     * descriptions [A, B] and ids [7, 9], so selector position 1 sends id 9.
     */
    private void initializeListReasons(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity) {
        for (CoachReasonOpenCloseEntity coachReasonOpenCloseEntity : coachReasonsOpenCloseDataEntity.getListReasons()) {
            mReasonListDescription.add(coachReasonOpenCloseEntity.getDescription());
            mReasonListReasonId.add(coachReasonOpenCloseEntity.getmReasonId());
        }
    }

    //endregion
}
