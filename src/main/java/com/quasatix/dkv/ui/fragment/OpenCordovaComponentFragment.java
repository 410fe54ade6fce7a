/*
 * Shows one open coaching case as a chat or video call inside a bridge fragment, whose callbacks
 * come from JavaScript. Messages from ComunicatorManager fill the case fields. initUi then either
 * asks the presenter for the service's open cases, which getOpenList matches through
 * getCurrentOpenCase, or, for a video call, adds the bridge at once. When the bridge calls
 * componentReady, setCordovaUrl sets its base URL and then starts the video call or logs into the
 * chat. Closing, errors and a Back message end in removeInstanceComponent, which notifies other
 * channels, clears the fields and removes this fragment together with its bridge.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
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
import com.quasatix.dkv.di.component.DaggerOpenCordovaComponent;
import com.quasatix.dkv.di.module.OpenCordovaMainModule;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.CoachOpenCaseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.CloseMessage;
import com.quasatix.dkv.message.CoachVersionMessage;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.openCordova.OpenCordovaMainPresenter;
import com.quasatix.dkv.mvp.openCordova.OpenCordovaMainView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.dialog.CustomDialog;
import com.quasatix.dkv.ui.listener.OpenCordovaListener;

import javax.inject.Inject;

/**
 * Registered as the bridge's NativeApi in createCustomView and as the presenter's view in
 * initializeDependencyInjector, so calls arrive from both sides and share the fields below.
 */
public class OpenCordovaComponentFragment extends ToolbarMenu_Fragment implements Comunicator, OpenCordovaMainView, CordovaBridgeFragment.NativeApi, OpenCordovaListener {

    public static final String TAG = "OpenCordovaCompFragment";
    @Inject
    public OpenCordovaMainPresenter mOpenCordovaMainPresenter;
    @BindView(R.id.progress_coach)
    public ProgressBar mProgressBarCoach;
    /**
     * When true, the encounter id that came by message is kept: getOpenList and setCordovaUrl do
     * not overwrite it, and getOpenList adds the bridge even when no open case matches.
     */
    public boolean mIsHistoricalCase;
    public UserData mUserData;
    public CoachListOpenCaseDataEntity mCoachListOpenCaseDataEntity;
    /**
     * Built anew by each createCustomView and dropped in onDestroyView; launchCordovaBridge adds
     * this same instance, and setCordovaUrl and launchCordovaChat drive it.
     */
    public CordovaBridgeFragment mCordovaFragment;
    /**
     * Set by a StringMessage whose extra is "ServiceId"; conversationClosed and getOpenList call
     * equalsIgnoreCase on it, so it must be set before they run.
     */
    public String mServiceId;
    /**
     * Set by a StringMessage with any other extra, by getOpenList from the matched case, or by
     * setCordovaUrl; it is the payload of the close messages and the id the chat logs into.
     */
    public String mEncounterId;
    public DkvApp mApplication;
    /**
     * Set by a DefaultBooleanMessage whose extra is neither Back nor Historical; it decides in
     * initUi whether open cases are looked up, and in setCordovaUrl whether a video call or the
     * chat starts.
     */
    public boolean mIsVideoCall;
    /**
     * Set by CoachVersionMessage; it picks the act id in getCurrentOpenCase and decides whether
     * openHealthFolder does anything.
     */
    public String mCoachVersion;

    public OpenCordovaComponentFragment() {
        mIsVideoCall = false;
        mIsHistoricalCase = false;
        mServiceId = null;
        mEncounterId = null;
        mCoachVersion = null;
        // Subscribes at construction, before any view or presenter exists, so messages that set
        // the case fields can arrive ahead of onCreateView.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2048, this);
    }

