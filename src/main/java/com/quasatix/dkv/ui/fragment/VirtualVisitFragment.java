/*
 * Drives the virtual-visit screen for a logged user and, from it, the symptom-checker login.
 * showUserLoggedInfo starts a callback chain: the family is loaded when the user may access
 * "Familiares", then client data and the medical chart, whose distinct specialities fill the list.
 * A tapped speciality sends its best-priority chart, the selected person and the client data on
 * channel 2043, then navigates. The symptom-checker path gets an external id if missing, logs in
 * through ServerInfoVO, then fetches the extern user through ExternUserVO and opens
 * AutoReplaceActivity, posting audit records. mFamilySelected is the shared state that every login
 * step reads and several handlers replace.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.di.component.DaggerVirtualVisitComponent;
import com.quasatix.dkv.di.module.VirtualVisitModule;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.general.utils.ViewUtils;
import com.quasatix.dkv.message.ClientDataMessage;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DoctorVirtualVisitMessage;
import com.quasatix.dkv.message.FamiliarRegisteredMessage;
import com.quasatix.dkv.message.FamilyNameMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.virtual_visit.VirtualVisitPresenter;
import com.quasatix.dkv.mvp.virtual_visit.VirtualVisitView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.SpecialitiesAdapter;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;

/**
 * Presenter view, speciality-row listener, receiver on the Comunicator bus and RFMessage
 * subscriber for the login notifications, all in one fragment.
 */
