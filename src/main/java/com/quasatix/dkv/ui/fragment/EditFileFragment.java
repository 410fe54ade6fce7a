/*
 * Lets the user change the name and description of one document and save it through
 * EditFilePresenter. The constructor subscribes the fragment to communicator channels 101 and
 * 2023. receiveMessage stores what arrives there: the familiar and document-type lists, the
 * document to edit and the return flag, and it passes connectivity changes on to the presenter.
 * createCustomView binds the views and injects the presenter, initUi asks the presenter for user
 * and list data, and the list callbacks fill the two selectors. A save click calls onEditDocument,
 * and a successful edit shows a dialog whose OK button navigates back and republishes the document
 * on channel 2041.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.EditFileRequest;
import com.quasatix.dkv.di.component.DaggerEditFileComponent;
import com.quasatix.dkv.di.module.EditDocumentModule;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.EditDocumentDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.DocumentMessage;
import com.quasatix.dkv.message.DocumentTypesListMessage;
import com.quasatix.dkv.message.FamiliarListMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.editfile.EditFilePresenter;
import com.quasatix.dkv.mvp.editfile.EditFileView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EditFileFragment extends ToolbarMenu_Fragment implements EditFileView, Comunicator {

    /**
     * Set by the Dagger component in createCustomView, so it is null before the view is created;
     * receiveMessage checks for that before forwarding connectivity.
     */
    @Inject
    public EditFilePresenter mEditFilePresenter;

    public AppCompatEditText mEtName;
    public AppCompatEditText mEtDescription;
    public Button mButtonSave;
    public CustomSelectTextView mSubfolderSelect;
    public CustomSelectTextView mUserSelect;
    public TextView tvFile;

    /**
     * Replaced wholesale by setDocumentTypeList when a DocumentTypesListMessage arrives; it starts
     * empty until then.
     */
    public List<DocumentTypeDataEntity> mDocumentTypeDataEntities = new ArrayList<>();
    /**
     * Indexed by the familiar selector's position in getFamiliarId, so its order must match the
     * strings shown in mUserSelect.
     */
    public List<RegisteredFamiliarDataEntity> mFamiliarDataEntities = new ArrayList<>();
    /**
     * The document being edited; only a DocumentMessage sets it, and getDocumentRequest writes the
     * new name and description into this same object.
     */
    public DocumentDataEntity mDocument;
    public UserData mUserData;
    /**
     * Passed to navigateToPreviousFragment on back and after a successful save; a
     * DefaultBooleanMessage overwrites it and onDestroy sets it back to true.
     */
    public boolean mReturnToHealthFolder = true;

    @Override
    public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // Reuse the already inflated view if there is one; the field itself is not updated here
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_edit_file, container, false);
        }
        // Fills the view fields and wires the save button's click to onEditDocument through
        // EditFileFragment_ViewBinding, so it must run before any method touches the views.
        ButterKnife.bind(this, rootView);
        // Requires the fragment to be attached, and assumes the application object is a DkvApp so
        // its app component can build the injector.
        DkvApp application = (DkvApp) getActivity().getApplication();
        DaggerEditFileComponent.builder().appComponent(application.getAppComponent())
                .editDocumentModule(new EditDocumentModule())
                .build()
                .inject(this);
        // The chosen root, reused or newly inflated, is handed to the parent so it is the view
        // this method returns.
        return super.createCustomView(inflater, container, savedInstanceState, rootView);
    }

    @Override
    public void initUi() {
        // The presenter calls fill the two lists, then initializeFragment runs; the list calls
        // receive the current list fields, which messages may have replaced before this point.
        mEditFilePresenter.getLoggedUserInfo(getContext());
        mEditFilePresenter.getFamiliarStringList(mFamiliarDataEntities);
        mEditFilePresenter.getSubfolderStringList(mDocumentTypeDataEntities);
        mEditFilePresenter.initializeFragment();
    }

    @Override
    public void initializeDependencyInjector() {
        mEditFilePresenter.attachView(this);
    }

    @Override
    public void initializeFragment() {
        // Without a document nothing is prefilled; the name field also stays empty, which
        // getDocumentRequest reads as "keep the current name".
        if (mDocument != null) {
            setPreviousData();
        }
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public void navigateTo(int fragmentId) {
        ((HomeActivity) fatherActivity).changeFragment(fragmentId, true, R.anim.fade_in, R.anim.fade_out, false);
    }

    @Override
    public void onClickFirstButton() {

    }

    @Override
    public void onClickMainButton(int id) {
        // Only id 4 is handled; every other id is ignored.
        switch (id) {
            case 4:
                mEditFilePresenter.navigateToPreviousFragment(mReturnToHealthFolder);
                break;
        }
    }

    @Override
    public void onClickSecondButton() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes null as the view; createCustomView reads the rootView field, not this argument.
        return createCustomView(inflater, container, savedInstanceState, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the default true, so a later use of this instance returns with true unless a
        // new DefaultBooleanMessage arrives.
        mReturnToHealthFolder = true;
    }

    @Override
    public void onDocumentEditedError(String message) {
        // The error text is shown in a snackbar on rootView with the error background.
        Utils.showSnackbar(rootView, message, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                getParentId());
    }

    @Override
    public void onDocumentEditedSuccess(EditDocumentDataEntity documentDataEntity) {
        // The returned entity is not read; the dialog works with mDocument, which
        // getDocumentRequest has already updated.
        showDialog();
    }


    public void onEditDocument() {
        if (mDocument != null) {
            // The familiar id comes from the selector's current position and the request from the
            // edit fields, which also updates mDocument before the call is sent.
            mEditFilePresenter.editDocument(getActivity(), getFamiliarId(), mDocument.getId(), getDocumentRequest());
        }
    }

    @Override
    public void onFamiliarListError() {
        // On error only the title is set; the selector gets no data.
        mUserSelect.setTitle(getFatherActivity().getResources().getString(R.string.select_familiar));
    }

    @Override
    public void onFamiliarListSuccess(ArrayList<String> families) {
        mUserSelect.setTitle(getFatherActivity().getResources().getString(R.string.select_familiar));
        // Shows the first familiar as preselected, so the list must hold at least one entry or
        // get(0) throws.
        mUserSelect.setText(families.get(0));
        mUserSelect.setData(families);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSubfolderListError() {
        mSubfolderSelect.setTitle(getFatherActivity().getResources().getString(R.string.add_folder));
    }

    @Override
    public void onSubfolderListSuccess(ArrayList<String> subfolders) {
        // Same rule as the familiar list: the first subfolder is preselected and an empty list
        // would throw on get(0).
        mSubfolderSelect.setText(subfolders.get(0));
        mSubfolderSelect.setTitle(getFatherActivity().getResources().getString(R.string.add_folder));
        mSubfolderSelect.setData(subfolders);
    }

    @Override
    public void receiveMessage(Message msg) {
        // Connectivity is forwarded only once the presenter has been injected; earlier messages
        // are dropped.
        if (msg instanceof Connectivity_Message && mEditFilePresenter != null) {
            mEditFilePresenter.connectivityChanged(((Connectivity_Message) msg).getMessageInfo());
        }

        // Each check is independent, and the casts trust the sender's payload type; a different
        // type throws ClassCastException.
        if (msg instanceof FamiliarListMessage) {
            setFamiliarList((List<RegisteredFamiliarDataEntity>) msg.getMessageInfo());
        }

        if (msg instanceof DocumentTypesListMessage) {
            setDocumentTypeList((List<DocumentTypeDataEntity>) msg.getMessageInfo());
        }

        if (msg instanceof DocumentMessage) {
            mDocument = (DocumentDataEntity) msg.getMessageInfo();
        }

        if (msg instanceof DefaultBooleanMessage) {
            // Unboxes the payload, so a null Boolean would throw NullPointerException.
            mReturnToHealthFolder = (Boolean) msg.getMessageInfo();
        }
    }

    @Override
    public void refreshError(String message) {

    }

    @Override
    public void removeDependencyInjector() {
        mEditFilePresenter.detachView();
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        mUserData = userData;
        try {
            // Publishes the logged user on channel 2006; a send failure is only printed and the
            // user data is still kept in mUserData.
            ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUiConnectivity(boolean connectivity) {
        // Saving is possible only while connected.
        mButtonSave.setEnabled(connectivity);
    }

    public EditFileFragment() {
        // Subscribing in the constructor means messages can arrive before the view exists; apart
        // from connectivity, the handlers only store data.
        ComunicatorManager.getInstance().suscribeToChannel(101
            , 2023, this);
    }

    private EditFileRequest getDocumentRequest() {
        // The description is always overwritten, even with an empty string.
        mDocument.setDescription(mEtDescription.getText().toString());
        // An empty name field keeps the old name: with "" the name stays "report", and with "scan"
        // it becomes "scan"; whitespace counts as a new name.
        mDocument.setDocumentName(mEtName.getText().toString().equalsIgnoreCase("") ? mDocument.getDocumentName()
            : mEtName.getText().toString());
        return new EditFileRequest(mDocument.getDocumentName(), mDocument.getDescription());
    }

    private int getFamiliarId() {
        // Uses the selector position as an index; with the empty familiar list any position throws
        // IndexOutOfBoundsException.
        return mFamiliarDataEntities.get(mUserSelect.getPosition()).getMsadId();
    }

    private Context getFatherActivity() {
        // Falls back to getActivity() while fatherActivity is still null.
        return fatherActivity == null ? getActivity() : fatherActivity;
    }

    private boolean isDocumentValid() {
        return mEtName.getText().length() > 0;
    }

    private void sendDocuments(DocumentDataEntity mDocument) {
        DocumentMessage documentMessage = new DocumentMessage(mDocument);
        try {
            // Channel 2041 receives the edited document; failures are only printed.
            ComunicatorManager.getInstance().sendMessage(2041, documentMessage);
        } catch (ComunicatorSendException e) {
            e.printStackTrace();
        }
    }

    private void setDocumentTypeList(List<DocumentTypeDataEntity> documentTypes) {
        // An empty input is replaced by the immutable shared empty list, and any other list is
        // kept by reference, not copied.
        mDocumentTypeDataEntities = documentTypes.isEmpty() ? Collections.emptyList() : documentTypes;
    }

    private void setFamiliarList(List<RegisteredFamiliarDataEntity> familiars) {
        // Same rule as for document types: an empty input becomes the immutable empty list, and
        // otherwise the caller's list is kept.
        mFamiliarDataEntities = familiars.isEmpty() ? Collections.emptyList() : familiars;
    }

    private void setPreviousData() {
        // Shows name and extension joined by a dot, e.g. "report" and "pdf" give "report.pdf"; a
        // null extension makes concat throw.
        tvFile.setText(mDocument.getDocumentName().concat(".").concat(mDocument.getDocumentExtension()));
        mEtDescription.setText(mDocument.getDescription());
    }

    private void showDialog() {
        CustomDialog.Builder customDialogBuilder = new CustomDialog.Builder();
        // Uses fatherActivity directly, unlike getFatherActivity, so it must be set when an edit
        // succeeds.
        customDialogBuilder.setMessage(fatherActivity.getString(R.string.action_edit_document))
                .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button), (dialog, which) -> {
                    dialog.dismiss();
                    // Navigation happens first and the document is published after it, so
                    // listeners on channel 2041 get the already-updated mDocument.
                    mEditFilePresenter.navigateToPreviousFragment(mReturnToHealthFolder);
                    sendDocuments(mDocument);
                })
                .setNegativeButton("", (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setIcon(R.drawable.icn_popup_check);

        CustomDialog customDialog = customDialogBuilder.build();
        // The dialog needs a support fragment manager, so the host must be an AppCompatActivity.
        customDialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
    }
}
