/*
 * Fragment for the COVID coach entry screen: the user picks an opening reason, ticks the
 * conditions checkbox and taps the access button to create a coach case, after which a Cordova
 * chat is opened for the returned encounter. createCustomView binds views and injects the
 * presenter, and initUi then requests the logged user and the reason list, which arrive through
 * showUserLoggedInfo and getOpenList. createCoach builds the request from the stored user and the
 * selected reason, and createSuccess stores the response that componentReady later reads. The
 * description and id lists are parallel, so one selector position indexes both, and createCoach
 * needs mUserData to be set first.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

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
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsPresenter;
import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Class where is implemented the business logic of Coach configuration screen
 */
public class CvdReasonsFragment extends ToolbarMenu_Fragment implements Comunicator, CoachReasonsView, CordovaBridgeFragment.NativeApi {

    /**
     * Log tag for the Cordova bridge callback messages.
     */
    public static final String TAG = "CoachReasonsFragment";

    /**
     * Set only by the Dagger injection in createCustomView, so it is null for any message received
     * before the view is created.
     */
    @Inject public CoachReasonsPresenter mCoachReasonsPresenter;
    public CheckBox mCheckBoxAccept;
    public CustomSelectTextView mCustomTvReasonDate;
    public Button mButtonAccess;
    public ProgressBar mProgressBarCreate;

    //Comunicate Logged User Data with Coach
    public UserData mUserData;
    //Comunicate CoachData with Coach
    public CreateCoachResponse mCreateCoachResponse;
    /**
     * Parallel to mReasonListReasonId: index i holds the description shown in the selector for the
     * reason whose id is at index i; both are filled together by initializeListReasons.
     */
    public ArrayList<String> mReasonListDescription = new ArrayList<>();
    public ArrayList<String> mReasonListReasonId = new ArrayList<>();
    public CoachOpenCaseDataEntity mCoachOpenCaseDataEntity;
    public CordovaBridgeFragment mCordovaFragment;
    /**
     * Updated from CoachVersionMessage in receiveMessage.
     */
    public String cvdVersion;
    /**
     * Assigned in createCustomView and passed to the analytics call in acceptConditions.
     */
    public DkvApp mApplication;

    public CvdReasonsFragment() {
        // Subscribes at construction, before injection, so receiveMessage can run while the
        // presenter is still null.
        ComunicatorManager.getInstance().suscribeToChannel(101,2055,this);
    }

    /**
     * This action is called when user click in Checkbox Accept.
     */
    public void acceptConditions(){
        // The checkbox listener fires on both checking and unchecking, including the programmatic
        // uncheck in createSuccess and createError, so this event is sent for each change.
        Utils.sendAnalyticsEvent(mApplication,"Coach","Check en botón de condiciones de uso","check","/cconditions", "cconditions_check");
        // The access button simply mirrors the checkbox; unchecking it after a create attempt
        // disables the button again until the user re-accepts.
        mButtonAccess.setEnabled(mCheckBoxAccept.isChecked());
    }

