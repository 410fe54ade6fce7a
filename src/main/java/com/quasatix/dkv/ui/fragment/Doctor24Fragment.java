/*
 * Runs the screen where the logged-in user picks a family member, a language and a contact mode
 * ("call", "video" or "chat"), then asks the injected presenter to start the request, posts audit
 * records and uploads any attached documents one at a time. initUi asks for the logged user;
 * updateUserLoggerInfo stores that user and asks for the family, and the family callbacks fill the
 * selector and enable the confirm button. On confirm, the phone field is compared with the stored
 * mobile: a match starts the request, while a mismatch opens a dialog that lets the user update
 * the phone or keep the stored one. For call and chat, createSuccess keeps the encounter id and
 * uploads the document list head-first, and each upload callback pops the head until the list is
 * empty. Video instead fetches a medical chart, posts the request and its context on channel 2043,
 * and navigates away. Mode and documents can arrive through receiveMessage before any view exists,
 * and initUi reads them.
 */
package com.quasatix.dkv.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.databinding.FragmentDoctor24Binding;
import com.quasatix.dkv.di.component.DaggerDoctor24Component;
import com.quasatix.dkv.di.module.Doctor24Module;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.CreateCaseVideoMessage;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.Doctor24Message;
import com.quasatix.dkv.message.DoctorVirtualVisitMessage;
import com.quasatix.dkv.message.DocumentHealthFolderMessage;
import com.quasatix.dkv.message.DocumentListMessage;
import com.quasatix.dkv.message.DocumentMessage;
import com.quasatix.dkv.message.FamilyNameMessage;
import com.quasatix.dkv.message.FileMessage;
import com.quasatix.dkv.message.OnlineAppointmentMessage;
import com.quasatix.dkv.mvp.doctor_24h.Doctor24Presenter;
import com.quasatix.dkv.mvp.doctor_24h.Doctor24View;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.ui.adapter.DocumentsAdapter;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as message receiver (Comunicator), as the presenter's view (Doctor24View) and as the
 * row-action listener of the document adapter, so results from all three sources change the same
 * fields below.
 */
public class Doctor24Fragment extends ToolbarMenu_Fragment implements Comunicator, Doctor24View, DocumentsAdapter.DocumentOptionListener {

    /**
     * Log tag; getOpenListError is the only place that logs with it.
     */
    public static final String TAG = "Doctor24Fragment";

    /**
     * Filled by the Dagger component in createCustomView, so any use before that call finds it
     * null; attachView and detachView bind it to this fragment.
     */
    @Inject
    public Doctor24Presenter mDoctor24Presenter;

    /**
     * Set in createCustomView; every UI method below goes through it.
     */
    public FragmentDoctor24Binding mFragmentDoctor24Binding;
    public DkvApp mApp;
    /**
     * Index-aligned with mFamilyNameList: the selector shows the names, and its position is used
     * to index this list in onClickConfirm and createAppointmentByType, so both lists must be
     * built in the same order.
     */
    public ArrayList<RegisteredFamiliarDataEntity> mFamilyList = new ArrayList<>();
    public ArrayList<String> mFamilyNameList = new ArrayList<>();
    /**
     * Spanish label at index 0 and English at index 1; getCreateCaseCoachRequest turns the
     * selected label into a locale code.
     */
    public ArrayList<String> mLanguageList = new ArrayList<>();
    public UserData mUserData;
    /**
     * Selected mode, one of "call", "video" or "chat", defaulting to "call"; Doctor24Message and
     * DocumentMessage can overwrite it, and any other value makes onClickConfirm return without
     * doing anything.
     */
    public String mTypeAppointment = "call";
    /**
     * Family member taken from the selector at confirm time; the warning dialog's update path and
     * the video message sequence both read it.
     */
    public RegisteredFamiliarDataEntity mRegisteredFamiliarDataEntity;
    /**
     * Works as a queue of documents to upload: the head is sent first and removed after each
     * upload callback; it stays null until a message supplies documents.
     */
    public List<DocumentDataEntity> mDocumentDataEntityList;
    public DocumentDataEntity mCreateDocumentDataEntity;
    public List<String> mDocumentsListId = null;
    public DownloadFileDataEntity mFileDownloaded;
    /**
     * Set by DefaultBooleanMessage; when true, initUi shows the message container. It is reset in
     * refreshDataAndNavigate and onDestroyView.
     */
    public Boolean mIsNasty = false;
    /**
     * Encounter id from createSuccess, reused for every document upload of that request.
     */
    public String mEncounterId;
    /**
     * Mode that was actually requested, stored as "voice", "videocall" or "chat" (note "voice" for
     * the "call" mode); getTypeToSendAudit maps it to the result audit code.
     */
    public String mTypeAppointmentClicked = "";
    /**
     * Ids of documents whose upload failed; showDocumentsSent lists them in a dialog and then
     * clears the list.
     */
    public List<String> mPendingDocumentsError = new ArrayList<>();

