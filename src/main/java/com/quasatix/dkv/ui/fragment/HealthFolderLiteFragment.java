/*
 * Lets the user browse health-folder document types, keep a list of documents chosen for
 * attachment and add new files from storage, camera or gallery. Other screens talk to it through
 * ComunicatorManager: receiveMessage fills the shared selection, the visit flags and the service
 * and encounter ids. Outgoing messages carry lists, types and paths to the screens the presenter
 * navigates to. sendFile uses the flags to pick a route: it forwards the selection to a virtual
 * visit or to Doctor24, or uploads it one document at a time. The presenter's success and error
 * callbacks drain that upload queue head-first, collect the failures, show them in one dialog and
 * then close the screen.
 */
package com.quasatix.dkv.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.pemission.PermissionRequestListener;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.di.component.DaggerHealthFolderLiteComponent;
import com.quasatix.dkv.di.module.HealthFolderLiteModule;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.PathUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.ActualDocumentMessage;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.DocumentHealthFolderMessage;
import com.quasatix.dkv.message.DocumentListMessage;
import com.quasatix.dkv.message.DocumentMessage;
import com.quasatix.dkv.message.DocumentPathMessage;
import com.quasatix.dkv.message.DocumentTypeMessage;
import com.quasatix.dkv.message.DocumentTypesHealthFolderMessage;
import com.quasatix.dkv.message.DocumentTypesListMessage;
import com.quasatix.dkv.message.FamiliarListMessage;
import com.quasatix.dkv.message.StringMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.healthfolder_component.HealthFolderLiteComponentView;
import com.quasatix.dkv.mvp.healthfolder_component.HealthFolderLitePresenter;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.DocumentAddedAdapter;
import com.quasatix.dkv.ui.adapter.HealthOptionsAdapter;
import com.quasatix.dkv.ui.dialog.CustomDialog;
import com.quasatix.dkv.ui.dialog.GenericPermissionDeniedDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HealthFolderLiteFragment extends ToolbarMenu_Fragment implements Comunicator, HealthFolderLiteComponentView, HealthOptionsAdapter.HealthOptionListener, DocumentAddedAdapter.onSwipeListener {

    /**
     * Made visible when sendFile starts the upload queue and hidden again once the queue has
     * drained, on both the success and error paths.
     */
    public ProgressBar mProgressBar;
    public HealthOptionsAdapter mHealthOptionsAdapter;
    public DocumentAddedAdapter mDocumentAddedAdapter;
    /**
     * Last document received in a DocumentMessage; updateDocument uses its id to replace the
     * matching entry in the selection.
     */
    public DocumentDataEntity mDocumentDataEntity;
    public UserData mUserData;
    /**
     * File URI for the photo that takePhotoFromCamera asks the camera to write; onActivityResult
     * reads it for request 1034, because that result path comes from this field rather than from
     * the returned Intent.
     */
    public Uri mImageUri;
    /**
     * Set by onFamiliarListSuccess after showUserLoggedInfo asks the presenter for it, then
     * forwarded unchanged in FamiliarListMessage; it is null until that callback arrives.
     */
    public List<RegisteredFamiliarDataEntity> mFamiliarList;
    /**
     * Replaced by onSuccessDocumentList and emptied in place by clearLists and
     * moveToCordovaFragment.
     */
    public List<DocumentTypeDataEntity> mDocumentTypesList = new ArrayList<>();
    /**
     * Shared selection: receiveMessage fills it, onDeleteClicked and updateDocument change it, the
     * added-files adapter shows it and sendFile sends or uploads it.
     */
    public List<DocumentDataEntity> mDocumentSelectedList = new ArrayList<>();
    public DkvApp mApplication;

    /**
     * Set from DefaultBooleanMessage in receiveMessage. Both sendFile and onClickMainButton test
     * the virtual-visit flag first, so it wins when both flags are true.
     */
    public Boolean mIsVirtualVisit = false;
    public Boolean mIsDoctor24 = false;
    /**
     * mServiceId only chooses the analytics event in sendAnalytics; mEncounterId is passed with
     * every upload in the queue.
     */
    public String mServiceId;
    public String mEncounterId;
    /**
     * Upload queue: element 0 is the document currently being uploaded. Each presenter callback
     * removes it and starts the next, so only one upload runs at a time.
     */
    public List<DocumentDataEntity> mPendingDocumentsIds = new ArrayList<>();
    /**
     * Ids of documents whose upload failed, gathered until the queue drains, listed in the error
     * dialog and then cleared.
     */
    public List<String> mPendingDocumentsError = new ArrayList<>();

    @BindView(R.id.healthfolder_rv_documents_lite)
    public RecyclerView rvTypes;
    @BindView(R.id.healthfolder_rv_added_files_lite)
    public RecyclerView rvFiles;
    /**
     * Used as the container of the added-files area, visible only while mDocumentSelectedList has
     * entries; see checkIfAreDocumentsSelected.
     */
    @BindView(R.id.health_folder_progressBar)
    public ConstraintLayout clDocuments;
    @BindView(R.id.healthfolder_cl_bottom)
    public ConstraintLayout clBottom;

    /**
     * Filled by the Dagger component in createCustomView, so it is null before the view is
     * created.
     */
    @Inject
    public HealthFolderLitePresenter mHealthFolderLitePresenter;

    public HealthFolderLiteFragment() {
        // Subscribes in the constructor, so messages on these channels can arrive before any view
        // exists. The paths in receiveMessage that can run this early change only fields, and
        // updateDocument checks the adapter for null.
        ComunicatorManager.getInstance().suscribeToChannel(101, 2041, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view1) {
        // Reuses rootView when it already exists instead of inflating again; a new inflation
        // passes false for attachToRoot because the container attaches it.
        View view = rootView;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_healthfolder_lite, container, false);
        }

        // Views are bound before injection. requireActivity throws if the fragment is not
        // attached, and the application must be a DkvApp for the component lookup.
        ButterKnife.bind(this, view);
        mApplication = (DkvApp)requireActivity().getApplication();

        DaggerHealthFolderLiteComponent.builder()
                .appComponent(mApplication.getAppComponent())
                .healthFolderLiteModule(new HealthFolderLiteModule())
                .build()
                .inject(this);

        // The prepared view goes into the last argument of the base class call, which onCreateView
        // leaves null.
        return super.createCustomView(inflater, container, savedInstanceState, view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is rebuilt from the current selection before visibility is set from that
        // same list, so messages received while paused show up here.
        checkIfArePendingToAddDocuments();
        checkIfAreDocumentsSelected();
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initializeUI() {
        // Starts two loads whose results come back through showUserLoggedInfo, which then also
        // loads the family list, and onSuccessDocumentList.
        mHealthFolderLitePresenter.getLoggedUserInfo(getContext());
        mHealthFolderLitePresenter.getDocumentsTypes(getActivity());
    }

    @Override
    public void initUi() {
        mHealthFolderLitePresenter.initializeUI();
    }

    @Override
    public void refreshError(String message) {

    }

    /**
     * Permite inyectar dependencias.
     */
    @Override
    public void initializeDependencyInjector() {
        // Connects the presenter to this view so its callbacks reach this fragment;
        // removeDependencyInjector undoes it.
        mHealthFolderLitePresenter.attachView(this);
    }

    /**
     * Permite finalizar la inyección de dependencias.
     */
    @Override
    public void removeDependencyInjector() {
        mHealthFolderLitePresenter.detachView();
    }

    @Override
    public void onSuccessDocumentList(List<DocumentTypeDataEntity> list) {
        // The layout manager is set even for an empty list, but an adapter is only created for a
        // non-empty one, so an empty result leaves any earlier adapter in place.
        mDocumentTypesList = list;
        setRecyclerView(rvTypes);
        if (list.size() > 0) {
            mHealthOptionsAdapter = new HealthOptionsAdapter(list, this);
            rvTypes.setAdapter(mHealthOptionsAdapter);
        }
    }

    @Override
    public void onSuccessDocumentSend(SendFileToDoctorDataEntity data) {
        // The head has just uploaded, so it is removed. If more remain, the new head is sent and
        // the method returns. Example: queue [A, B, C], A succeeds → [B, C] and B is sent.
        if(!mPendingDocumentsIds.isEmpty()) {
            mPendingDocumentsIds.remove(0);
            if (!mPendingDocumentsIds.isEmpty()) {
                mHealthFolderLitePresenter.sendDocumentsToDoctor(getActivity(), mEncounterId, mPendingDocumentsIds.get(0).getId());
                return;
            }
        }

        // Reached only when the queue has drained (or was already empty); earlier failures are
        // reported, the spinner is hidden and the screen closes.
        if (!mPendingDocumentsError.isEmpty()) {
            onErrorUploadingDocument();
            return;
        }
        // No failures were recorded: hide the spinner and leave the screen.
        mProgressBar.setVisibility(View.GONE);
        moveToCordovaFragment();
    }

    @Override
    public void onErrorUploadingDocument() {
        // The failing head's id is recorded before removal; the draining logic then matches the
        // success path. Example: [A, B] and A fails → errors [A], queue [B], B is sent. B succeeds
        // → onSuccessDocumentSend sees an empty queue and a non-empty error list and calls this
        // method again with nothing queued, which shows the dialog listing A.
        if (!mPendingDocumentsIds.isEmpty()) mPendingDocumentsError.add(mPendingDocumentsIds.get(0).getId());

        if(!mPendingDocumentsIds.isEmpty()) {
            mPendingDocumentsIds.remove(0);
            if (!mPendingDocumentsIds.isEmpty()) {
                mHealthFolderLitePresenter.sendDocumentsToDoctor(getActivity(), mEncounterId, mPendingDocumentsIds.get(0).getId());
                return;
            }
        }

        // All pending uploads are done: list the files that failed
        StringBuilder listDocument = new StringBuilder();
        // One "- id" line for each failed document.
        for(int i = 0; i < mPendingDocumentsError.size(); i++){
            listDocument.append("- ").append(mPendingDocumentsError.get(i)).append("\n");
        }
        // Cleared before the dialog is shown, so the next batch starts with no earlier failures.
        mPendingDocumentsError.clear();

        CustomDialog.Builder builder = new CustomDialog.Builder();
        builder
                .setMessage("Ha ocurrido un error subiendo los siguientes archivos: " + listDocument)
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);
        CustomDialog dialog = builder.build();
        // Shown through the hosting activity's fragment manager, not this fragment's child
        // manager.
        dialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);

        mProgressBar.setVisibility(View.GONE);
        moveToCordovaFragment();
    }

    @Override
    public void onErrorDocumentList() {
        Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
                ContextCompat.getDrawable(getFatherActivity(), R.drawable.toast_background_error), getFragmentId());
    }

    @Override
    public void receiveMessage(Message message) {
        // Every incoming message is logged at error level before it is handled.
        LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Message: " + message.getMessageInfo()));

        if(message instanceof DocumentListMessage && message.getMessageInfo() != null){
            DocumentListMessage documentListMessage = (DocumentListMessage) message;

            // The "CreateDocument" extra appends to the selection; any other extra, or none,
            // replaces it. Example: selection [A], message [B] → [A, B] with the extra, [B]
            // without it.
            if(documentListMessage.getExtra() != null && documentListMessage.getExtra().equalsIgnoreCase("CreateDocument")) {
                mDocumentSelectedList.addAll((List) message.getMessageInfo());
            }
            else {
                // Wrapped in a new ArrayList, so later removals here leave the sender's list
                // unchanged.
                mDocumentSelectedList = new ArrayList((List) message.getMessageInfo());
            }
        }

        if(message instanceof DocumentMessage) {
            // Carries an edited document; updateDocument swaps it into the selection by id.
            mDocumentDataEntity = (DocumentDataEntity) message.getMessageInfo();
            updateDocument();
        }

        // Only the brandName ("Doctor24") extra sets mIsDoctor24; every other boolean message, including
        // one with no extra, sets mIsVirtualVisit.
        if(message instanceof DefaultBooleanMessage) {
            DefaultBooleanMessage booleanMessage = (DefaultBooleanMessage) message;
            if(booleanMessage.getExtra() != null && booleanMessage.getExtra().equalsIgnoreCase(Constants.brandName)) {
                mIsDoctor24 = (Boolean) message.getMessageInfo();
            } else {
                mIsVirtualVisit = (Boolean) message.getMessageInfo();
            }
        }

        if(message instanceof StringMessage){
            StringMessage stringMessage = (StringMessage) message;

            // The extra decides which id the string fills; a StringMessage with any other extra
            // changes nothing.
            if(stringMessage.getExtra().equalsIgnoreCase(Constants.serviceIdKey))
                mServiceId = stringMessage.getMessageInfo();

            if(stringMessage.getExtra().equalsIgnoreCase(Constants.encounterIdKey))
                mEncounterId = stringMessage.getMessageInfo();
        }
    }

    @Override
    public void showUserLoggedInfo(UserData data) {
        // Stores the user, broadcasts it on channel 2006 and then requests the family list. A
        // failed send is only printed, and the family list is still requested.
        mUserData = data;

        try {
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }

        mHealthFolderLitePresenter.getFamiliarList(mUserData);
    }

    public void sendFile() {

        // Analytics run first whatever the route. The selection and the types are emptied at the
        // end of every branch.
        sendAnalytics();

        // The null checks guard the unboxing of the Boolean fields.
        if(mIsVirtualVisit != null && mIsVirtualVisit) {

            try {
                // The presenter navigates first; then the selection and the type list go out on
                // channel 2044.
                mHealthFolderLitePresenter.moveToNewVirtualVisit();

                ComunicatorManager.getInstance().sendMessage(2044, new DocumentHealthFolderMessage(mDocumentSelectedList));
                ComunicatorManager.getInstance().sendMessage(2044, new DocumentTypesHealthFolderMessage(mDocumentTypesList));

            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
        }

        else if(mIsDoctor24 != null && mIsDoctor24) {
            // Only the selection goes to Doctor24, on channel 2047.
            mHealthFolderLitePresenter.moveToDoctor24();

            try {
                ComunicatorManager.getInstance().sendMessage(2047, new DocumentHealthFolderMessage(mDocumentSelectedList));

            } catch (ComunicatorSendException e) {
                e.printStackTrace();
            }
        }

        else {

            // The queue takes the selected entries before clearLists empties the selection,
            // because it is a separate list. Only the head is sent here; the callbacks chain the
            // rest.
            mPendingDocumentsIds.addAll(mDocumentSelectedList);
            mProgressBar.setVisibility(View.VISIBLE);
            mHealthFolderLitePresenter.sendDocumentsToDoctor(getActivity(), mEncounterId, mPendingDocumentsIds.get(0).getId());

        }
        clearLists();
    }

    @Override
    public void navigateTo(int fragment) {
        ((HomeActivity) fatherActivity).changeFragment(fragment, true, R.anim.fade_in, R.anim.fade_out, false);
    }

    @Override
    public void onDeleteClicked(DocumentDataEntity documentDataEntity) {
        // Matches by id, ignoring case. For each match the adapter gets the list again and the
        // container visibility is rechecked. After the loop the remaining selection is sent on
        // 2044 and 2042.
        for (int i = 0; i < mDocumentSelectedList.size(); i++) {
            if (mDocumentSelectedList.get(i).getId().equalsIgnoreCase(documentDataEntity.getId())) {
                mDocumentSelectedList.remove(i);
                mDocumentAddedAdapter.setDocuments(mDocumentSelectedList);
                checkIfAreDocumentsSelected();
            }
        }
        refreshDocumentList();
        sendSelectedDocuments(mDocumentSelectedList);

    }

    @Override
    public void onEditClicked(DocumentDataEntity mDocument, int documentType) {
        // A null or non-editable document is ignored. The types, the family list, the current type
        // and a false flag all go to channel 2023 before sendDocumentToEdit sends the document and
        // navigates.
        if (mDocument != null) {
            if (mDocument.getEditable()) {
                sendDocumentTypes(2023);
                sendFamiliarToEditDocumentList(2023);
                sendActualDocumentType(2023, mDocument.getDocumentType());
                MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 2023, false, null);
                sendDocumentToEdit(mDocument);
            }
        }
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void sendListPosition(int position) {
        // The adapter's position is forwarded as the current document type on channel 2042.
        sendActualDocumentType(2042, position);
    }

    @Override
    public void onFamiliarListSuccess(List<RegisteredFamiliarDataEntity> familiarList) {
        mFamiliarList = familiarList;
    }

    @Override
    public void onOptionClicked(int position, DocumentTypeDataEntity documentTypeDataEntity) {

        // Before navigating, the types, the selection and the tapped type go out on 2042 and a
        // false flag on 2018, so the subfolder screen receives them first.
        sendAllDocumentTypes(mDocumentTypesList);
        sendSelectedDocuments(mDocumentSelectedList);
        sendDocumentTypeSelected(documentTypeDataEntity);
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 2018, false, null);
        mHealthFolderLitePresenter.moveToHealthSubFolderLite(position, documentTypeDataEntity);
    }

    @Override
    public void onClickMainButton(int mediaResId) {

        // Unboxes the Boolean flags; both start false. A virtual visit clears the lists, Doctor24
        // keeps them, and the default route clears them and goes back.
        if(mIsVirtualVisit) {
            mHealthFolderLitePresenter.moveToNewVirtualVisit();
            clearLists();
        }
        else if(mIsDoctor24) {
            mHealthFolderLitePresenter.moveToDoctor24();
        }
        else {
            clearLists();
            moveToCordovaFragment();
        }
    }

    /**
     * Asks for permission 2 with a read-storage denied dialog; only a grant opens the file-source
     * chooser. Both refusal callbacks show the same snackbar and log a line.
     */
    public void addFile() {

        ((HomeActivity) getFatherActivity()).requestPermission(2, new GenericPermissionDeniedDialog(getFatherActivity(), GenericPermissionDeniedDialog.TypeMessage.READ_STORAGE_PICKTICKET), new PermissionRequestListener() {

            @Override
            public void onPermisionOk() {
                showAddFileDialog();
            }

            @Override
            public void onPermisionError() {
                Utils.showSnackbar(rootView, fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
                LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Subir documento - Permiso denegado"));
            }

            @Override
            public void onPermisionKo() {
                Utils.showSnackbar(rootView, fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
                LogcatWritter.getInstance().error(new LogInfo.Builder().addShowThreadHeader(false).addMessage("Subir documento - Permiso denegado "));
            }


        });
    }

    private void sendSelectedDocuments(List<DocumentDataEntity> list) {
        DocumentListMessage mMessage = new DocumentListMessage(list);
        try {
            // Lists for the subfolder screen go on channel 2042, the same channel
            // sendDocumentTypeSelected uses.
            ComunicatorManager.getInstance().sendMessage(2042, mMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void sendAllDocumentTypes(List<DocumentTypeDataEntity> list) {
        DocumentTypesListMessage mMessage = new DocumentTypesListMessage(list);
        try {
            ComunicatorManager.getInstance().sendMessage(2042, mMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void sendAnalytics() {

        // No event is sent without a service id; the serviceIdMatrona resource chooses the first
        // event, and any other id chooses the second.
        if(mServiceId != null) {
            if (mServiceId.equalsIgnoreCase(getFatherActivity().getString(R.string.serviceIdMatrona)))
                Utils.sendAnalyticsEvent(mApplication, "Comadrona", "Pulsación en adjuntar desde carpera de salud.", "click", "/mwfolder", "mwfolder_click");
            else
                Utils.sendAnalyticsEvent(mApplication, "Coach", "Pulsación en adjuntar desde carpera de salud.", "click", "/cfolder", "cfolder_click");
        }
    }

    private void sendDocumentSelected(String mPath) {
        DocumentPathMessage mMessage = new DocumentPathMessage(mPath);
        try {
            // The chosen file path goes on channel 2018 and then the activity goes back; if the
            // send throws, the back step is skipped.
            ComunicatorManager.getInstance().sendMessage(2018, mMessage);
            ((HomeActivity) fatherActivity).onBackPressed();
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }


    private void checkIfAreDocumentsSelected() {
        if (mDocumentSelectedList.isEmpty()) {
            clDocuments.setVisibility(View.GONE);
        } else {
            clDocuments.setVisibility(View.VISIBLE);
        }
    }

    private void checkIfArePendingToAddDocuments() {
        // A new adapter is created on every resume from the current selection, with this fragment
        // as its swipe listener.
        if (mDocumentSelectedList != null) {
            mDocumentAddedAdapter = new DocumentAddedAdapter();
            mDocumentAddedAdapter.setDocuments(mDocumentSelectedList);
            setRecyclerView(rvFiles);
            mDocumentAddedAdapter.setListener(this);
            rvFiles.setAdapter(mDocumentAddedAdapter);
        }
    }

    private void choosePdfFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Opens any content picker that offers PDF documents; the result returns with request code
        // 100.
        intent.setType("application/pdf");
        // 100: PDF picked from storage
        startActivityForResult(intent, 100);
    }

    private void choosePhotoFromCamera() {
        // Without camera permission it only asks for it with request code 102; the camera opens
        // here only when the permission is already held.
        if (ContextCompat.checkSelfPermission(getFatherActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    102);
        } else {
            takePhotoFromCamera();
        }
    }

    private void choosePhotoFromGallery() {
        Intent takePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // If no app can handle the pick intent, nothing happens.
        if (takePictureIntent.resolveActivity(getFatherActivity().getPackageManager()) != null) {
            // 1046: image picked from the gallery
            startActivityForResult(takePictureIntent, 1046);
        }
    }

    private void clearLists() {
        // Cleared in place, so every holder of these list objects sees them empty.
        mDocumentTypesList.clear();
        mDocumentSelectedList.clear();
    }

    private Context getFatherActivity() {
        // Falls back to getActivity when fatherActivity has not been set.
        return fatherActivity != null ? fatherActivity : getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return before any message is sent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        String path;
        // The create-document screen is prepared and opened before the request code is examined:
        // current type 100, the family list, the types and a false flag go on channel 2018.
        sendActualDocumentType(2018, 100);
        sendFamiliarList();
        mHealthFolderLitePresenter.moveToCreateDocument();
        sendDocumentTypes(2018);
        MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(), 2018, false, null);
        if (requestCode == 1034) {
            // The camera result path comes from mImageUri, set before the capture started.
            path = mImageUri.toString();
        } else if (requestCode == 1046) {
            if (data == null) {
                return;
            }

            // Gallery and PDF results carry a content URI in data, which PathUtil turns into a
            // path.
            path = PathUtil.getPath(getFatherActivity(), data.getData());

        } else if (requestCode == 100) {
            if (data == null) {
                return;
            }

            path = PathUtil.getPath(getFatherActivity(), data.getData());

        } else {
            return;

        }

        // The path follows the messages sent above, on the same channel 2018.
        sendDocumentSelected(path);
    }


    // Metodo para obtener la imagen tomada desde la camara
    private void takePhotoFromCamera() {
        // The photo file sits in the external storage root under a generated name. The camera gets
        // a FileProvider URI for the same file with write permission granted, while mImageUri
        // keeps the plain file URI for onActivityResult.
        mImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + Utils.generateImageFileName()));// create a file to save the image
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getFatherActivity(),
                getFatherActivity().getResources().getString(R.string.file_provider), new File(mImageUri.getPath())));// set the image file name
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 1034: photo taken with the camera
        startActivityForResult(intent, 1034);
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        // Both lists use the same vertical linear layout and the default item animations.
        recyclerView.setLayoutManager(new LinearLayoutManager(getFatherActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void sendFamiliarList() {
        // Sends whatever mFamiliarList holds, including null if the family list has not arrived
        // yet.
        FamiliarListMessage mMessage = new FamiliarListMessage(mFamiliarList);
        try {
            ComunicatorManager.getInstance().sendMessage(2018, mMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void sendDocumentTypeSelected(DocumentTypeDataEntity mDocType) {
        DocumentTypeMessage mMessage = new DocumentTypeMessage(mDocType);
        try {
            ComunicatorManager.getInstance().sendMessage(2042, mMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void sendDocumentToEdit(DocumentDataEntity dataEntity) {
        DocumentMessage mMessage = new DocumentMessage(dataEntity);
        try {
            ComunicatorManager.getInstance().sendMessage(2023, mMessage);
            mHealthFolderLitePresenter.moveToEditDocument();
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void sendFamiliarToEditDocumentList(int messageType) {
        FamiliarListMessage mMessage = new FamiliarListMessage(mFamiliarList);
        try {
            ComunicatorManager.getInstance().sendMessage(messageType, mMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }


    private void sendDocumentTypes(int messageType) {
        // The message gets a new ArrayList, so a later clearLists does not empty the list it
        // carries.
        ArrayList<DocumentTypeDataEntity> list = new ArrayList<>(mDocumentTypesList);
        DocumentTypesListMessage mMessage = new DocumentTypesListMessage(list);
        try {
            ComunicatorManager.getInstance().sendMessage(messageType, mMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void sendActualDocumentType(int messageType, Integer documentType) {
        ActualDocumentMessage mMessage = new ActualDocumentMessage(documentType);
        try {
            ComunicatorManager.getInstance().sendMessage(messageType, mMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void refreshDocumentList() {
        try {
            // Both messages share channel 2044; if the first send throws, the second is skipped.
            ComunicatorManager.getInstance().sendMessage(2044, new DocumentHealthFolderMessage(mDocumentSelectedList));
            ComunicatorManager.getInstance().sendMessage(2044, new DocumentTypesHealthFolderMessage(mDocumentTypesList));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void updateDocument() {
        // Works on a copy and then assigns it to the field. Each entry whose id matches is removed
        // and the edited document inserted at the same index. Example: [A, B, C] with edited B' →
        // [A, C] → [A, B', C]. An empty selection is left untouched.
        List<DocumentDataEntity> list = new ArrayList<>(mDocumentSelectedList);

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getId().equalsIgnoreCase(mDocumentDataEntity.getId())) {
                    list.remove(list.get(i));
                    list.add(i, mDocumentDataEntity);
                }
            }

            mDocumentSelectedList = list;
            // null until onResume first shows this screen (it rebuilds the adapter from this list)
            if (mDocumentAddedAdapter != null) {
                mDocumentAddedAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showAddFileDialog() {
        final CharSequence[] options = {
                getString(R.string.dialog_storage),
                getString(R.string.dialog_camera),
                getString(R.string.dialog_gallery)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_add_files));
        // The index follows the order of options: 0 picks a PDF from storage, 1 takes a camera
        // photo, 2 picks from the gallery.
        builder.setItems(options, (dialogInterface, i) -> {
            switch (i) {
                case 0:
                    choosePdfFile();
                    break;
                case 1:
                    choosePhotoFromCamera();
                    break;
                case 2:
                    choosePhotoFromGallery();
                    break;
            }
        });
        builder.show();
    }

    private void moveToCordovaFragment() {
        // Both lists are emptied in place before going back, so nothing selected carries over to
        // the next visit.
        mDocumentTypesList.clear();
        mDocumentSelectedList.clear();
        ((HomeActivity) (fatherActivity != null ? fatherActivity : getActivity())).onBackPressed();
    }
}
