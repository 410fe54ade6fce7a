/*
 * Shows the online-appointments menu and, when a person is chosen, logs that person into the
 * Mediktor symptom checker before opening its evaluator screen. Profile permissions of the logged
 * user decide which menu rows are visible. A FamiliarRegisteredMessage starts the chain: a person
 * without an mdk id is first signed up through the presenter, and signMediktor or
 * signFamilyMediktor resumes it; otherwise startLogin runs at once. startLogin subscribes to
 * server-info notifications, processMessage calls sendInfoUser on login success, and the later
 * ExternUserVO notification audits the result, opens AutoReplaceActivity and unsubscribes. Login
 * failures post an error audit and a snackbar.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.di.component.DaggerOnlineAppointmentsComponent;
import com.quasatix.dkv.di.module.OnlineAppointmentsModule;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.FamiliarRegisteredMessage;
import com.quasatix.dkv.message.HashMapStringMessage;
import com.quasatix.dkv.message.OnlineAppointmentMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsPresenter;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.zenrolia.mediktor.evaluatorlib.view.activity.AutoReplaceActivity;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.support.ExceptionIgnore;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

import java.util.HashMap;

import javax.inject.Inject;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;

/**
 * Receives from three sources: ComunicatorManager messages through receiveMessage, Mediktor
 * library notifications through processMessage, and presenter callbacks through
 * OnlineAppointmentsView.
 */
public class OnlineAppointmentsFragment extends ToolbarMenu_Fragment implements Comunicator, RFMessageReceiver, OnlineAppointmentsView {

    @Inject
    public OnlineAppointmentsPresenter mOnlineAppointmentsPresenter;

    public ExternUserVO mExternUserVO;
    public ServerInfoVO mServerInfoVO;
    public RegisteredFamiliarDataEntity mRegisteredFamiliarDataEntity;
    public UserData mUserData;
    /**
     * Set by checkPermissionsBdu from the profile; mHasPermissions covers Constants.tableType and
     * mVirtualVisitHasPermission covers Constants.eVisitType.
     */
    public Boolean mHasPermissions, mVirtualVisitHasPermission;

    // Views bound by OnlineAppointmentsFragment_ViewBinding
    public FrameLayout progressBar;
    public LinearLayout mLayoutOnlineAppointment;
    public LinearLayout mLayoutVirtualVisit;
    public TextView mMedical;
    public TextView mOnlineAppointment;
    public TextView mVirtualVisit;
    public TextView mSecondOpinion;

    /**
     * Row labels keyed CUADRO, 2OPINION, COLE and EVISITA, taken from a HashMapStringMessage;
     * initUi applies them only if the message arrived before it ran.
     */
    public HashMap<String, String> mChildDoctor;

    public OnlineAppointmentsFragment() {
        // Registers with ComunicatorManager at construction, before any view exists, so
        // receiveMessage can already store a HashMapStringMessage that initUi reads later.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2030, this);
    }

    @Override
    public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
        return new RFMessageSubscriptionParams();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public int getPriority() {
        return 50;
    }

    @Override
    public void receiveMessage(Message message) {

        if (message instanceof HashMapStringMessage) {
            HashMapStringMessage hashMapStringMessage = (HashMapStringMessage) message;
            mChildDoctor = hashMapStringMessage.getMessageInfo();
        }
        if (message instanceof FamiliarRegisteredMessage) {
            mRegisteredFamiliarDataEntity = ((FamiliarRegisteredMessage) message).getMessageInfo();
            // mUserData must already be set by updateUserLoggerInfo, since every branch below
            // dereferences it.
            Integer msadId = mRegisteredFamiliarDataEntity.getMsadId();
            String mdkId = mRegisteredFamiliarDataEntity.getMdkId();

            // The chosen person is the logged user: without an mdk id the presenter signs them up
            // and signMediktor continues; otherwise login starts with the user's msad id.
            if (mUserData.getMsad_id() == msadId) {

                if (mUserData.getMdk_id() == null) {
                    mOnlineAppointmentsPresenter.signInMediktor(requireActivity(), msadId);

                } else {
                    startLogin(String.valueOf(mUserData.getMsad_id()));
                }

            } else if (mdkId == null) {
                mOnlineAppointmentsPresenter.signInMediktorFamily(requireActivity(), mRegisteredFamiliarDataEntity.getMsadId().toString());

            } else {
                startLogin(mRegisteredFamiliarDataEntity.getMsadId().toString());
            }
        }
    }

