/*
 * Builds a new document from a file handed over on the message bus, for a chosen familiar and
 * subfolder, and either uploads it or queues it when offline. The fragment subscribes to the
 * communicator when it is constructed, so bus messages can fill its fields (file path, familiar
 * and document-type lists, preselected type, return flag) before or after its view exists. Once
 * the view is bound and the presenter injected, initUi asks the presenter for the user data and
 * selector lists, and the CreateDocumentView callbacks fill the selectors and report upload
 * results. Save validates the form, builds a CreateDocumentRequest with the file content in
 * Base64, and sends it through the presenter or stores it as a pending document.
 */
package com.quasatix.dkv.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.di.component.DaggerDocumentComponent;
import com.quasatix.dkv.di.module.FileModule;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.PendingDocument;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.FileUtils;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.PathUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.ActualDocumentMessage;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DefaultBooleanMessage;
import com.quasatix.dkv.message.DocumentPathMessage;
import com.quasatix.dkv.message.DocumentTypesListMessage;
import com.quasatix.dkv.message.FamiliarListMessage;
import com.quasatix.dkv.message.FileMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.createdocument.CreateDocumentPresenter;
import com.quasatix.dkv.mvp.createdocument.CreateDocumentView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CreateDocumentFragment extends ToolbarMenu_Fragment
    implements CreateDocumentView, Comunicator {

  /**
   * Tag attached to the document list broadcast after a successful upload.
   */
  public static final String CREATE_DOCUMENT = "CreateDocument";

  /**
   * Entity lists set from bus messages; selector positions index into them, so they must line up
   * with the strings shown in the selectors.
   */
  public List<DocumentTypeDataEntity> documentTypeDataEntities = new ArrayList<>();
  public List<RegisteredFamiliarDataEntity> familiarDataEntities = new ArrayList<>();
  @Inject public CreateDocumentPresenter createDocumentPresenter;
  public UserData mUserData;
  public CustomClearEditText etName;
  public AppCompatEditText etDescription;
  public AppCompatEditText etDate;
  public Button buttonSave;
  public CustomSelectTextView subfolderSelect;
  public CustomSelectTextView userSelect;
  public ProgressBar progressBar;
  public TextView tvFile;

  /**
   * Both are set together by setFile from the same path string; mPath may also hold a content URI
   * string, which handleBase64FromFile falls back to.
   */
  public File mFile;
  public String mPath;
  public DkvApp mApplication;
  public DownloadFileDataEntity mFileDownloaded;
  /**
   * Index of the subfolder to preselect, or 100 for none; it arrives through
   * ActualDocumentMessage.
   */
  public Integer mActualType;
  /**
   * Passed to navigateToPreviousFragment, both from the success dialog and from the main button.
   */
  public boolean mReturnToHealthFolder;

  //region --- CONSTRUCTOR
  public CreateDocumentFragment() {
    // Subscribing here rather than in a lifecycle method lets messages sent before the view is
    // created still reach receiveMessage and be kept in fields.
    ComunicatorManager.getInstance().suscribeToChannel(101, 2018, this);
  }

  //endregion

  //region --- LIFECYCLE METHODS

  @Override public View createCustomView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState, View savedView) {
    // Reuses the view kept in rootView when there is one, so fields bound earlier point at the
    // same widgets.
    View layout = rootView;
    if (layout == null) {
      layout = inflater.inflate(R.layout.fragment_create_document, container, false);
    }

    ButterKnife.bind(this, layout);

    mApplication = (DkvApp) getActivity().getApplication();

    // Injects createDocumentPresenter from the application's component; every presenter call in
    // this class needs this to have run first.
    DaggerDocumentComponent.builder()
        .appComponent(mApplication.getAppComponent())
        .fileModule(new FileModule())
        .build()
        .inject(this);

    return super.createCustomView(inflater, container, savedInstanceState, layout);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Always passes null as savedView; reuse of an existing layout is decided inside
    // createCustomView through rootView.
    return createCustomView(inflater, container, savedInstanceState, null);
  }

  @Override public void onResume() {
    super.onResume();
    // Null checks cover the case where the views have not been bound yet; otherwise the form and
    // both selectors are reset on every resume.
    if (null != etDescription) {
      etDescription.setText("");
    }
    if (null != subfolderSelect && null != userSelect) {
      subfolderSelect.setData(new ArrayList<String>());
      subfolderSelect.setTitle("");
      subfolderSelect.setText("");
      userSelect.setData(new ArrayList<String>());
      userSelect.setTitle("");
      userSelect.setText("");
    }
  }

  //endregion

  //region --- CREATEDOCUMENTVIEW IMPLEMENTATION

  //region --- UI SETTINGS

  @Override public void initUi() {
    createDocumentPresenter.getLoggedUserInfo(getContext());

    // Passes whatever lists receiveMessage stored; if no message has arrived yet they are the
    // initial empty lists.
    createDocumentPresenter.getFamiliarStringList(familiarDataEntities);
    createDocumentPresenter.getSubfolderStringList(documentTypeDataEntities);
    createDocumentPresenter.initializeFragment();
  }

  @Override public boolean isBlocked() {
    return false;
  }

  //endregion

  //region --- DEPENDENCY INJECTOR

  @Override public void initializeDependencyInjector() {
    createDocumentPresenter.attachView(this);
  }

  @Override public void removeDependencyInjector() {
    createDocumentPresenter.detachView();
  }

  //endregion

  //region --- OTHER METHODS

  @Override public void initializeFragment() {
    // Without a file from a DocumentPathMessage the file label and date stay as they are.
    if (mFile != null) {
      setPreviousData();
      etDate.setText(DateUtils.getTodayFormatted());
    }
  }

  @Override public void onRefresh() {

  }

  @Override public void refreshError(String message) {
  }

  @Override public void updateUiConnectivity(boolean flag) {
  }

  //endregion

  //endregion

  //region --- SHOW INFO

  @Override public void showUserLoggedInfo(UserData userLoggedDataEntity) {
    // Keeps the user and rebroadcasts it on channel 2006; a send failure is only printed and does
    // not stop the screen.
    mUserData = userLoggedDataEntity;
    try {
      ComunicatorManager.getInstance()
          .sendMessage(2006, new UserLoggedMessage(mUserData));
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  //endregion

  //region --- FAMILLIAR LIST IMPLEMENTATION

  @Override public void onFamiliarListSuccess(ArrayList<String> familiarDataEntities) {
    userSelect.setData(familiarDataEntities);
    userSelect.setTitle(getFatherActivity().getResources().getString(R.string.select_familiar));
    // The list must contain an element at the selector's current position, otherwise get throws.
    userSelect.setText(familiarDataEntities.get(userSelect.getPosition()));
    userSelect.setEnabled(true);
  }

  @Override public void onFamiliarListError() {
    userSelect.setTitle(getFatherActivity().getResources().getString(R.string.select_familiar));
  }

  //endregion

  //region --- SUBFOLDER LIST IMPLEMENTATION

  @Override public void onSubfolderListSuccess(ArrayList<String> subfolderDataEntities) {
    subfolderSelect.setData(subfolderDataEntities);
    subfolderSelect.setTitle(getFatherActivity().getResources().getString(R.string.add_folder));
    subfolderSelect.setEnabled(true);
    // Any value other than 100 is used as an index into the list and preselected, e.g. 2 selects
    // the third subfolder; 100 leaves the selector empty.
    if (mActualType != 100) {
      subfolderSelect.setText(subfolderDataEntities.get(mActualType));
      subfolderSelect.setPosition(mActualType);
    }
  }

  @Override public void onSubfolderListError() {
    subfolderSelect.setTitle(getFatherActivity().getResources().getString(R.string.add_folder));
  }

  //endregion

  //region --- DOCUMENT CREATION IMPLEMENTATION

  @Override public void onDocumentCreatedSuccess(DocumentDataEntity documentUploadDataEntity) {
    // Re-enables the save button that onAddDocument disabled; the dialog's OK button then leads
    // back to the previous screen.
    buttonSave.setEnabled(true);
    progressBar.setVisibility(View.GONE);
    showDialog(fatherActivity.getString(R.string.action_create_document));
    List<DocumentDataEntity> listDocuments = new ArrayList<>();
    listDocuments.add(documentUploadDataEntity);
    // Broadcasts the one created document on channel 2041, tagged with CREATE_DOCUMENT.
    MessageUtils.sendDocumentList(ComunicatorManager.getInstance(),
        2041, listDocuments, CREATE_DOCUMENT);
  }

  @Override public void onDocumentCreatedError(String error) {
    buttonSave.setEnabled(true);
    progressBar.setVisibility(View.GONE);
    Utils.showSnackbar(rootView, error, ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
  }

  @Override public void navigateTo(int fragmentId) {
    ((HomeActivity) fatherActivity).changeFragment(fragmentId, true, R.anim.fade_in, R.anim.fade_out, false);
  }

  //endregion

  //region --- BUS EVENT IMPLEMENTATION

  @Override public void receiveMessage(Message message) {
    // The checks are independent and do not return early, so each message updates only the field
    // matching its type.
    if (message instanceof Connectivity_Message) {
      // The presenter can still be null here because the subscription starts in the constructor,
      // before injection.
      if (createDocumentPresenter != null) {
        createDocumentPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
      }
    }

    if (message instanceof DocumentPathMessage) {
      setFile(message);
    }

    if (message instanceof FamiliarListMessage) {
      // Unchecked cast: the payload is assumed to be a list of familiar entities.
      setFamiliarList((List<RegisteredFamiliarDataEntity>) message.getMessageInfo());
    }

    if (message instanceof DocumentTypesListMessage) {
      setDocumentTypeList((List<DocumentTypeDataEntity>) message.getMessageInfo());
    }

    if (message instanceof FileMessage) {
      mFileDownloaded = (DownloadFileDataEntity) message.getMessageInfo();
    }

    if (message instanceof ActualDocumentMessage) {
      mActualType = (Integer) message.getMessageInfo();
    }

    if (message instanceof DefaultBooleanMessage) {
      mReturnToHealthFolder = (Boolean) message.getMessageInfo();
    }
  }
  //endregion

  //region --- METHODS

  private void setPreviousData() {
    tvFile.setText(mFile.getName());
  }

  private void setFamiliarList(List<RegisteredFamiliarDataEntity> familiarDataEntityList) {
    // An empty list is replaced with an immutable empty list; getFamiliarId then returns -1.
    familiarDataEntities = familiarDataEntityList.isEmpty() ? Collections.emptyList() : familiarDataEntityList;
  }

  private void setDocumentTypeList(List<DocumentTypeDataEntity> documentTypeDataEntityList) {
    documentTypeDataEntities = documentTypeDataEntityList.isEmpty() ? Collections.emptyList() : documentTypeDataEntityList;
  }

  private void setFile(Message message) {
    // A null payload is ignored, so a file received earlier is kept.
    if (message.getMessageInfo() != null) {
      mFile = new File((String) message.getMessageInfo());
      mPath = (String) message.getMessageInfo();
    }
  }

  private String getFileNameWithoutExtension(String filename) {
    // Strips the last extension, then spaces, dashes, underscores, quotes, semicolons and colons;
    // for example "My-Scan 1.jpg" becomes "MyScan1".
    return filename
        .replaceFirst("[.][^.]+$", "")
        .replaceAll(" ", "")
        .replaceAll("-", "")
        .replaceAll("_", "")
        .replaceAll("\"", "")
        .replaceAll(";", "")
        .replaceAll(":", "")
        .replaceAll("_", "");
  }

  private boolean hasExtension() {
    // The check is case-sensitive, so "scan.PDF" does not count and gets no extension.
    return mFile.getName().endsWith(".pdf")
        || mFile.getName().endsWith(".jpg")
        || mFile.getName().endsWith(".png");
  }

  private boolean hasExtension(String fileName) {
    return fileName.endsWith(".pdf")
        || fileName.endsWith(".jpg")
        || fileName.endsWith(".png");
  }

  private boolean isDocumentValid() {
    return etDate.getText().length() > 0 && etName.getText().length() > 0;
  }

  private String handleBase64FromFile() {
    // A PDF is encoded straight from the path; any other extension is decoded as an image so it
    // can be rotated from its EXIF data first.
    if (getDocumentExtension().equals("pdf")) {
      return Utils.encodeFileToBase64(mPath);
    }
    try {
      File imagePath = new File(mPath);
      // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
      // provider's configured roots, which leads to the catch below that reads mPath as a URI.
      Uri imageUri = FileProvider.getUriForFile(getFatherActivity(),
          getFatherActivity().getResources().getString(R.string.file_provider), imagePath);
      Bitmap bm = MediaStore.Images.Media.getBitmap(getFatherActivity().getContentResolver(), imageUri);
      String realPath = PathUtil.getPath(getFatherActivity(), imageUri);
      bm = Utils.rotateBitmapByExif(realPath, bm);
      return Utils.encodeBitmapToBase64(bm);
    } catch (IOException e) {
      e.printStackTrace();
    }catch (IllegalArgumentException e) {
      Uri imageUri = Uri.parse(mPath);
      Bitmap bitmapSelected = null;
      try {
        bitmapSelected = MediaStore.Images.Media.getBitmap(getFatherActivity().getContentResolver(), imageUri);
        bitmapSelected = Utils.rotateBitmapByExif(PathUtil.getPath(getFatherActivity(), imageUri), bitmapSelected);
      } catch (IOException e2) {
        e2.printStackTrace();
      }
      // If decoding fails here, the request carries empty content.
      return bitmapSelected == null ? "" : Utils.encodeBitmapToBase64(bitmapSelected);
    }
    // Reached only after an IOException on the file path, leaving the request with empty content.
    return "";
  }

  private CreateDocumentRequest getDocumentRequest() {
    // An empty name falls back to the file's full name; otherwise the typed name gets the allowed
    // extension appended, which getFileNameWithoutExtension then strips again. For example, name
    // "Report" with file "a.png" gives "Report.png", then "Report".
    String filename = etName.getText().toString().equalsIgnoreCase("")
        ? mFile.getName() : etName.getText().toString()
        + (getDocumentExtension().isEmpty() ? "" : "." + getDocumentExtension());
    return new CreateDocumentRequest(
        etDescription.getText().toString(),
        getFileNameWithoutExtension(filename),
        getDocumentExtension(),
        getDocumentType(),
        handleBase64FromFile()
    );
  }

  private int getFamiliarId() {
    if (familiarDataEntities.size() > 0) {
      // Returns the msadId of the familiar at the selector's position, or -1 when the list is
      // empty, which onAddDocument treats as no familiars available.
      return familiarDataEntities.get(userSelect.getPosition()).getMsadId();
    }
    return -1;
  }

  private int getDocumentType() {
    // Assumes the subfolder selector's position is a valid index into documentTypeDataEntities.
    return documentTypeDataEntities.get(subfolderSelect.getPosition()).getId();
  }

  private String getDocumentExtension() {
    String extension = "";
    // Only pdf, jpg and png files yield an extension; for "scan.v2.pdf" the text after the last
    // dot gives "pdf", and any other file gives "".
    if (mFile != null && hasExtension()) {
      // Obtenemos la extensión original
      int i = mFile.getName().lastIndexOf('.');
      if (i >= 0) {
        extension = mFile.getName().substring(i + 1);
      }
    }
    return extension;
  }

  private void showDialog(String message) {
    CustomDialog.Builder builder = new CustomDialog.Builder();
    // The dialog cannot be cancelled, so leaving it needs OK, which dismisses it and navigates
    // back according to mReturnToHealthFolder.
    builder.setMessage(message)
        .setPositiveButton(
            fatherActivity.getString(R.string.dialog_ok_button),
            (dialog, which) -> {
              dialog.dismiss();
              createDocumentPresenter.navigateToPreviousFragment(mReturnToHealthFolder);
            })
        .setCancelable(false)
        .setIcon(R.drawable.icn_popup_check);
    CustomDialog dialog = builder.build();
    dialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
  }

  private Context getFatherActivity() {
    // Falls back to the hosting activity when fatherActivity has not been set.
    return fatherActivity == null ? getActivity() : fatherActivity;
  }

  private void addPendingDocument(int mainId, CreateDocumentRequest createDocumentRequest) {
    PendingDocument pendingDocument = new PendingDocument(mainId, createDocumentRequest);
    // The request is first written to a file through FileUtils, and then the pending entry is
    // saved through the presenter.
    FileUtils.writeDocumentFile(getFatherActivity(), pendingDocument.getCreateDocumentRequest());
    createDocumentPresenter.savePendingDocument(getFatherActivity(), pendingDocument);
  }

  @Override public void onClickFirstButton() {

  }

  @Override public void onClickSecondButton() {

  }

  @Override public void onClickMainButton(int reference) {
    Utils.sendAnalyticsEvent(mApplication, "Añadir documento", "cerrar", "click",
        "/newfile", "newfile_close_click");
    // The analytics event is sent for every reference, but only 4 leads back to the previous
    // screen.
    if (reference == 4) {
      createDocumentPresenter.navigateToPreviousFragment(mReturnToHealthFolder);
    }
  }

  //endregion

  //region --- ON CLICKS METHODS

  public void onAddDocument() {
    Utils.sendAnalyticsEvent(mApplication, "Añadir documento", "Guardar", "click",
        "/newfile", "newfile_save_click");
    // Only the description and the subfolder are required here; the name may be empty and then
    // falls back to the file name.
    if (!etDescription.getText().toString().equalsIgnoreCase("")
        && !subfolderSelect.getText().toString().isEmpty()) {
        // The button and progress bar are switched before the branches, so every branch below, or
        // the presenter callbacks, must switch them back.
        buttonSave.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        if (getFamiliarId() != -1) {
          if (Utils.isNetworkAvailable(getFatherActivity())) {
            createDocumentPresenter.createDocument(getActivity(), getFamiliarId(), getDocumentRequest());
          } else {
            // Offline, the same success dialog appears at once and the request is stored as a
            // pending document instead of being sent.
            showDialog(
                getFatherActivity().getResources().getString(R.string.document_uploaded));
            addPendingDocument(getFamiliarId(), getDocumentRequest());
            buttonSave.setEnabled(true);
            progressBar.setVisibility(View.GONE);
          }
        } else {
          // Reached when no familiars were received, so there is no owner to attach the document
          // to.
          buttonSave.setEnabled(true);
          progressBar.setVisibility(View.GONE);
          Utils.showSnackbar(rootView, requireContext().getString(R.string.not_retrieve_familiars),
              requireContext().getDrawable(R.drawable.toast_background_warning), getFragmentId());
        }
    } else {
      Utils.showSnackbar(rootView, getString(R.string.error_mandatory),
          ContextCompat.getDrawable(requireContext(), R.drawable.toast_background_error), getFragmentId());
    }
  }

  //endregion

}