    /**
     * This action is called when user click in ButtonAccess.
     */
    public void createCoach(){
        // No reason ids means the list has not arrived or was empty; without this check the get at
        // the selected position would throw IndexOutOfBoundsException.
        if (mReasonListReasonId.isEmpty()) {
            Utils.showSnackbar(rootView,getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
            return;
        }

        //disable button access
        mButtonAccess.setEnabled(false);

        //enable progress bar
        mProgressBarCreate.setVisibility(View.VISIBLE);

        String lParamPatientId;

        // mUserData is only assigned in showUserLoggedInfo, so that callback must have run before
        // the user taps the button.
        int lBduId=mUserData.getBduId();

        //Generate Body model
        CreateCaseCoachRequest lRequest = new CreateCaseCoachRequest();

        lRequest.setActId("COACHGENERAL");
        lRequest.setAppointmentDatetime(null);
        lRequest.setAppointmentId(null);
        lRequest.setBrandId("COVID");
        // The selector position maps straight onto the id list, e.g. position 1 sends the id of
        // the second reason received in getOpenList.
        lRequest.setOpeningReasonId(mReasonListReasonId.get(mCustomTvReasonDate.getPosition()));
        lRequest.setOriginUserId(null);
        lRequest.setPatientData("");
        lRequest.setServiceId(getActivity().getResources().getString(R.string.serviceId));
        // The patient id sent is the BDU id passed through Utils.encryptIdBase64, not the raw
        // number.
        lParamPatientId = Utils.encryptIdBase64(lBduId);
        lRequest.setPatientId(lParamPatientId);
        lRequest.setTerminalId(null);

        //Create the case coach
        mCoachReasonsPresenter.createOpenCase(mUserData,getActivity(), lRequest);

    }

    /**
     * Callback called when the view is created. Reuses the existing root view if there is one.
     */
    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        // Reuses the already inflated rootView when one exists, but binding, mApplication and the
        // presenter are set again on every call.
        View lRootView = this.rootView;
        if (lRootView == null) {
            lRootView = inflater.inflate(R.layout.fragment_cvd_reasons, container, false);
        }

        // Binding, application lookup and injection run before super.createCustomView, so fields
        // and presenter are already set during that call.
        ButterKnife.bind(this, lRootView);
        mApplication = (DkvApp) requireActivity().getApplication();
        DaggerCoachComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .coachModule(new CoachModule())
                .build()
                .injectCvdReasonsFragment(this);

        return super.createCustomView(inflater, container, savedInstanceState, lRootView);
    }