    /**
     * Called by the presenter with the answer to getLoggedUserInfo; stores the user, rebroadcasts
     * it as a UserLoggedMessage and updates row visibility. A send failure is only printed, so
     * visibility is still applied.
     */
    @Override
    public void updateUserLoggerInfo(UserData userdata) {
        mUserData = userdata;

        try {
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(userdata));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }

        checkPermissionsBdu();
    }

    /**
     * Shows each menu row only when Utils.hasFullAccessForResource grants full access for its
     * resource type; the layouts must already be bound, so this runs after createCustomView.
     */
    private void checkPermissionsBdu() {
        this.mHasPermissions = Utils.hasFullAccessForResource(Constants.tableType, mUserData.getProfile());
        this.mVirtualVisitHasPermission = Utils.hasFullAccessForResource(Constants.eVisitType, mUserData.getProfile());

        if (!mVirtualVisitHasPermission) {
            mLayoutVirtualVisit.setVisibility(View.GONE);
        } else {
            mLayoutVirtualVisit.setVisibility(View.VISIBLE);
        }
        if (!mHasPermissions) {
            mLayoutOnlineAppointment.setVisibility(View.GONE);
        } else {
            mLayoutOnlineAppointment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Progress notifications are ignored; only final results act, in processMessage.
     */
    public void processMessageProgress(RFMessageNotifyParams params, RFMessage message) {
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        // An error counts only when it is not an ExceptionIgnore for an already authenticated
        // user; for example an ExceptionIgnore while isAuthenticatedUser is true falls through to
        // the success branch.
        if (message.hasError() && !(message.getError() instanceof ExceptionIgnore && MediktorApp.getInstance().isAuthenticatedUser())) {
            if (message instanceof ServerInfoVO && WebServiceType.WEBSERVICE_LOGIN.equals(params.getNotificationType())) {
                Log.e("Login Mediktor", getString(R.string.fail_login_mediktor));

                // Failure audit with status 0 and the text "Login Error"; the BDU id is passed
                // twice through Utils.encryptIdBase64, and the bearer token goes with the request.
                AuditRequest auditRequest = new AuditRequest(Utils.encryptIdBase64
                        (mUserData.getBduId()), 0, "",mUserData.getBirth_date(), "Login Error", Utils.encryptIdBase64
                        (mUserData.getBduId()), "SYMTOMCHECKER", Utils.getBearerToken());
                mOnlineAppointmentsPresenter.postAuditTokenLogin(requireActivity(), auditRequest);

                Utils.showSnackbar(rootView,
                        getString(R.string.fail_login_mediktor),
                        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                        getFragmentId());

                // Drops both subscriptions added in startLogin so no further notifications from
                // this attempt reach the fragment.
                RFMessage.removeSubscriberForClass(MessageVO.class, this);
                mServerInfoVO.removeSubscriber(this);
                // Hidden through runOnUiThread so the view change is made on the main thread
                // whichever thread delivers the notification.
                getActivity().runOnUiThread(() -> progressBar.setVisibility(View.GONE));
            }
        } else {
            // Login succeeded: sendInfoUser requests the extern user, whose result comes back here
            // as an ExternUserVO.
            if (message instanceof ServerInfoVO && WebServiceType.WEBSERVICE_LOGIN.equals(params.getNotificationType())) {
                Log.e("Login Mediktor", "Éxito al hacer login en mediktor");
                sendInfoUser();
                RFMessage.removeSubscriberForClass(MessageVO.class, this);
                mServerInfoVO.removeSubscriber(this);
            }

            // Final step of the chain: posts a success audit with status 1, opens the evaluator
            // screen and stores the chosen person's msad id under the MsaId preference.
            if (message instanceof ExternUserVO) {
                AuditRequest auditRequest = new AuditRequest(Utils.encryptIdBase64
                        (mUserData.getBduId()), 1, "",mUserData.getBirth_date(), "", Utils.encryptIdBase64(mUserData.getBduId()), "SYMTOMCHECKER", Utils.getBearerToken());
                mOnlineAppointmentsPresenter.postAuditTokenLogin(requireActivity(), auditRequest);

                startActivity(new Intent(getContext(), AutoReplaceActivity.class));

                PreferenceManager.getInstance().setString("MsaId", mRegisteredFamiliarDataEntity.getMsadId().toString());
                mExternUserVO.removeSubscriber(this);
                getActivity().runOnUiThread(() -> progressBar.setVisibility(View.GONE));
            }
        }
    }

    @Override
    public void initializeDependencyInjector() {
        // Needs mOnlineAppointmentsPresenter already injected in createCustomView; attaching makes
        // this fragment the target of the presenter's callbacks.
        mOnlineAppointmentsPresenter.attachView(this);
    }

    @Override
    public void initUi() {

        // The user data arrives through updateUserLoggerInfo, which then sets row visibility.
        mOnlineAppointmentsPresenter.getLoggedUserInfo(getContext());

        if (mChildDoctor != null) {

            mMedical.setText(mChildDoctor.get("CUADRO"));
            mSecondOpinion.setText(mChildDoctor.get("2OPINION"));
            mOnlineAppointment.setText(mChildDoctor.get("COLE"));
            mVirtualVisit.setText(mChildDoctor.get("EVISITA"));

        }
    }

    @Override
    public void updateUiConnectivity(Boolean isConnected) {

    }

    @Override
    public void onOptionSelected(Boolean status, Boolean serviceEvisit) {
        // Sends the same Pair(true, status) to 2032 and then 1001; serviceEvisit is not read. If
        // the first send throws, the second is skipped.
        try {
            ComunicatorManager.getInstance().sendMessage(2032, new OnlineAppointmentMessage(
                    new Pair<>(true, status)));

            ComunicatorManager.getInstance().sendMessage(1001, new OnlineAppointmentMessage(
                    new Pair<>(true, status)));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }

    }

    /**
     * Casts fatherActivity to HomeActivity, so the cast throws under any other host activity; the
     * new fragment slides in right to left.
     */
    @Override
    public void navigateTo(int idFragment) {
        ((HomeActivity) fatherActivity).changeFragment(idFragment, true, R.anim.right_to_left_in, R.anim.right_to_left_out, false);
    }

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View otherRootView) {

        // Reuses an already inflated rootView so returning to this fragment keeps its existing
        // hierarchy.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_online_appointments, container, false);

        // Fills the view fields and click handlers through OnlineAppointmentsFragment_ViewBinding.
        ButterKnife.bind(this, rootView);

        DkvApp dkvApp = (DkvApp) requireActivity().getApplication();
        // Builds the Dagger component from the application's AppComponent and injects the
        // presenter; requireActivity throws if the fragment is not attached yet.
        DaggerOnlineAppointmentsComponent.builder()
                .appComponent(dkvApp.getAppComponent())
                .onlineAppointmentsModule(new OnlineAppointmentsModule())
                .build().inject(this);

        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void removeDependencyInjector() {
        mOnlineAppointmentsPresenter.detachView();
    }

    /**
     * Checks coach availability first; the presenter answers through coachAvailable or coachError.
     */
    public void navigateToVirtualVisit() {
        mOnlineAppointmentsPresenter.getAvailabilityCoach(getActivity());
    }

    /**
     * The online-appointment row opens the doctor search in activated mode together with the
     * current permission flag.
     */
    public void navigateToMedicalBoardAppointmentActivated() {
        mOnlineAppointmentsPresenter.navigateToDoctorSearchView(true, mHasPermissions);
    }

    /**
     * The medical-board row opens the same search in deactivated mode.
     */
    public void navigateToMedicalBoardAppointmentDeactivated() {
        mOnlineAppointmentsPresenter.navigateToDoctorSearchView(false, mHasPermissions);
    }

    @Override
    public void coachAvailable(AvailableCoachResponse response) {
        mOnlineAppointmentsPresenter.navigateToVirtualVisitView();
    }

    @Override
    public void coachError(String error) {
        // The error text from the presenter is not shown; a fixed no_available message is.
        Utils.showSnackbar(rootView,
                getString(R.string.no_available),
                ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                getFragmentId());
    }

    @Override
    public void onAuditSendSuccess(AuditResponse data) {

    }

    @Override
    public void onAuditSendFailed() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void refreshError(String error) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onClickMainButton(int mainButtonId) {

    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    public void navigateToSecondOpinion() {
        mOnlineAppointmentsPresenter.navigateToSecondOpinionView();
    }

    /**
     * Copies the logged user into a family entity and makes it the current one, so the login chain
     * that follows treats the user like any selected person.
     */
    private RegisteredFamiliarDataEntity createFamilyRegistered() {
        RegisteredFamiliarDataEntity familiarDataEntity = new RegisteredFamiliarDataEntity();

        familiarDataEntity.setName(mUserData.getName());
        familiarDataEntity.setMsadId(mUserData.getMsad_id());
        familiarDataEntity.setMdkId(mUserData.getMdk_id());
        familiarDataEntity.setGender(mUserData.getGender());
        familiarDataEntity.setLastName(mUserData.getSurname());
        familiarDataEntity.setBirthDate(mUserData.getBirth_date());

        this.mRegisteredFamiliarDataEntity = familiarDataEntity;

        return familiarDataEntity;
    }

    /**
     * Fills the library's extern user from the current entity. Any gender containing "M" maps to
     * MALE and any other non-null gender to FEMALE, so "M" gives MALE and "F" gives FEMALE; a null
     * gender leaves the existing sex unchanged.
     */
    private void sendInfoUser() {
        mExternUserVO = MediktorApp.getInstance().getExternUser();
        if (mRegisteredFamiliarDataEntity.getGender() != null) {
            mExternUserVO.setSex((mRegisteredFamiliarDataEntity.getGender().contains("M") ? Sex.MALE : Sex.FEMALE));
        }

        mExternUserVO.setBirthdate(DateUtils.parseBirthDate(mRegisteredFamiliarDataEntity));
        mExternUserVO.setActive(true);
        mExternUserVO.setExternUserId(this.mRegisteredFamiliarDataEntity.getMdkId());

        // Subscribes before the request so the ExternUserVO notification reaches processMessage,
        // which removes the subscription.
        mExternUserVO.addSubscriber(this);
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUser(mExternUserVO);
    }

    @Override
    public void signMediktor(MediktorResponse signUp) {
        // Stores the new mdk id on the user and then rebuilds the current entity from the user, so
        // sendInfoUser later sends that id.
        mUserData.setMdk_id(signUp.getReturnValue().getData().getMdkId());
        createFamilyRegistered();
        startLogin(String.valueOf(mUserData.getMsad_id()));
    }

    @Override
    public void signMediktorError(String error) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void signFamilyMediktor(MediktorResponse familiarSignUp) {
        // Stores the new mdk id on the family entity, which sendInfoUser later sends as the extern
        // user id.
        mRegisteredFamiliarDataEntity.setMdkId(familiarSignUp.getReturnValue().getData().getMdkId());
        startLogin(mRegisteredFamiliarDataEntity.getMsadId().toString());
    }

    @Override
    public void signFamilyMediktorError(String error) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Username is an msad id as text. The password is the BDU id written twice, so 42 becomes
     * "4242", passed through Utils.encryptEcbBase64 and then hashed by the server info, which is
     * saved to file before logging in.
     */
    public void startLogin(String username) {
        String asds = String.valueOf(mUserData.getBduId()) + String.valueOf(mUserData.getBduId());

        String password = Utils.encryptEcbBase64(asds);
        MediktorCoreApp mediktorApp = MediktorApp.getInstance();

        mServerInfoVO = mediktorApp.getServerInfo();

        mServerInfoVO.setNewUsername(username);
        mServerInfoVO.setNewPasswordAndHashIt(password);
        mServerInfoVO.setLanguage(Utils.getLocaleCode());
        mServerInfoVO.saveToFile();

        // Both subscriptions are made before doLogin so the login notification is not missed;
        // processMessage removes them once the result arrives.
        RFMessage.addSubscriberForClass(MessageVO.class, this);
        mServerInfoVO.addSubscriber(this);
        MediktorCoreApp.getBO(ConfigurationBO.class).doLogin(mServerInfoVO);
        // A full sync is started straight after the login request, without waiting for its result.
        mediktorApp.doFullSync();
    }
}