    /**
     * Subscribes at construction, before any view exists, so messages posted for this screen can
     * set the mode and documents ahead of initUi, which reads them.
     */
    public Doctor24Fragment() {
        // Subscribes with the arguments 101 and 2047 as written; 2047 is also the channel
        // onOptionSelected posts to.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2047, this);
    }

    /**
     * Inflates the binding and injects the presenter before handing the root to the parent;
     * injection has to come first because the presenter is used as soon as initUi runs.
     */
    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View toolbarMenuView) {
        mFragmentDoctor24Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_doctor_24, container, false);
        // Assumes the application object is a DkvApp; its app component is the parent of the
        // Dagger component built below.
        mApp = (DkvApp) requireActivity().getApplication();
        DaggerDoctor24Component.builder()
                .appComponent(mApp.getAppComponent())
                .doctor24Module(new Doctor24Module())
                .build()
                .inject(this);
        // rootView is an inherited field; createError later uses it as the snackbar anchor.
        rootView = mFragmentDoctor24Binding.getRoot();
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    /**
     * Prepares the screen with the confirm button disabled; only updateFamilyInfo and
     * updateFamilyInfoLoggedUser enable it, so a request can't be made before the family selector
     * has data.
     */
    @Override
    public void initUi() {
        mDocumentsListId = new ArrayList<>();
        mFragmentDoctor24Binding.setClickable(false);
        initializeLanguage();
        initRecyclerDocuments();
        // Shows the message container if a boolean message set the flag before the view was
        // created.
        checkIfNasty();

        mFragmentDoctor24Binding.setClickListener(this::onClickConfirm);
        // The component's action, title and detail views map to call, video and chat;
        // checkTypeAppointment and clearTypeAppointment use the same mapping.
        mFragmentDoctor24Binding.doctor24Component.setActionClickListener(v -> onClickCallUs());
        mFragmentDoctor24Binding.doctor24Component.setTitleClickListener(v -> onClickVideo());
        mFragmentDoctor24Binding.doctor24Component.setDetailClickListener(v -> onClickChat());

        // Starts the chain user info, then family, then selector; every later step reads mUserData
        // set by this chain.
        mDoctor24Presenter.getLoggedUserInfo(getContext());
        mFragmentDoctor24Binding.closeImage.setOnClickListener(v -> {
            mFragmentDoctor24Binding.messageContainer.setVisibility(View.GONE);
        });

        // Highlights the icon of the mode chosen before the view existed, such as a mode set by a
        // Doctor24Message.
        checkTypeAppointment();
        // The document list is shown only when it holds at least one item; a null or empty list
        // hides it.
        if (mDocumentDataEntityList != null && mDocumentDataEntityList.size() > 0) {
            for (DocumentDataEntity documentData : mDocumentDataEntityList) {
                if (mDocumentsListId != null && documentData != null)
                    mDocumentsListId.add(documentData.getId());
            }
            showListDocuments();
        } else {
            hideDocuments();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes null as the toolbar view; createCustomView ignores that argument and gives
        // rootView to the parent instead.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public boolean isBlocked() {
        // Always returns false.
        return false;
    }

    /**
     * Pre-fills the phone field with the stored mobile, which is the value onClickConfirm later
     * compares the field against, and wires the add-folder link.
     */
    private void fillInfoDoctor() {
        mFragmentDoctor24Binding.phoneEditText.setText(mUserData.getMobile_phone());
        mFragmentDoctor24Binding.addFolderText.setOnClickListener(v -> {
            mDoctor24Presenter.navigateToHealthFolderDocument();
            if (mDocumentDataEntityList != null && mDocumentDataEntityList.size() > 0) {
                // The current documents are posted on channel 2041 only when there is at least
                // one; the boolean message on the same channel is always sent.
                MessageUtils.sendDocumentList(ComunicatorManager.getInstance(), 2041, mDocumentDataEntityList, "Doctor24");
            }
            MessageUtils.sendBooleanMessage(ComunicatorManager.getInstance(), 2041, true, Constants.brandName);
        });
    }

    /**
     * The selected family member is read first because both the warning dialog and the video path
     * use it. For each mode, a phone field equal to the stored mobile, ignoring case, shows
     * progress, starts the request and posts a request audit; otherwise the warning dialog
     * decides. Example: stored "600000001", field "600000002", so the dialog opens and nothing is
     * sent yet.
     */
    private void onClickConfirm(View view) {
        mRegisteredFamiliarDataEntity = mFamilyList.get(mFragmentDoctor24Binding.familiarSelect.getPosition());
        switch (mTypeAppointment) {
            case "call":
                if (mFragmentDoctor24Binding.phoneEditText.getText().toString().equalsIgnoreCase(mUserData.getMobile_phone())) {
                    mFragmentDoctor24Binding.progressBar.setVisibility(View.VISIBLE);
                    mTypeAppointmentClicked = "voice";
                    mDoctor24Presenter.createOpenCase(mUserData, requireActivity(), getCreateCaseCoachRequest("MEDICO24H", "voice", mUserData.getMobile_phone()));
                    mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()), 1, "", mUserData.getBirth_date(), null, Utils.encryptIdBase64(mUserData.getBduId()), "RQCALLMEBACK", Utils.getBearerToken()));
                } else {
                    showWarningDialog(mTypeAppointment);
                    return;
                }
                break;
            case "video":
                if (mFragmentDoctor24Binding.phoneEditText.getText().toString().equalsIgnoreCase(mUserData.getMobile_phone())) {
                    mFragmentDoctor24Binding.progressBar.setVisibility(View.VISIBLE);
                    // No case is created here for video; onMedicalChartRetrieved builds the
                    // request and hands it on over channel 2043.
                    mDoctor24Presenter.getMedicalChart(requireActivity(), "89");
                    mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()), 1, "", mUserData.getBirth_date(), null, Utils.encryptIdBase64(mUserData.getBduId()), "RQVIDEOCALL", Utils.getBearerToken()));
                    mTypeAppointmentClicked = "videocall";
                } else {
                    showWarningDialog(mTypeAppointment);
                }
                // Returns instead of breaking, so the video path leaves the confirm button
                // clickable.
                return;
            case "chat":
                if (mFragmentDoctor24Binding.phoneEditText.getText().toString().equalsIgnoreCase(mUserData.getMobile_phone())) {
                    mFragmentDoctor24Binding.progressBar.setVisibility(View.VISIBLE);
                    mDoctor24Presenter.createOpenCase(mUserData, requireActivity(), getCreateCaseCoachRequest("MEDICO24H", "chat", mUserData.getMobile_phone()));
                    mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()), 1, "", mUserData.getBirth_date(), null, Utils.encryptIdBase64(mUserData.getBduId()), "RQCHAT", Utils.getBearerToken()));
                    mTypeAppointmentClicked = "chat";
                } else {
                    showWarningDialog(mTypeAppointment);
                    return;
                }
                break;
            default:
                // An unknown mode does nothing and leaves the button as it was.
                return;
        }
        // Reached only after a call or chat request was started; the button stays disabled until a
        // family callback enables it again.
        mFragmentDoctor24Binding.setClickable(false);
    }

    /**
     * The single accept button resets the screen and navigates to the main fragment.
     */
    private void showSuccessDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder();
        builder.setMessage(requireContext().getString(R.string.success_registered_event_text))
                .setPositiveButton(getString(R.string.accept), (d, which) -> {
                    refreshDataAndNavigate();
                    d.dismiss();
                })
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);
        builder.build().show(requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Clearing the document list keeps a later request from uploading the same documents again;
     * the cause field and the flag are reset with it.
     */
    private void refreshDataAndNavigate() {
        navigateTo(ChildGenerator.FRAGMENT_MAIN);
        if (mDocumentDataEntityList != null) {
            mDocumentDataEntityList.clear();
        }
        mFragmentDoctor24Binding.causeEditText.setText("");
        mIsNasty = false;
    }

    /**
     * Both buttons still start the request: "update" sends the typed phone to the user profile and
     * uses it for the request, while "cancel" uses the stored mobile.
     */
    private void showWarningDialog(String type) {
        CustomDialog.Builder builder = new CustomDialog.Builder();
        builder.setMessage(requireContext().getString(R.string.phone_changed_warning))
                .setPositiveButton(getString(R.string.update), (d, which) -> {
                    mFragmentDoctor24Binding.progressBar.setVisibility(View.VISIBLE);
                    // The profile update and the request start one after the other without
                    // waiting, so the request already carries the typed phone and does not depend
                    // on the update result.
                    mDoctor24Presenter.updateUserData(requireActivity(), mRegisteredFamiliarDataEntity.getName(), mRegisteredFamiliarDataEntity.getLastName(), mRegisteredFamiliarDataEntity.getSecondName(), mRegisteredFamiliarDataEntity.getMsadId(), mFragmentDoctor24Binding.phoneEditText.getText().toString());
                    createAppointmentByType(type, "update");
                    d.dismiss();
                })
                .setNegativeButton(getString(R.string.dialog_cancel), (d, id) -> {
                    d.dismiss();
                    createAppointmentByType(type, "cancel");
                })
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_alert);
        builder.build().show(requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * clearTypeAppointment greys the icon of the current mode, so it must run before
     * mTypeAppointment changes, or the old icon would stay green.
     */
    private void onClickCallUs() {
        clearTypeAppointment();
        mFragmentDoctor24Binding.doctor24Component.actionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_call_green, 0, 0);
        mTypeAppointment = "call";
    }

    private void onClickVideo() {
        clearTypeAppointment();
        mFragmentDoctor24Binding.doctor24Component.titleView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_video_green, 0, 0);
        mTypeAppointment = "video";
    }

    private void onClickChat() {
        clearTypeAppointment();
        mFragmentDoctor24Binding.doctor24Component.detailView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_chat_green, 0, 0);
        mTypeAppointment = "chat";
    }

    /**
     * Used when the user has no registered family; it appends the logged user as the only entry
     * and copies more fields than initializeFamilyList does (mdk id, gender, second surname).
     */
    private void createFamilyRegistered() {
        mFamilyNameList.add(mUserData.getName() + " " + mUserData.getSurname());
        RegisteredFamiliarDataEntity registeredFamiliarDataEntity = new RegisteredFamiliarDataEntity();
        registeredFamiliarDataEntity.setName(mUserData.getName());
        registeredFamiliarDataEntity.setMsadId(mUserData.getMsad_id());
        registeredFamiliarDataEntity.setMdkId(mUserData.getMdk_id());
        registeredFamiliarDataEntity.setGender(mUserData.getGender());
        registeredFamiliarDataEntity.setLastName(mUserData.getSurname());
        registeredFamiliarDataEntity.setSecondName(mUserData.getSecond_surname());
        registeredFamiliarDataEntity.setBirthDate(mUserData.getBirth_date());
        mFamilyList.add(registeredFamiliarDataEntity);
    }

    /**
     * The adapter gets the document list as it stands at setup time, possibly null, and this
     * fragment as listener, so row actions come back to onOptionSelected and
     * onOptionDocumentClicked.
     */
    private void initRecyclerDocuments() {
        mFragmentDoctor24Binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DocumentsAdapter mDocumentsAdapter = new DocumentsAdapter();
        mDocumentsAdapter.setDocumentsData(mDocumentDataEntityList, this);
        mFragmentDoctor24Binding.recyclerView.setAdapter(mDocumentsAdapter);
    }

    private void hideDocuments() {
        mFragmentDoctor24Binding.recyclerView.setVisibility(View.GONE);
    }

    private void showListDocuments() {
        mFragmentDoctor24Binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the account owner at index 0 and the registered family after it in the given order,
     * then builds names from the same list so that selector position i matches mFamilyList.get(i).
     * Example: two relatives give three entries, and position 2 selects the second relative.
     */
    private void initializeFamilyList(List<RegisteredFamiliarDataEntity> registeredFamily) {
        mFamilyList.clear();
        mFamilyNameList.clear();

        RegisteredFamiliarDataEntity familyOwner = new RegisteredFamiliarDataEntity();
        familyOwner.setName(mUserData.getName());
        familyOwner.setMsadId(mUserData.getMsad_id());
        familyOwner.setLastName(mUserData.getSurname());
        familyOwner.setBirthDate(mUserData.getBirth_date());

        mFamilyList.add(familyOwner);
        mFamilyList.addAll(registeredFamily);

        mFamilyNameList.clear();
        for (RegisteredFamiliarDataEntity item : mFamilyList) {
            mFamilyNameList.add(Utils.concatCapitalizedWords(item.getName(), item.getLastName()));
        }
    }

    /**
     * Fills the selector with Spanish then English and shows the label at the selector's current
     * position.
     */
    private void initializeLanguage() {
        mLanguageList.add(getString(R.string.spanish_language));
        mLanguageList.add(getString(R.string.english_language));
        mFragmentDoctor24Binding.languageSelect.setData(mLanguageList);
        mFragmentDoctor24Binding.languageSelect.setTitle(getString(R.string.select_language));
        mFragmentDoctor24Binding.languageSelect.setText(mLanguageList.get(mFragmentDoctor24Binding.languageSelect.getPosition()));
        mFragmentDoctor24Binding.languageSelect.setEnabled(true);
    }

    /**
     * Uses the green icons in the same mapping as clearTypeAppointment; null falls back to the
     * call icon, and an unknown value highlights nothing.
     */
    private void checkTypeAppointment() {
        if (mTypeAppointment != null) {
            switch (mTypeAppointment) {
                case "call":
                    mFragmentDoctor24Binding.doctor24Component.actionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_call_green, 0, 0);
                    break;
                case "video":
                    mFragmentDoctor24Binding.doctor24Component.titleView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_video_green, 0, 0);
                    break;
                case "chat":
                    mFragmentDoctor24Binding.doctor24Component.detailView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_chat_green, 0, 0);
                    break;
            }
        } else {
            mFragmentDoctor24Binding.doctor24Component.actionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_call_green, 0, 0);
        }
    }

    /**
     * Only the icon of the current mode turns grey; any other value leaves all icons unchanged.
     */
    private void clearTypeAppointment() {
        switch (mTypeAppointment) {
            case "call":
                mFragmentDoctor24Binding.doctor24Component.actionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_call_grey, 0, 0);
                break;
            case "video":
                mFragmentDoctor24Binding.doctor24Component.titleView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_video_grey, 0, 0);
                break;
            case "chat":
                mFragmentDoctor24Binding.doctor24Component.detailView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_chat_grey, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the message class; each branch replaces the field it carries, so a later
     * message of the same kind overrides an earlier one.
     */
    @Override
    public void receiveMessage(Message message) {
        if (message instanceof Doctor24Message) {
            mTypeAppointment = ((Doctor24Message) message).getMessageInfo();
        } else if (message instanceof DocumentHealthFolderMessage) {
            // Copies into a fresh list, so removing items during upload changes only this
            // fragment's list.
            mDocumentDataEntityList = new ArrayList<>();
            mDocumentDataEntityList.addAll(((DocumentHealthFolderMessage) message).getMessageInfo());
        } else if (message instanceof FileMessage) {
            mFileDownloaded = (DownloadFileDataEntity) message.getMessageInfo();
        } else if (message instanceof DefaultBooleanMessage) {
            mIsNasty = ((DefaultBooleanMessage) message).getMessageInfo();
        } else if (message instanceof DocumentMessage) {
            // A DocumentMessage sets both the mode, from its extra, and a one-item document list
            // holding its document.
            mTypeAppointment = ((DocumentMessage) message).getExtra();
            mCreateDocumentDataEntity = ((DocumentMessage) message).getMessageInfo();
            mDocumentDataEntityList = new ArrayList<>();
            mDocumentDataEntityList.add(((DocumentMessage) message).getMessageInfo());
        }
    }

    @Override
    public void initializeDependencyInjector() {
        mDoctor24Presenter.attachView(this);
    }

    @Override
    public void removeDependencyInjector() {
        mDoctor24Presenter.detachView();
    }

    @Override
    public void showUser(Object user) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClickMainButton(int type) {
    }

    /**
     * Same reset and navigation as the success dialog's accept button.
     */
    @Override
    public void onClickFirstButton() {
        refreshDataAndNavigate();
    }

    @Override
    public void onClickSecondButton() {
    }

    /**
     * Leaves the confirm button disabled, because only successful family callbacks enable it.
     */
    @Override
    public void showFamilyDataFetchingError(String message) {
        Utils.showSnackbar(mFragmentDoctor24Binding.getRoot(), message, ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        mFragmentDoctor24Binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Because the owner is always added, the name list has at least one entry when the selector
     * text is read from its position.
     */
    @Override
    public void updateFamilyInfo(FamilyDataEntity family) {
        initializeFamilyList(family.getRegisteredFamily());
        mFragmentDoctor24Binding.setClickable(true);
        mFragmentDoctor24Binding.progressBar.setVisibility(View.GONE);
        CustomSelectTextView familiarSelect = mFragmentDoctor24Binding.familiarSelect;
        familiarSelect.setData(mFamilyNameList);
        familiarSelect.setTitle(requireContext().getString(R.string.select_family));
        familiarSelect.setText(mFamilyNameList.get(familiarSelect.getPosition()));
    }

    /**
     * Enables the confirm button with the logged user as the only selectable person.
     */
    @Override
    public void updateFamilyInfoLoggedUser() {
        mFragmentDoctor24Binding.progressBar.setVisibility(View.GONE);
        mFragmentDoctor24Binding.setClickable(true);
        createFamilyRegistered();
        CustomSelectTextView familiarSelect = mFragmentDoctor24Binding.familiarSelect;
        familiarSelect.setData(mFamilyNameList);
        familiarSelect.setTitle(requireContext().getString(R.string.select_family));
        familiarSelect.setText(mFamilyNameList.get(familiarSelect.getPosition()));
    }

    /**
     * Stores the user before asking for the family, because the family callbacks and
     * fillInfoDoctor read mUserData.
     */
    @Override
    public void updateUserLoggerInfo(UserData user) {
        mUserData = user;
        mDoctor24Presenter.getFamily(mUserData, requireActivity());
        mFragmentDoctor24Binding.progressBar.setVisibility(View.VISIBLE);
        fillInfoDoctor();
    }

    @Override
    public void updateUiConnectivity(Boolean valueBoolean) {
    }

    /**
     * Assumes the host activity is a HomeActivity and switches fragments with a fade animation.
     */
    @Override
    public void navigateTo(int menuFragment) {
        ((HomeActivity) requireActivity()).changeFragment(menuFragment, true, R.anim.fade_in, R.anim.fade_out, true);
    }

    /**
     * Builds the case request from the form. The selected language label is compared with the
     * Spanish string: a match gives "es-ES", and anything else, such as position 1, gives "en-US".
     * The cause text, the phone and the patient id each go through their own encoding helper, and
     * the remaining ids are fixed strings or null.
     */
    private CreateCaseCoachRequest getCreateCaseCoachRequest(String actId, String type, String phone) {
        CreateCaseCoachRequest createCaseCoachRequest = new CreateCaseCoachRequest();
        createCaseCoachRequest.setLang(mLanguageList.get(mFragmentDoctor24Binding.languageSelect.getPosition()).equalsIgnoreCase(getString(R.string.spanish_language)) ? "es-ES" : "en-US");
        createCaseCoachRequest.setPreferredMediaType(type);
        createCaseCoachRequest.setOpeningNotes(Utils.encryptCbcBase64(mFragmentDoctor24Binding.causeEditText.getText().toString()));
        createCaseCoachRequest.setPreferredPhone(Utils.encryptEcbBase64(phone));
        createCaseCoachRequest.setActId(actId);
        createCaseCoachRequest.setAppointmentDatetime(null);
        createCaseCoachRequest.setAppointmentId(null);
        createCaseCoachRequest.setBrandId("GLOBALITY");
        createCaseCoachRequest.setOpeningReasonId("or-1000-01");
        createCaseCoachRequest.setOriginUserId(null);
        createCaseCoachRequest.setServiceId("1000");
        createCaseCoachRequest.setPatientId(Utils.encryptIdBase64(mUserData.getBduId()));
        createCaseCoachRequest.setTerminalId(null);
        return createCaseCoachRequest;
    }

    @Override
    public void coachAvailable(AvailableCoachResponse responseBody) {
    }

    @Override
    public void coachError(String message) {
    }

    @Override
    public void getOpenList(CoachReasonsOpenCloseDataEntity openReasonList) {
    }

    @Override
    public void getOpenListError(String message) {
        // Only logs the message; the screen does not change.
        Log.d(TAG, message);
    }

    /**
     * For chat and voice, posts a result audit with status 1 and the code from getTypeToSendAudit.
     * It then keeps the encounter id and either starts uploading the head document or shows
     * success at once. While documents remain, progress stays visible until showDocumentsSent
     * hides it.
     */
    @Override
    public void createSuccess(CreateCoachResponse createCoachResponse) {
        if (mTypeAppointmentClicked.equalsIgnoreCase("chat") || mTypeAppointmentClicked.equalsIgnoreCase("voice")) {
            mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()), 1, null, mUserData.getBirth_date(), null, Utils.encryptIdBase64(mUserData.getBduId()), getTypeToSendAudit(), Utils.getBearerToken()));
        }
        mEncounterId = createCoachResponse.getReturnValue().getData().getEncounterId();

        if (mDocumentDataEntityList != null && mDocumentDataEntityList.size() > 0 && mDocumentDataEntityList.get(0) != null) {
            mDoctor24Presenter.sendDocumentsToDoctor(requireActivity(), mEncounterId, mDocumentDataEntityList.get(0).getId());
            mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()), 1, null, mUserData.getBirth_date(), null, Utils.encryptIdBase64(mUserData.getBduId()), "SENDDOCDD", Utils.getBearerToken()));
        } else {
            showSuccessDialog();
            mFragmentDoctor24Binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void createError(String message) {
        // For chat and voice, the result audit carries status 0 and the error message; progress is
        // hidden, and the confirm button stays disabled from onClickConfirm.
        Utils.showSnackbar(rootView, message, ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        if (mTypeAppointmentClicked.equalsIgnoreCase("chat") || mTypeAppointmentClicked.equalsIgnoreCase("voice")) {
            mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()), 0, null, mUserData.getBirth_date(), message, Utils.encryptIdBase64(mUserData.getBduId()), getTypeToSendAudit(), Utils.getBearerToken()));
        }
        mFragmentDoctor24Binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Posts five messages on channel 2043 in a fixed order: the first chart entry, the selected
     * family member, true, the document list, and a "videocall" request. It then navigates, even
     * when a send throws, because the catch only prints and falls through.
     */
    @Override
    public void onMedicalChartRetrieved(MedicalChartListDataEntity medicalChartListDataEntity) {
        try {
            ComunicatorManager.getInstance().sendMessage(2043, new DoctorVirtualVisitMessage(medicalChartListDataEntity.getMedicalChartDataEntities().get(0)));
            ComunicatorManager.getInstance().sendMessage(2043, new FamilyNameMessage(mRegisteredFamiliarDataEntity));
            ComunicatorManager.getInstance().sendMessage(2043, new DefaultBooleanMessage(true));
            ComunicatorManager.getInstance().sendMessage(2043, new DocumentHealthFolderMessage(mDocumentDataEntityList));
            ComunicatorManager.getInstance().sendMessage(2043, new CreateCaseVideoMessage(getCreateCaseCoachRequest("MEDICO24H", "videocall", mUserData.getMobile_phone())));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
        mDoctor24Presenter.navigateToVirtualAppointment();
    }

    @Override
    public void onMedicalChartFailed(String errorMessage) {
        Utils.showSnackbar(mFragmentDoctor24Binding.getRoot(), errorMessage, ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
        mFragmentDoctor24Binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the language list so that initializeLanguage, which appends, starts from an
        // empty list next time.
        mLanguageList.clear();
    }

    /**
     * Uploads run one at a time: each success posts a "DOCUMENTRECEIVED" audit with the returned
     * file id, pops the head and sends the next document. Example: three documents give three
     * uploads, and the third callback finds the list empty and calls showDocumentsSent.
     */
    @Override
    public void onSuccessDocumentSend(SendFileToDoctorDataEntity sendFileToDoctorDataEntity) {
        mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(sendFileToDoctorDataEntity.getFileId(), 1, "", mUserData.getBirth_date(), null, sendFileToDoctorDataEntity.getFileId(), "DOCUMENTRECEIVED", Utils.getBearerToken()));

        if (!mDocumentDataEntityList.isEmpty()) {
            mDocumentDataEntityList.remove(0);
            if (!mDocumentDataEntityList.isEmpty()) {
                mDoctor24Presenter.sendDocumentsToDoctor(requireActivity(), mEncounterId, mDocumentDataEntityList.get(0).getId());
                return;
            }
        }
        showDocumentsSent();
    }

    @Override
    public void onErrorUploadingDocument() {
        // A failed upload is audited with status 0 and the head document's id.
        mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest("", 0, "", mUserData.getBirth_date(), "Error en subida de documentos", mDocumentDataEntityList.get(0).getId(), "DOCUMENTRECEIVED", Utils.getBearerToken()));
        // The failing id is recorded before the head is removed, so it can be listed later.
        mPendingDocumentsError.add(mDocumentDataEntityList.get(0).getId());
        if (!mDocumentDataEntityList.isEmpty()) {
            mDocumentDataEntityList.remove(0);
            if (!mDocumentDataEntityList.isEmpty()) {
                mDoctor24Presenter.sendDocumentsToDoctor(requireActivity(), mEncounterId, mDocumentDataEntityList.get(0).getId());
                return;
            }
        }
        showDocumentsSent();
    }

    /** After the last document: the list of those that failed, or else the success dialog. */
    private void showDocumentsSent() {
        // Builds one line per failed id under the error text; ids "a" and "b" give "- a\n- b\n".
        if (!mPendingDocumentsError.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mPendingDocumentsError.size(); i++) {
                sb.append("- ");
                sb.append(mPendingDocumentsError.get(i));
                sb.append("\n");
            }
            CustomDialog.Builder builder = new CustomDialog.Builder();
            builder.setMessage(getString(R.string.document_error) + sb)
                    .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (d, id) -> {
                        d.dismiss();
                    })
                    .setCancelable(true)
                    .setIcon(R.drawable.icn_popup_check);

            builder.build().show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
            // Clearing makes the next submission report only its own failures; the success dialog
            // is skipped when any upload failed.
            mPendingDocumentsError.clear();
            mFragmentDoctor24Binding.progressBar.setVisibility(View.GONE);
            return;
        }
        showSuccessDialog();
        mFragmentDoctor24Binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAuditSendSuccess(AuditResponse auditResponse) {
    }

    @Override
    public void onAuditSendFailed() {
    }

    /**
     * Called from the warning dialog buttons; the "update" option uses the typed phone and any
     * other option uses the stored mobile. It mirrors onClickConfirm, including video returning
     * before the button is disabled.
     */
    private void createAppointmentByType(String type, String option) {
        String phone;
        if (option.equalsIgnoreCase("update")) {
            phone = mFragmentDoctor24Binding.phoneEditText.getText().toString();
        } else {
            phone = mUserData.getMobile_phone();
        }
        switch (type) {
            case "call":
                mTypeAppointmentClicked = "voice";
                mDoctor24Presenter.createOpenCase(mUserData, requireActivity(), getCreateCaseCoachRequest("MEDICO24H", "voice", phone));
                mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()), 1, "", mUserData.getBirth_date(), null, Utils.encryptIdBase64(mUserData.getBduId()), "RQCALLMEBACK", Utils.getBearerToken()));
                break;
            case "video":
                mTypeAppointmentClicked = "videocall";
                // Reads the selected family member again so that onMedicalChartRetrieved sends the
                // current selection.
                mRegisteredFamiliarDataEntity = mFamilyList.get(mFragmentDoctor24Binding.familiarSelect.getPosition());
                mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()), 1, "", mUserData.getBirth_date(), null, Utils.encryptIdBase64(mUserData.getBduId()), "RQVIDEOCALL", Utils.getBearerToken()));
                mDoctor24Presenter.getMedicalChart(requireActivity(), "89");
                return;
            case "chat":
                mTypeAppointmentClicked = "chat";
                mDoctor24Presenter.createOpenCase(mUserData, requireActivity(), getCreateCaseCoachRequest("MEDICO24H", "chat", phone));
                mDoctor24Presenter.postAuditTokenLogin(requireActivity(), new AuditRequest(Utils.encryptIdBase64(mUserData.getBduId()), 1, "", mUserData.getBirth_date(), null, Utils.encryptIdBase64(mUserData.getBduId()), "RQCHAT", Utils.getBearerToken()));
                break;
            default:
                return;
        }
        mFragmentDoctor24Binding.setClickable(false);
    }

    @Override
    public void hourClicked() {
    }

    @Override
    public void dateClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsNasty = false;
    }

    /**
     * Posts the same OnlineAppointmentMessage, pairing true with fromToolbar, on channels 2047 and
     * 1001; a failed send is only printed.
     */
    @Override
    public void onOptionSelected(Boolean fromToolbar, Boolean fromVisitss) {
        try {
            ComunicatorManager.getInstance().sendMessage(2047, new OnlineAppointmentMessage(new Pair<>(true, fromToolbar)));
            ComunicatorManager.getInstance().sendMessage(1001, new OnlineAppointmentMessage(new Pair<>(true, fromToolbar)));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for navigation to the health folder, then posts a boolean and this fragment's current
     * document list on channel 2041.
     */
    @Override
    public void onOptionDocumentClicked(List<DocumentDataEntity> documentDataEntityList) {
        mDoctor24Presenter.navigateToHealthFolderDocument();
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 2041, true, Constants.brandName);
        try {
            ComunicatorManager.getInstance().sendMessage(2041, new DocumentListMessage(mDocumentDataEntityList));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the requested mode to the result audit code: "chat" to "RSCHAT", "voice" to
     * "RSCALLMEBACK", and anything else, including "videocall" or an empty string, to
     * "RSVIDEOCALL".
     */
    private String getTypeToSendAudit() {
        if (mTypeAppointmentClicked.equalsIgnoreCase("chat")) {
            return "RSCHAT";
        } else if (mTypeAppointmentClicked.equalsIgnoreCase("voice")) {
            return "RSCALLMEBACK";
        }
        return "RSVIDEOCALL";
    }


    /**
     * Only shows the container; the close image set up in initUi hides it again.
     */
    private void checkIfNasty() {
        if (mIsNasty) {
            mFragmentDoctor24Binding.messageContainer.setVisibility(View.VISIBLE);
        }
    }


}