    /**
     * True only when a fragment tagged CordovaBridgeFragment is in the activity's manager and
     * visible; initUi uses it so a bridge already on screen is not opened a second time.
     */
    private Boolean checkVisibleFragmentBridge() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        CordovaBridgeFragment fragment = (CordovaBridgeFragment) fm.findFragmentByTag("CordovaBridgeFragment");
        return fragment != null && fragment.isVisible();
    }

    /**
     * Returns the first case whose act id and service id both match, or null when none does. A
     * version containing "CHAT" takes its act id from Utils.getPartAfterUnderscore before the
     * fixed mappings are tried. Without a version (2025 opened from a chat notification, which
     * brings the case's encounter id) the case is the one with mEncounterId; without that id too (the
     * midwife welcome, whose reasons screen has just opened it) it is the service's first open case.
     */
    private CoachOpenCaseDataEntity getCurrentOpenCase(CoachListOpenCaseDataEntity listOpenCaseDataEntity, String serviceId, String tipoServicio) {
        // Maps the coach version to the act id of the open case to look for
        String AUX = "";
        // A null version keeps AUX null, which makes the loop test encounter ids instead of act
        // ids.
        if (tipoServicio == null) {
            AUX = null;
        } else if (tipoServicio.contains("CHAT")) {
            AUX = Utils.getPartAfterUnderscore(tipoServicio);
        } else {
            // Example: COVID19C maps to TELEMEDKV, so the loop returns the first case whose act id
            // is TELEMEDKV and whose service id equals serviceId.
            switch (tipoServicio) {
                case "COACH":
                    AUX = "COACHGENERAL";
                    break;
                case "COVID19":
                    AUX = "TELEMED";
                    break;
                case "COVID19C":
                    AUX = "TELEMEDKV";
                    break;
                case "MATRONA":
                    AUX = "COACHMATRONA";
                    break;
            }
        }
        // Cases are checked in list order, so when several match, the earliest one is returned.
        for (CoachOpenCaseDataEntity aux : listOpenCaseDataEntity.getListReasons()) {
            // With AUX and mEncounterId both null, the encounter test passes for every case and
            // only the service id decides. The case's own ids are the receivers of equals, so each
            // id compared must be non-null.
            if ((AUX == null ? mEncounterId == null || aux.getEncounterId().equals(mEncounterId) : aux.getActId().equals(AUX)) && aux.getServiceId().equals(serviceId)) {
                return aux;
            }
        }
        return null;
    }

    private void launchCordovaBridge() {
        final FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adds the bridge to R.id.layout_cordova under the tag that checkVisibleFragmentBridge and
        // both removal paths look up; the back-stack entry lets Back pop the bridge.
        fragmentTransaction.add(R.id.layout_cordova, mCordovaFragment, "CordovaBridgeFragment").addToBackStack("CordovaBridgeFragment").commit();
    }

    private void launchCordovaChat(String encounterID) {
        try {
            // Logs into the chat for encounterID with the bearer token after its "Bearer " prefix
            // is removed; setCordovaUrl calls this from its success callback.
            mCordovaFragment.loginWithOAuth(Utils.getBearerToken().replace("Bearer ", ""), encounterID, new CordovaBridgeFragment.OnLoginWithOAuthCallback() {
                @Override
                public void success() {
                    Log.i(TAG, "<= loginWithOAuth: Success callback from JS");
                }

                @Override
                public void error(String errorCode, String message) {
                    Log.e(TAG, "<= loginWithOAuth: Error callback from JS: " + errorCode + ", Message=" + message);
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    mOpenCordovaMainPresenter.moveToMain();
                    MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 1001, true, null);
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(OpenCordovaComponentFragment.this);
                    Fragment bridge = fragmentManager.findFragmentByTag("CordovaBridgeFragment");
                    if (bridge != null) {
                        fragmentTransaction.remove(bridge);
                    }
                    fragmentTransaction.commit();
                    // Runs the removal now, so the fragments are gone before refreshComponent
                    // clears the fields.
                    fragmentManager.executePendingTransactions();
                    refreshComponent();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Video calls skip the open-case lookup: the bridge is added at once, and the encounter id
     * that came by message goes out as the close payload.
     */
    private void launchCordovaFromVideoCall() {
        launchCordovaBridge();
        try {
            // Unlike removeInstanceComponent, 2038, 2039 and 2049 all receive the close message
            // whatever mServiceId is.
            ComunicatorManager.getInstance().sendMessage(2038, new CloseMessage(mEncounterId));
            ComunicatorManager.getInstance().sendMessage(2039, new CloseMessage(mEncounterId));
            ComunicatorManager.getInstance().sendMessage(2049, new CloseMessage(mEncounterId));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the constructor's defaults but leaves mCoachVersion, which stays until the next
     * CoachVersionMessage.
     */
    private void refreshComponent() {
        mServiceId = null;
        mEncounterId = null;
        mIsVideoCall = false;
        mIsHistoricalCase = false;
    }

    /**
     * The shared exit: sends true on channel 1001, then the encounter and service ids as strings
     * to channel 2039 when the service is serviceIdMatrona and to 2038 otherwise, then clears the
     * fields and removes this fragment and its bridge.
     */
    private void removeInstanceComponent() {

        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 1001, true, null);
        // equalsIgnoreCase is called on the resource string, so a null mServiceId takes the 2038
        // branch instead of throwing.
        if (fatherActivity.getString(R.string.serviceIdMatrona).equalsIgnoreCase(mServiceId)) {
            MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2039, mEncounterId, Constants.encounterIdKey);
            MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2039, mServiceId, Constants.serviceIdKey);
        } else {
            MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2038, mEncounterId, Constants.encounterIdKey);
            MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2038, mServiceId, Constants.serviceIdKey);
        }
        // The fields are cleared only after the sends because the sends read mEncounterId and
        // mServiceId.
        refreshComponent();
        // Once detached from its activity, the fragment only sends the messages and resets its
        // fields, since requireActivity would throw.
        if (getActivity() != null) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            // The case's bridge goes too: left in the activity, the next case's initUi finds it visible and opens no chat.
            Fragment bridge = fragmentManager.findFragmentByTag("CordovaBridgeFragment");
            if (bridge != null) {
                fragmentTransaction.remove(bridge);
            }
            fragmentTransaction.commit();
            // Runs the removal at once, so the fragment and its bridge are gone when this method
            // returns.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Stores encounterID unless the case is historical, sets the bridge's base URL, and on success
     * starts either the video call or the chat.
     */
    private void setCordovaUrl(String status, String encounterID) {
        if (!mIsHistoricalCase) {
            mEncounterId = encounterID;
        }
        mCordovaFragment.setBaseUrl(status, new CordovaBridgeFragment.OnSetBaseUrlCallback() {
            @Override
            public void success() {
                Log.i(TAG, "<= setBaseUrl: Success callback from JS");
                LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Callback success"));
                // mIsVideoCall is read when the callback fires, not when setBaseUrl is called.
                if (mIsVideoCall) {
                    LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("IsVideoCall"));
                    // The video call uses the encounterID argument, while the chat branch uses the
                    // field; for a historical case the two can differ.
                    mCordovaFragment.launchVideocall(Utils.getBearerToken().replace("Bearer ", ""), encounterID, new CordovaBridgeFragment.OnLaunchVideocallCallback() {
                        @Override
                        public void success() {
                            LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Videocall Callback Success"));
                        }

                        @Override
                        public void error(String errorCode, String message) {
                            // Compares the error code, ignoring case, with three string resources
                            // to pick a user message; any other code gets the unknown-error
                            // message.
                            final String msgError;
                            if (errorCode.equalsIgnoreCase(OpenCordovaComponentFragment.this.getString(R.string.error_component_user_not_found))) {
                                msgError = OpenCordovaComponentFragment.this.getString(R.string.error_message_component_user_invalid);
                            } else if (errorCode.equalsIgnoreCase(OpenCordovaComponentFragment.this.getString(R.string.error_component_missed_call))) {
                                msgError = OpenCordovaComponentFragment.this.getString(R.string.error_message_component_call_unavailable);
                            } else if (errorCode.equalsIgnoreCase(OpenCordovaComponentFragment.this.getString(R.string.error_component_connection))) {
                                msgError = OpenCordovaComponentFragment.this.getString(R.string.error_message_component_error_connection);
                            } else {
                                msgError = OpenCordovaComponentFragment.this.getString(R.string.error_message_component_unknown);
                            }
                            final CustomDialog.Builder builder = new CustomDialog.Builder();
                            // The dialog cannot be cancelled, so pressing OK is the only way out,
                            // and it always moves to main and removes the component.
                            builder.setMessage(msgError).setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> {
                                dialog.dismiss();
                                mOpenCordovaMainPresenter.moveToMain();
                                removeInstanceComponent();
                            }).setCancelable(false).setIcon(R.drawable.icn_popup_alert);
                            builder.build().show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
                        }
                    });
                } else {
                    OpenCordovaComponentFragment.this.launchCordovaChat(OpenCordovaComponentFragment.this.mEncounterId);
                }
            }

            @Override
            public void error(String errorCode) {
                Log.e(TAG, "<= setBaseUrl: Error callback from JS: " + errorCode);
                // A base-URL failure ends as a close without connection: back to main, then
                // removal.
                conversationClosed(false);
            }
        });
    }

    @Override
    public void componentReady() {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Componente Listo"));
        mProgressBarCoach.setVisibility(View.GONE);
        // The bridge calls this once it is ready; the spinner is hidden before the URL is set, and
        // the current encounter id is passed on.
        setCordovaUrl("etp.clinic-services.example/app-09-collab", mEncounterId);
    }

    @Override
    public void conversationClosed(boolean connected) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Conversación Cerrada"));
        // With connected true, the service id picks the close screen: serviceId or serviceIdCvd
        // lead to moveToClose, the literal "1000" to moveToCloseDoctor24, and any other to
        // moveToCloseMatrona. With false the user always goes to main.
        if (connected) {
            if (mServiceId.equalsIgnoreCase(requireActivity().getString(R.string.serviceId))
                    || mServiceId.equalsIgnoreCase(requireActivity().getString(R.string.serviceIdCvd))) {
                mOpenCordovaMainPresenter.moveToClose();
            } else {
                if (mServiceId.equalsIgnoreCase("1000")) {
                    mOpenCordovaMainPresenter.moveToCloseDoctor24();
                } else {
                    mOpenCordovaMainPresenter.moveToCloseMatrona();
                }
            }
        } else {
            mOpenCordovaMainPresenter.moveToMain();
        }
        // Both branches then run the same teardown.
        removeInstanceComponent();
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // Reuses the already created root view if there is one
        View rootView = this.rootView;
        // Inflates cordova_layout only when the base class holds no rootView yet, then binds views
        // and injects the presenter before the bridge is created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cordova_layout, container, false);
        }
        checkVisibleFragmentBridge();
        ButterKnife.bind(this, rootView);
        mApplication = (DkvApp) requireActivity().getApplication();
        // The presenter is injected here, so it is null until the view is first created;
        // receiveMessage ignores connectivity changes until then.
        DaggerOpenCordovaComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .openCordovaMainModule(new OpenCordovaMainModule())
                .build()
                .inject(this);

        // A fresh bridge is built on every view creation and gets this fragment as its native API
        // before it is added.
        mCordovaFragment = new CordovaBridgeFragment();
        Log.e(TAG, "onCreate: El valor de video llamada es " + mIsVideoCall);
        mCordovaFragment.setNativeApi(this);
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void getOpenList(CoachListOpenCaseDataEntity coachListOpenCaseDataEntity) {
        CoachOpenCaseDataEntity coachOpenCaseDataEntity = getCurrentOpenCase(coachListOpenCaseDataEntity, mServiceId, mCoachVersion);
        // When no case matches and the case is not historical, the code sends true on channel 1001
        // and hands over to the presenter's coach or matrona flow, picked by service id. No bridge
        // is added.
        if (coachOpenCaseDataEntity == null && !mIsHistoricalCase) {
            MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 1001, true, null);
            if (mServiceId.equalsIgnoreCase(requireActivity().getString(R.string.serviceId))
                    || mServiceId.equalsIgnoreCase(requireActivity().getString(R.string.serviceIdCvd))) {
                mOpenCordovaMainPresenter.coachClicked();
            } else {
                mOpenCordovaMainPresenter.coachMatronaClicked();
            }
        } else {
            // Otherwise the bridge is added. For a historical case a null match is allowed,
            // because the id that came by message is kept and the match is never read.
            launchCordovaBridge();
            mCoachListOpenCaseDataEntity = coachListOpenCaseDataEntity;
            if (!mIsHistoricalCase) {
                mEncounterId = coachOpenCaseDataEntity.getEncounterId();
            }
            try {
                // The same three close messages as launchCordovaFromVideoCall, sent after the
                // encounter id is fixed.
                ComunicatorManager.getInstance().sendMessage(2038, new CloseMessage(mEncounterId));
                ComunicatorManager.getInstance().sendMessage(2039, new CloseMessage(mEncounterId));
                ComunicatorManager.getInstance().sendMessage(2049, new CloseMessage(mEncounterId));
            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getOpenListError(String errorMsg) {
        // Shows the snackbar, then returns to main and removes the component.
        Utils.showSnackbar(getView(), errorMsg, ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        conversationClosed(false);
    }

    @Override
    public void initUi() {
        // Asks for the logged user, whose data arrives in showUserLoggedInfo, and sends false on
        // channel 1001; each exit path later sends true on that channel.
        mOpenCordovaMainPresenter.getLoggedUserInfo(getContext());
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 1001, false, null);
        // In both modes nothing happens when a bridge is already visible.
        if (!mIsVideoCall) {
            if (!checkVisibleFragmentBridge()) {
                mOpenCordovaMainPresenter.getOpenCaseList(mServiceId, getActivity());
            }
        } else {
            if (!checkVisibleFragmentBridge()) {
                launchCordovaFromVideoCall();
            }
        }
    }

    @Override
    public void initializeDependencyInjector() {
        // Needs the presenter already injected by createCustomView; detachView in
        // removeDependencyInjector undoes this.
        mOpenCordovaMainPresenter.attachView(this);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    /**
     * fatherActivity must be a HomeActivity or the cast throws; every navigation fades in and out.
     */
    @Override
    public void navigateTo(int fragmentID, Boolean addToBackStack) {
        // The component has removed itself by the time a posted navigation runs: the host is the activity it had.
        ((HomeActivity) fatherActivity).changeFragment(fragmentID, true, R.anim.fade_in, R.anim.fade_out, addToBackStack);
    }

    @Override
    public void onClickFirstButton() {
    }

    @Override
    public void onClickMainButton(int mainButtonType) {
    }

    @Override
    public void onClickSecondButton() {
    }

    /**
     * Cancels the application's timer before the view is built, and passes null so that
     * createCustomView decides whether to inflate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DkvApp) requireActivity().getApplication()).cancelTimer();
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(OpenCordovaComponentFragment.TAG, "Destruyendo Fragmento de Cordova");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bridge reference goes with the view; the next createCustomView builds a new one.
        mCordovaFragment = null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void openHealthFolder() {
        // Only the COACH and COVID19C versions open the health folder; any other version ignores
        // the request.
        if ("COACH".equalsIgnoreCase(mCoachVersion) || "COVID19C".equalsIgnoreCase(mCoachVersion)) {
            // The health-folder child then gets FRAGMENT_OPEN_CORDOVA as its parent id.
            mOpenCordovaMainPresenter.moveToHealthFolderComponent();
            ((HomeActivity) requireActivity()).getChilds().getOneFragment(ChildGenerator.FRAGMENT_HEALTHFOLDER_LITE_COMPONENT).setParentId(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
            MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 1001, true, null);
            // On channel 2041 this sends false, then the encounter and service ids, with the same
            // keys removeInstanceComponent uses on 2038 and 2039.
            MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 2041, false, null);
            MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2041, mEncounterId, Constants.encounterIdKey);
            MessageUtils.sendStringMessage(ComunicatorManager.getInstance(), 2041, mServiceId, Constants.serviceIdKey);
        }
    }

    @Override
    public void receiveMessage(Message msg) {
        if (msg instanceof Connectivity_Message && mOpenCordovaMainPresenter != null) {
            mOpenCordovaMainPresenter.connectivityChanged(((Connectivity_Message) msg).getMessageInfo());
        } else if (msg instanceof StringMessage) {
            // The extra "ServiceId", in any case, sets the service id; any other extra is taken as
            // the encounter id.
            if (((StringMessage) msg).getExtra().equalsIgnoreCase("ServiceId")) {
                mServiceId = ((StringMessage) msg).getMessageInfo();
            } else {
                mEncounterId = ((StringMessage) msg).getMessageInfo();
            }
        } else if (msg instanceof DefaultBooleanMessage) {
            // The extra "Back" tears the component down, "Historical" sets the historical flag,
            // and any other extra sets the video-call flag.
            if (((DefaultBooleanMessage) msg).getExtra().equalsIgnoreCase("Back")) {
                removeInstanceComponent();
            } else {
                if (((DefaultBooleanMessage) msg).getExtra().equalsIgnoreCase("Historical")) {
                    mIsHistoricalCase = ((DefaultBooleanMessage) msg).getMessageInfo();
                } else {
                    mIsVideoCall = ((DefaultBooleanMessage) msg).getMessageInfo();
                }
            }
        }
        // Tested apart from the chain above, so it is checked whichever branch ran.
        if (msg instanceof CoachVersionMessage) {
            mCoachVersion = ((CoachVersionMessage) msg).getMessageInfo();
        }
    }

    @Override
    public void refreshError(String msg) {
    }

    @Override
    public String refreshToken(String token) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Refrescar token"));
        return null;
    }

    @Override
    public void removeDependencyInjector() {
        mOpenCordovaMainPresenter.detachView();
    }

    @Override
    public void sendAnalyticsEvent(String category, String action, String label, String screenName, String extra) {
        Utils.sendAnalyticsEvent(mApplication, category, action, label, screenName, extra);
    }

    @Override
    public void sendCallStats(String duration, Long id) {
        LogcatWritter.getInstance().info(new LogInfo.Builder().addMessage("Send call stats"));
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        mUserData = userData;
        try {
            // Forwards the user to channel 2006 as a UserLoggedMessage; a failed send is only
            // printed.
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUiConnectivity(boolean isOnline) {
    }

    @Override
    public void videocallFinished(boolean byProfessional) {
        // A call ended by the professional waits for a dialog that cannot be cancelled before
        // closing; otherwise the close happens at once. Both paths go to moveToCloseEvisit and
        // then removal.
        if (byProfessional) {
            final CustomDialog.Builder builder = new CustomDialog.Builder();
            builder.setMessage("El profesional ha finalizado la llamada")
                    .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> {
                        dialog.dismiss();
                        mOpenCordovaMainPresenter.moveToCloseEvisit();
                        removeInstanceComponent();
                    }).setCancelable(false).setIcon(R.drawable.icn_popup_alert);
            builder.build().show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
        } else {
            mOpenCordovaMainPresenter.moveToCloseEvisit();
            removeInstanceComponent();
        }
    }

}