public class VirtualVisitFragment extends ToolbarMenu_Fragment implements Comunicator, VirtualVisitView,
        SpecialitiesAdapter.SpecialityOptionListener, RFMessageReceiver {

    /*Attributes*/
    @BindView(R.id.rv_specialities)
    public RecyclerView mSpecialitiesRecycler;
    @BindView(R.id.tvFamilyName)
    public TextView mTvFamilyName;
    @BindView(R.id.imageView_switch)
    public ImageView mChangeFamiliar;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.nested_scroll_recycler)
    public NestedScrollView mNestedScrollViewRecycler;

    @Inject
    public VirtualVisitPresenter mVirtualVisitPresenter;

    /**
     * Set only in showUserLoggedInfo; most handlers below dereference it, so they expect that
     * callback to have arrived first.
     */
    public UserData mUserData;
    public SpecialitiesAdapter mSpecialitiesAdapter;
    public ClientDataEntity mClientData;
    public MedicalChartListDataEntity mMedicalChartListDataEntity;
    /**
     * Replaced by reference in showFamilyInfo, which may leave it null (getFamiliarList covers
     * that), or rebuilt by initializeFamilyList with the account holder first.
     */
    public List<RegisteredFamiliarDataEntity> mFamilyList = new ArrayList<>();
    /**
     * The person whose ids and data drive the login, the extern-user request and the
     * FamilyNameMessage; written by showUserLoggedInfo, createFamilyRegistered, receiveMessage and
     * switchFamiliar.
     */
    public RegisteredFamiliarDataEntity mFamilySelected;
    public ServerInfoVO mServerInfoVO;
    public ExternUserVO mExternUserVO;
    /**
     * Distinct specialities in first-seen order; reset in initUi and cleared in onDestroy because
     * onMedicalChartRetrieved only appends.
     */
    public List<MedicalChartListResponse.Speciality> mListSpeciality = new ArrayList<>();
    /**
     * Msad id of the person currently shown: the account holder at start, the chosen familiar
     * after switchFamiliar.
     */
    public int mMsaid = 0;



    /**
     * Subscribing in the constructor registers every instance before its view or presenter exists,
     * which is why receiveMessage checks the presenter for null.
     */
    public VirtualVisitFragment() {
        super();

        //Iniciamos el comunicador en el que vamos a estar.
        ComunicatorManager.getInstance().suscribeToChannel(
                101,
                2050,
                this);
    }


    /**
     * Comunicator hooks with fixed answers: always active, never blocked, priority 50.
     */
    @Override
    public boolean isActive() { return true; }
    @Override
    public boolean isBlocked() { return false; }
    @Override
    public int getPriority() { return 50; }

    /**
     * Starts the loading chain; the presenter's answer arrives in showUserLoggedInfo.
     */
    @Override
    public void initUi() {
        mListSpeciality = new ArrayList<>();
        mVirtualVisitPresenter.getLoggedUserInfo(getContext());
    }

    @Override
    public void initializeDependencyInjector() {
        mVirtualVisitPresenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        mVirtualVisitPresenter.detachView();
    }

    /**
     * Reuses rootView when the view was already inflated, so views are rebound to the same tree.
     * mVirtualVisitPresenter stays null until the Dagger inject call below runs.
     */
    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View setInflatedView) {

        View inflateView;

        if (rootView == null) {
            inflateView = inflater.inflate(R.layout.fragment_virtual_visit, container, false);
        } else {
            inflateView = rootView;
        }
        ButterKnife.bind(this, inflateView);

        DkvApp app = (DkvApp) getActivity().getApplication();

        DaggerVirtualVisitComponent
                .builder()
                .appComponent(app.getAppComponent())
                .virtualVisitModule(new VirtualVisitModule())
                .build()
                .inject(this);

        mNestedScrollViewRecycler.setNestedScrollingEnabled(false);
        inflateView = super.createCustomView(inflater, container, savedInstanceState, inflateView);

        return inflateView;
    }

    /**
     * Passing null lets createCustomView choose between inflating and reusing rootView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListSpeciality.clear();
    }

    /**
     * Removes every space from the networks string before using it as the chart filter, e.g. "A,
     * B" becomes "A,B". The stripped value is also written back into the entity, so the later
     * ClientDataMessage carries it too.
     */
    @Override
    public void onClientDataRetrieved(ClientDataEntity clientData) {
        mClientData = clientData;
        clientData.setNetworks(clientData.getNetworks().replace(" ",""));
        mVirtualVisitPresenter.getMedicalChart(getActivity(),clientData.getNetworks());

    }

    @Override
    public void onClientDataFailed(String message) {
        mProgressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),getFragmentId());
    }
    /**
     * Last step of the loading chain, so it hides the spinner. Specialities are deduplicated with
     * contains (equals): charts with specialities X, Y, X give [X, Y]. The list is not cleared
     * here, so a repeated answer only appends new ones; the adapter is rebuilt each time.
     */
    @Override
    public void onMedicalChartRetrieved(MedicalChartListDataEntity medicalChartListDataEntity) {

        mProgressBar.setVisibility(View.GONE);
        mMedicalChartListDataEntity = medicalChartListDataEntity;
        for (MedicalChartDataEntity dkvChart : medicalChartListDataEntity.getMedicalChartDataEntities()){
            if (!mListSpeciality.contains(dkvChart.getSpeciality())){
                mListSpeciality.add(dkvChart.getSpeciality());
            }
        }
        mSpecialitiesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mSpecialitiesAdapter = new SpecialitiesAdapter();
        mSpecialitiesAdapter.setSpecialitiesData(mListSpeciality, this);
        mSpecialitiesRecycler.setNestedScrollingEnabled(false);
        mSpecialitiesRecycler.setAdapter(mSpecialitiesAdapter);

    }

    @Override
    public void onMedicalChartFailed(String message) {
        mProgressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),getFragmentId());
    }
    /**
     * Sorts the shared chart list in place by ascending priority, so the first chart that matches
     * the tapped speciality is the one with the lowest priority value: charts of that speciality
     * with priorities 3 and 1 send the priority-1 chart. With no match nothing is sent and no
     * navigation happens.
     */
    @Override
    public void onOptionSpecialityClicked(int position, MedicalChartListResponse.Speciality speciality) {

        Collections.sort(mMedicalChartListDataEntity.getMedicalChartDataEntities(),
                (p1, p2) -> p1.getPriority().compareTo(p2.getPriority()));

        for (MedicalChartDataEntity chartDataEntity : mMedicalChartListDataEntity.getMedicalChartDataEntities()){
            if (speciality.equals(chartDataEntity.getSpeciality())){

                // If a send throws, the remaining messages are skipped, yet navigation below still
                // runs.
                try {
                    ComunicatorManager.getInstance().sendMessage(
                            2043,
                            new DoctorVirtualVisitMessage(chartDataEntity));
                    ComunicatorManager.getInstance().sendMessage(
                            2043,
                            new FamilyNameMessage(mFamilySelected));
                    ComunicatorManager.getInstance().sendMessage(
                            2043,
                            new ClientDataMessage(mClientData));
                } catch (ComunicatorSendException e) {
                    e.printStackTrace();
                }
                mVirtualVisitPresenter.navigateToVirtualAppointment(getFragmentId());
                break;

            }
        }

    }


    /**
     * Sign-in failures only hide the spinner; the login is not attempted.
     */
    @Override
    public void signMediktorError(String messageError) {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void signFamilyMediktorError(String error_message) {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Stores the new external id on the user and on mFamilySelected, which at this point is the
     * account-holder entity. The password is built as in getPasswordMediktor, the bduId string
     * twice: bduId 42 gives "4242" before encryption.
     */
    @Override
    public void signMediktor(MediktorResponse mediktorResponse) {

        mUserData.setMdk_id(mediktorResponse.getReturnValue().getData().getMdkId());
        mFamilySelected.setMdkId(mUserData.getMdk_id());
        String mIV_PART = String.valueOf(mUserData.getBduId());
        String password = Utils.encryptEcbBase64(mIV_PART + String.valueOf(mUserData.getBduId()));
        startLogin(String.valueOf(mUserData.getMsad_id()), password);
    }


    /**
     * Only the familiar gets the new id. The password still comes from the account holder's bduId,
     * while the login name is the familiar's msad id.
     */
    @Override
    public void signFamilyMediktor(MediktorResponse mediktorResponse) {

        mFamilySelected.setMdkId(mediktorResponse.getReturnValue().getData().getMdkId());
        String mIV_PART = String.valueOf(mUserData.getBduId());
        String password = Utils.encryptEcbBase64(mIV_PART + String.valueOf(mUserData.getBduId()));
        startLogin(String.valueOf(mFamilySelected.getMsadId()), password);
    }


    /**
     * Unlike showFamilyError, this error does not go on to load client data, so the chain stops
     * here.
     */
    @Override
    public void showFamilyDataFetchingError(String message) {
        Utils.showSnackbar(rootView,getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),-1);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * The family failure is reported, but the chain continues with client data so the specialities
     * still load.
     */
    @Override
    public void showFamilyError(String message) {
        mProgressBar.setVisibility(View.GONE);
        Utils.showSnackbar(rootView,getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),getFragmentId());
        mVirtualVisitPresenter.getClientData(getActivity());
    }

    /**
     * A null family leaves mFamilyList untouched and shows an error; either way client data is
     * requested next.
     */
    @Override
    public void showFamilyInfo(FamilyDataEntity familyData) {
        if( familyData != null ) {
            mFamilyList = familyData.getRegisteredFamily();
        }else{

            Utils.showSnackbar(rootView,getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),getFragmentId());
        }

        mVirtualVisitPresenter.getClientData(getActivity());
    }

    @Override
    public void updateUiConnectivity(boolean networkAvailable) {

    }

    @Override
    public void refreshError(String error) {

    }

    /**
     * Both navigateTo overloads cast fatherActivity, so the host must be a HomeActivity.
     */
    @Override
    public void navigateTo(int viewId) {
        ((HomeActivity) fatherActivity).changeFragment(viewId, true, R.anim.fade_in, R.anim.fade_out, false);
    }

    @Override
    public void navigateTo(int fragment, int fragmentViewId) {
        ((HomeActivity) fatherActivity).changeFragmentWithDifferentParent(fragment, fragmentViewId, true, R.anim.right_to_left_in, R.anim.right_to_left_out);
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }
    /**
     * Falls back to the hosting activity when fatherActivity is not set; both paths cast to
     * HomeActivity.
     */
    @Override
    public void onClickMainButton(int viewID) {
        if (fatherActivity != null){
            ((HomeActivity)fatherActivity).onBackPressed();
        }else{
            ((HomeActivity)getActivity()).onBackPressed();
        }
    }

    @Override
    public void onRefresh() {

    }



    /**
     * Connectivity changes are forwarded only once injection has set the presenter.
     */
    @Override
    public void receiveMessage(Message message) {
        if( message instanceof Connectivity_Message && mVirtualVisitPresenter != null) {
            mVirtualVisitPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
        }

        // Selects the announced familiar and tells the account holder apart from a familiar by
        // comparing msad ids. Without an external id it requests one and returns; signMediktor or
        // signFamilyMediktor then calls startLogin. With an id it logs in at once: user msad 10
        // and message msad 10 with a stored id gives username "10".
        if (message instanceof FamiliarRegisteredMessage){
            mFamilySelected = ((FamiliarRegisteredMessage) message).getMessageInfo();
            Integer msadId = mFamilySelected.getMsadId();
            String mdkId = mFamilySelected.getMdkId();

            String userName = "";

            if (mUserData.getMsad_id() == msadId.intValue()) {

                if (mUserData.getMdk_id() == null) {
                    // Only the account-holder branch shows the spinner here; startLogin shows it
                    // later on both paths.
                    mProgressBar.setVisibility(View.VISIBLE);
                    mVirtualVisitPresenter.signInMediktor(requireActivity(), msadId);
                    return;
                } else {
                    userName = String.valueOf(mUserData.getMsad_id());
                }
            } else {

                if (mdkId == null) {
                    mVirtualVisitPresenter.signInMediktorFamily(requireActivity(), mFamilySelected.getMsadId().toString());
                    return;
                } else {
                    userName = mFamilySelected.getMsadId().toString();
                }

            }

            startLogin(userName, getPasswordMediktor());
        }
    }


    /**
     * Passes a non-null list to the presenter. The spinner is hidden again by familiarNameList, on
     * dismiss or on an empty list, or by switchFamiliar.
     */
    @OnClick(R.id.imageView_switch)
    public void onChangeFamiliar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mVirtualVisitPresenter.setSwitchFamiliar(getFamiliarList());
    }


    @Override
    public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
        return new RFMessageSubscriptionParams();
    }

    public void processMessageProgress(RFMessageNotifyParams params, RFMessage message) {

    }

    /**
     * Receives the notifications subscribed in startLogin and sendInfoUser. The error branch is
     * skipped when the error is an ExceptionIgnore and the user is already authenticated, so that
     * case goes through the success branch.
     */
    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        if (message.hasError() && !(message.getError() instanceof ExceptionIgnore && MediktorApp.getInstance().isAuthenticatedUser())) {

            if (message instanceof ServerInfoVO &&
                    WebServiceType.WEBSERVICE_LOGIN.equals(params.getNotificationType())) {

                Log.e("Login Mediktor", getString(R.string.fail_login_mediktor));


                Utils.showSnackbar(rootView,
                        getString(R.string.fail_login_mediktor),
                        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                        getFragmentId());

                // Both login subscriptions are dropped so later notifications for them no longer
                // reach this fragment.
                RFMessage.removeSubscriberForClass(MessageVO.class, this);
                mServerInfoVO.removeSubscriber(this);

                // Audit record for the failed login, with status 0 and the "Login Error" text.
                AuditRequest auditRequest = new AuditRequest(
                        Utils.encryptIdBase64(mUserData.getBduId()),
                        Integer.parseInt("0"),
                        "",
                        mUserData.getBirth_date(),
                        "Login Error",
                        Utils.encryptIdBase64(mUserData.getBduId()),"SYMTOMCHECKER",
                        Utils.getBearerToken());
                mVirtualVisitPresenter.postAuditTokenLogin(requireActivity(), auditRequest);
                // The spinner change is posted through runOnUiThread, so it runs on the main
                // thread whatever thread delivered the notification.
                getActivity().runOnUiThread(() -> mProgressBar.setVisibility(View.GONE));
            }

        } else {

            if (message instanceof ServerInfoVO &&
                    WebServiceType.WEBSERVICE_LOGIN.equals(params.getNotificationType())) {

                Log.e("Login Mediktor", "Éxito al hacer login en mediktor");
                // A successful login starts the second step, the extern-user request, whose result
                // returns here as an ExternUserVO.
                sendInfoUser();


                RFMessage.removeSubscriberForClass(MessageVO.class, this);
                mServerInfoVO.removeSubscriber(this);


            }

            // Final step: audit with status 1, open AutoReplaceActivity, store the selected
            // person's msad id under "MsaId", then stop listening to the extern user.
            if (message instanceof ExternUserVO) {

                AuditRequest auditRequest = new AuditRequest(
                        Utils.encryptIdBase64(mUserData.getBduId()),
                        Integer.parseInt("1"),
                        "",
                        mUserData.getBirth_date(),
                        "",
                        Utils.encryptIdBase64(mUserData.getBduId()),"SYMTOMCHECKER",
                        Utils.getBearerToken());

                mVirtualVisitPresenter.postAuditTokenLogin(requireActivity(), auditRequest);
                Intent intent = new Intent(getContext(), AutoReplaceActivity.class);
                startActivity(intent);
                PreferenceManager.getInstance().setString("MsaId", mFamilySelected.getMsadId().toString());
                mExternUserVO.removeSubscriber(this);
                getActivity().runOnUiThread(() -> mProgressBar.setVisibility(View.GONE));
            }
        }
    }



    //region AUDITORIA
    @Override
    public void onAuditSendFailed() {

    }

    @Override
    public void onAuditSendSuccess(AuditResponse auditResponse) {

    }

    //endregion AUDITORIA


    @OnClick(R.id.btn_doctor_digital24h)
    @SuppressWarnings("unused")
    public void navigateDoctor24h(){
        mVirtualVisitPresenter.navigateDoctor24View();

    }

    /**
     * Builds a deep link carrying the stored access and refresh tokens, expiry, token type
     * "bearer" and product, aimed at one explicit package. Any exception while reading the token
     * or building or starting the intent falls back to that package's store page.
     */
    @Override
    public void openDigitalDoctor() {
        try {
            AuthToken authToken =
                    PreferenceManager.getInstance().getJSON(
                            "preferences_token",
                            AuthToken.class);


            Intent openDigitalDoctor = new Intent();
            openDigitalDoctor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openDigitalDoctor.setPackage("com.dkvservicios.digitaldoctor");
            openDigitalDoctor.setData(Uri.parse("digitaldoctor://home?"
                    .concat("access_token")
                    .concat("=")
                    .concat(authToken.getAccesToken())
                    .concat("&")
                    .concat("refresh_token")
                    .concat("=")
                    .concat(authToken.getRefreshToken())
                    .concat("&")
                    .concat("expire_in")
                    .concat("=")
                    .concat(String.valueOf(authToken.getExpireOn()))
                    .concat("&")
                    .concat("token_type")
                    .concat("=")
                    .concat("bearer")
                    .concat("&")
                    .concat("product")
                    .concat("=")
                    .concat("quierocuidarmemas")));

            startActivity(openDigitalDoctor);

        } catch (Exception e) {
            openMarket("com.dkvservicios.digitaldoctor");
        }
    }

    private void openMarket(String appPackageName){
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            fatherActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            LogcatWritter.getInstance().error(
                    new LogInfo.Builder()
                            .addMessage("App not found on market")
                            .addStackTraceDeep(3)
                            .addThrowable(e)
            );
        }
    }




    // region HELPERS

    private List<RegisteredFamiliarDataEntity> getFamiliarList() {
        // Null becomes an immutable empty list, so callers can use isEmpty and get without null
        // checks but must not add to the result.
        return mFamilyList == null ? Collections.<RegisteredFamiliarDataEntity>emptyList() : mFamilyList;
    }


    /**
     * Builds the account-holder entry from mUserData, including the current external id, which may
     * still be null. As a side effect it becomes mFamilySelected; unlike the entry in
     * showUserLoggedInfo, it sets no father msad id.
     */
    private RegisteredFamiliarDataEntity createFamilyRegistered() {
        RegisteredFamiliarDataEntity registeredFamiliarDataEntity = new RegisteredFamiliarDataEntity();
        registeredFamiliarDataEntity.setName(mUserData.getName());
        registeredFamiliarDataEntity.setMsadId(mUserData.getMsad_id());
        registeredFamiliarDataEntity.setMdkId(mUserData.getMdk_id());
        registeredFamiliarDataEntity.setGender(mUserData.getGender());
        registeredFamiliarDataEntity.setLastName(mUserData.getSurname());
        registeredFamiliarDataEntity.setBirthDate(mUserData.getBirth_date());
        registeredFamiliarDataEntity.setDni(mUserData.getDni());
        mFamilySelected = registeredFamiliarDataEntity;
        return registeredFamiliarDataEntity;
    }

    /**
     * The first argument, mIV_PART, becomes the username. Credentials and language are saved
     * before subscribing, and the subscriptions come before doLogin, so the login result reaches
     * processMessage. The full sync is started right after the login request.
     */
    public void startLogin(String mIV_PART, String password) {
        mProgressBar.setVisibility(View.VISIBLE);
        MediktorCoreApp instance = MediktorApp.getInstance();
        mServerInfoVO = instance.getServerInfo();
        mServerInfoVO.setNewUsername(mIV_PART);
        mServerInfoVO.setNewPasswordAndHashIt(password);
        mServerInfoVO.setLanguage(Utils.getLocaleCode());
        mServerInfoVO.saveToFile();
        RFMessage.addSubscriberForClass(MessageVO.class, this);
        mServerInfoVO.addSubscriber(this);
        ConfigurationBO configurationBO = MediktorCoreApp.getBO(ConfigurationBO.class);
        configurationBO.doLogin(mServerInfoVO);
        instance.doFullSync();
    }

    /**
     * Any gender containing "M" maps to MALE and any other non-null value to FEMALE, e.g. "F"
     * gives FEMALE; a null gender leaves the sex unchanged. Subscribing before doGetExternUser
     * lets the answer reach processMessage.
     */
    private void sendInfoUser() {
        mExternUserVO = MediktorApp.getInstance().getExternUser();

        if (mFamilySelected.getGender() != null) {
            mExternUserVO.setSex(mFamilySelected.getGender().contains("M") ? Sex.MALE : Sex.FEMALE);
        }

        mExternUserVO.setBirthdate(DateUtils.parseBirthDate(mFamilySelected));
        mExternUserVO.setActive(true);
        mExternUserVO.setExternUserId(mFamilySelected.getMdkId());
        mExternUserVO.addSubscriber(this);
        ExternUserBO externUserBO = MediktorCoreApp.getBO(ExternUserBO.class);
        externUserBO.doGetExternUser(mExternUserVO);
    }

    /**
     * Shows the spinner that onMedicalChartRetrieved or one of the failure callbacks hides at the
     * end of the chain.
     */
    private void initializeUIBeforeUser() {
        mProgressBar.setVisibility(View.VISIBLE);
        mMsaid = mUserData.getMsad_id();
        // With familiars, showFamilyInfo fills the familiar switch's list and then loads the
        // client data itself.
        if (Utils.hasFullAccess(mUserData, "Familiares")) {
            mVirtualVisitPresenter.getFamily(mUserData, mUserData.getMsad_id(), getActivity());
        } else {
            mVirtualVisitPresenter.getClientData(getActivity());
        }
        mTvFamilyName.setText(Utils.concatCapitalizedWords(mUserData.getName(), mUserData.getSurname() + " " + mUserData.getSecond_surname()));

    }

    /**
     * With "Familiares" access the family is fetched through the one-argument getFamily overload.
     * Otherwise the account holder is selected through createFamilyRegistered. Without an external
     * id a sign-in is requested, and signMediktor later writes the id onto that selection; with
     * one, the login starts at once.
     */
    @OnClick(R.id.btnSymptomChecker)
    public void symptomClicked() {
        if (Utils.hasFullAccess(mUserData, "Familiares")) {
            mProgressBar.setVisibility(View.VISIBLE);
            mVirtualVisitPresenter.getFamily(getActivity());
        } else {
            if (mUserData.getMdk_id() == null) {
                mProgressBar.setVisibility(View.VISIBLE);
                mVirtualVisitPresenter.signInMediktor(requireActivity(), mUserData.getMsad_id());
                createFamilyRegistered();
            } else {
                createFamilyRegistered();
                String password = getPasswordMediktor();
                startLogin(String.valueOf(mUserData.getMsad_id()), password);
            }
        }
    }

    /**
     * bduId plus its own string value is a string concatenation: 42 gives "4242", the same value
     * signMediktor builds.
     */
    @NonNull private String getPasswordMediktor() {
        return Utils.encryptEcbBase64(mUserData.getBduId() + String.valueOf(mUserData.getBduId()));
    }
    //endregion

    @Override
    public void updateFamilyInfo(FamilyDataEntity familyData) {
        // Rebuilds the list with the account holder first, which also resets mFamilySelected to
        // the account holder. The dialog gets a copy, so later clears of mFamilyList do not change
        // it.
        initializeFamilyList(familyData.getRegisteredFamily());
        mProgressBar.setVisibility(View.GONE);
        ViewUtils.showCustomSymptomDialog(mUserData, new ArrayList<>(mFamilyList), getActivity(), null);
    }

    private void initializeFamilyList(List<RegisteredFamiliarDataEntity> registeredFamily) {
        mFamilyList.clear();
        RegisteredFamiliarDataEntity familyRegistered = createFamilyRegistered();
        mFamilyList.add(familyRegistered);
        mFamilyList.addAll(registeredFamily);
    }


    /**
     * Shows or hides the two entry buttons by the "MED24H" and "SYNTOMC" profile resources,
     * announces the user on channel 2006 and selects an account-holder entry whose father msad id
     * is its own msad id and that has no external id. Then it starts loading.
     */
    @Override
    public void showUserLoggedInfo(UserData userData){
        this.mUserData = userData;

        if (Utils.hasFullAccessForResource("MED24H", this.mUserData.getProfile())) {
            med24h.setVisibility(View.VISIBLE);
        }else{
            med24h.setVisibility(View.GONE);
        }

        if (Utils.hasFullAccessForResource("SYNTOMC", this.mUserData.getProfile())){
            symptomChecker.setVisibility(View.VISIBLE);
        }else{
            symptomChecker.setVisibility(View.GONE);
        }
        try {
            ComunicatorManager.getInstance().sendMessage(
                    2006,
                    new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }

        RegisteredFamiliarDataEntity familyRegistered = new RegisteredFamiliarDataEntity();
        familyRegistered.setDni(mUserData.getDni());
        familyRegistered.setGender(mUserData.getGender());
        familyRegistered.setBirthDate(mUserData.getBirth_date());
        familyRegistered.setFatherMsadId(mUserData.getMsad_id());
        familyRegistered.setName(mUserData.getName());
        familyRegistered.setLastName(mUserData.getSurname());
        familyRegistered.setMsadId(mUserData.getMsad_id());
        mFamilySelected = familyRegistered;
        initializeUIBeforeUser();


    }

    /**
     * switchFamiliar indexes getFamiliarList() with the tapped position, so the names must come in
     * that list's order. Dismissing the dialog hides the spinner; an empty array shows an error
     * instead.
     */
    @Override
    public void familiarNameList(String[] familyList) {
        if (familyList.length > 0) {
            AlertDialog.Builder familiarListAlert = new AlertDialog.Builder(getActivity());
            familiarListAlert.setTitle(getActivity().getString(R.string.select_familiar));
            familiarListAlert.setItems(familyList, (dialog, which) -> switchFamiliar(which));
            familiarListAlert.setOnDismissListener(dialog -> mProgressBar.setVisibility(View.GONE));

            AlertDialog mainDialog = familiarListAlert.create();
            mainDialog.show();

        } else {
            mProgressBar.setVisibility(View.GONE);
            Utils.showSnackbar(rootView, getActivity().getString(R.string.default_toast_error), ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),getFragmentId());
        }
    }


    /**
     * Bound with the other views but only read in showUserLoggedInfo for the access gating.
     */
    @BindView(R.id.btn_doctor_digital24h)
    public View med24h;
    @BindView(R.id.btnSymptomChecker)
    public View symptomChecker;



    /**
     * Ignored when the list is empty. With [holder, child], position 1 selects the child, updates
     * mMsaid and shows the name and last name only.
     */
    private void switchFamiliar(int which) {

        if (!getFamiliarList().isEmpty()) {
            mProgressBar.setVisibility(View.GONE);
           mFamilySelected = getFamiliarList().get(which);
            mMsaid = getFamiliarList().get(which).getMsadId();
            mTvFamilyName.setText(Utils.concatCapitalizedWords(getFamiliarList().get(which).getName(), getFamiliarList().get(which).getLastName()));

        }
    }

}