    /**
     * Logs in to the cordova chat for the given encounter
     */
    private void launchCordovaChat(String coachProvisional) {
        try {

            // Strips the "Bearer " prefix so the bridge gets only the token; any exception while
            // starting the login is only printed.
            mCordovaFragment.loginWithOAuth(Utils.getBearerToken().replace("Bearer ", ""), coachProvisional,
                new CordovaBridgeFragment.OnLoginWithOAuthCallback() {

                    @Override
                    public void error(String reason, String url) {
                        Log.e(TAG, "<= loginWithOAuth: Error callback from JS: " + reason +", Message="+url);
                        // The toast shows the url argument, not the reason.
                        Toast.makeText(getActivity(), url, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success() {
                        ((HomeActivity)fatherActivity).getConfiguration().setWantToolbar(Boolean.FALSE);
                        Log.i(TAG, "<= loginWithOAuth: Success callback from JS");
                    }
                });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the base url of the cordova component and then launches the chat
     */
    private void setCordovaUrl (String cordovaUrl, String coachProvisional) {

        // Two-step start: the login is issued only from this callback's success, and a failure to
        // set the base URL sends the user back to the main screen.
        mCordovaFragment.setBaseUrl(cordovaUrl,
                new CordovaBridgeFragment.OnSetBaseUrlCallback() {

                    @Override
                    public void error(String reason) {
                        Log.e(TAG, "<= setBaseUrl: Error callback from JS: " + reason);
                        mCoachReasonsPresenter.moveToMain();
                    }

                    @Override
                    public void success() {
                        Log.i(TAG, "<= setBaseUrl: Success callback from JS");
                        launchCordovaChat(coachProvisional);
                    }

                });
    }



    @Override
    public void initUi() {
        //Sending UserLogged Class
        mCoachReasonsPresenter.getLoggedUserInfo(getContext());
        // Fresh lists so a repeated initUi does not leave earlier reasons in place, since
        // getOpenList only appends.
        mReasonListDescription=new ArrayList<>();
        mReasonListReasonId=new ArrayList<>();
        mCoachReasonsPresenter.getOpenCaseList(getActivity(),getString(R.string.serviceId));
    }

    /**
     * Attaches the view to the presenter
     */
    @Override
    public void initializeDependencyInjector() {
        mCoachReasonsPresenter.attachView(this);
    }

    /**
     * Detaches the view from the presenter
     */
    @Override
    public void removeDependencyInjector() {
        mCoachReasonsPresenter.detachView();
    }

    @Override
    public void onClickMainButton(int position) {

    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        // Stored for the BDU id used in createCoach, then broadcast under id 2006; a send failure
        // is only printed and the user stays stored.
        this.mUserData =userData;
        try {
            ComunicatorManager.getInstance().sendMessage(2006,new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getOpenList(CoachReasonsOpenCloseDataEntity mList) {

        // Appends to the lists cleared in initUi, then hands the descriptions to the selector.
        initializeListReasons(mList);
        mCustomTvReasonDate.setData(mReasonListDescription);
        mCustomTvReasonDate.setTitle("Motivo de la Consulta");
        //Motivo por defecto
        if (!mReasonListDescription.isEmpty()) {
            // The selector gets default text and is enabled only when at least one reason exists,
            // so with an empty list it stays without a value.
            mCustomTvReasonDate.setText(mReasonListDescription.get(mCustomTvReasonDate.getPosition()));
            mCustomTvReasonDate.setEnabled(true);
        }
    }

    @Override
    public void getOpenListError(String error) {

    }

    @Override
    public void componentReady() {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Componente Listo"));

        // Reads the response saved in createSuccess, so this must follow a successful create; its
        // encounter id becomes the chat to log into.
        CreateCoachResponse lResponseCreateCoach= mCreateCoachResponse;
        setCordovaUrl("chat.example/collab", lResponseCreateCoach.getReturnValue().getData().getEncounterId());
    }

    @Override
    public void conversationClosed(boolean close) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Conversación Cerrada"));
        // true leads to the close screen, false back to the main screen.
        if (close){
            mCoachReasonsPresenter.moveToClose();
        }else {
            mCoachReasonsPresenter.moveToMain();
        }
    }

    @Override
    public void openHealthFolder() {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Abrir Carpeta de salud"));
    }

    @Override
    public void videocallFinished(boolean mError) {
        // An error ending shows a non-cancelable dialog dismissed only by its OK button and leaves
        // the screen in place; a normal ending returns to main.
        if (mError) {
            CustomDialog.Builder lBuilder = new CustomDialog.Builder();
            lBuilder.setMessage("El profesional ha finalizado la llamada")
                    .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .setIcon(R.drawable.icn_popup_alert);
            lBuilder.build().show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
        } else {
            mCoachReasonsPresenter.moveToMain();
        }
    }

    @Override
    public void sendCallStats(String phoneNumber, Long callDuration) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Send call stats"));
    }

    @Override
    public void sendAnalyticsEvent(String category, String action, String label, String event, String trackingPage) {

    }

    @Override
    public void navigateTo(int fragmentId) {
        ((HomeActivity) requireActivity()).changeFragment(fragmentId, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    @Override
    public void createError(String error) {
        mProgressBarCreate.setVisibility(View.GONE);
        Utils.showSnackbar(rootView,getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
        // The box can only be checked here, since the button is enabled only while it is checked,
        // so this uncheck fires acceptConditions and disables the button.
        mCheckBoxAccept.setChecked(false);
    }

    @Override
    public void createSuccess(CreateCoachResponse  pResponse) {
        mProgressBarCreate.setVisibility(View.GONE);
        // Saved before navigation because componentReady later reads the encounter id from it.
        mCreateCoachResponse=pResponse;
        //Open coach
        mCoachReasonsPresenter.moveToOpenCordova(getActivity(), getString(R.string.serviceId));
        mCheckBoxAccept.setChecked(false);
    }

    @Override
    public void refreshError(String error) {

    }

    @Override
    public String refreshToken(String s) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Refrescar token"));
        return null;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void updateUiConnectivity(boolean isConnected) {
    }

    @Override
    public void receiveMessage(Message message) {

        //SCC
        if (message instanceof Connectivity_Message) {
            // Guards against messages arriving before createCustomView has injected the presenter.
            if (mCoachReasonsPresenter != null) {
                mCoachReasonsPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
            }
        }
        //Cvd versión
        if (message instanceof CoachVersionMessage) {
            cvdVersion = ((CoachVersionMessage)message).getMessageInfo();
        }
    }

    @Override
    public void onRefresh() {

    }
    /**
     * This method initialize the list reasons. This list contain description and this Ids.
     * @param mList
     */
    private void initializeListReasons(CoachReasonsOpenCloseDataEntity mList){
        List<CoachReasonOpenCloseEntity> lListReasons=mList.getListReasons();
        // Adds description and id in the same iteration so both lists keep the same length and
        // order; an empty reason list adds nothing.
        for (CoachReasonOpenCloseEntity lReason : lListReasons){
            mReasonListDescription.add(lReason.getDescription());
            mReasonListReasonId.add(lReason.getmReasonId());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
