/*
 * Shows a health-folder screen: one person's documents in a horizontal list and their document
 * types as a vertical option list, all loaded through the injected presenter, which reports back
 * through the HealthFolderView callbacks. initUi asks for the logged user; showUserLoggedInfo then
 * stores mUserData and mMsadId, requests that id's documents and, when online with full access,
 * checks pending uploads. Documents come from the network in onSuccessDocumentList or, after
 * onErrorDocumentList, from the local database through OnRetrieveLocalDocuments and then
 * OnRetrieveLocalTypeDocuments, which share mLocalDocumentList. A file picked from storage, camera
 * or gallery comes back in onActivityResult, which publishes its path, the types, the family list
 * and a position on channel 2018 before moving to document creation. Each failed pending upload
 * goes through startTimer, whose timer re-checks pending documents until onDestroy cancels it.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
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
import com.quasatix.dkv.di.component.DaggerHealthFolderComponent;
import com.quasatix.dkv.di.module.HealthFolderModule;
import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.PendingDocument;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.PathUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.ActualDocumentMessage;
import com.quasatix.dkv.message.ActualFamiliarMessage;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DocumentPathMessage;
import com.quasatix.dkv.message.DocumentTypeMessage;
import com.quasatix.dkv.message.DocumentTypesListMessage;
import com.quasatix.dkv.message.FamiliarListMessage;
import com.quasatix.dkv.message.FileMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.healthfolder.HealthFolderPresenter;
import com.quasatix.dkv.mvp.healthfolder.HealthFolderView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.DocumentListAdapter;
import com.quasatix.dkv.ui.adapter.HealthOptionsAdapter;
import com.quasatix.dkv.ui.dialog.GenericPermissionDeniedDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Implements Comunicator so ComunicatorManager can deliver messages to it; receiveMessage acts
 * only on Connectivity_Message.
 */
public class HealthFolderFragment extends ToolbarMenu_Fragment
    implements Comunicator, HealthFolderView, DocumentListAdapter.CarouselDocumentListener {

  /**
   * Filled by the Dagger injection in createCustomView and null before it, which is why
   * receiveMessage checks it.
   */
  @Inject public HealthFolderPresenter mHealthFolderPresenter;

  @BindView(R.id.progress) public ProgressBar mProgressBar;
  @BindView(R.id.cl_bottom) public ConstraintLayout mClBottom;
  @BindView(R.id.cl_namebackground) public ConstraintLayout mClNameBackground;
  @BindView(R.id.rv_options) public RecyclerView mRvOptions;
  @BindView(R.id.rv_documents) public RecyclerView mRvDocuments;
  @BindView(R.id.tv_name) public TextView mTvName;
  @BindView(R.id.tv_years) public TextView mTvYears;
  @BindView(R.id.btn_switch) public ImageView mSwitchButton;

  /**
   * Set in createCustomView from the hosting activity's application, and used for the component
   * and the analytics events.
   */
  public DkvApp mApplication;
  public DocumentListAdapter mDocumentListAdapter;
  public Tracker mTracker;

  /**
   * Id whose documents are shown: the logged user's after showUserLoggedInfo, or a family member's
   * after switchFamiliar; onResume, downloads and the pending-upload cleanup read it.
   */
  public int mMsadId;
  /**
   * Null until showUserLoggedInfo runs, so onResume skips the reload until the logged user is
   * known.
   */
  public UserData mUserData;
  /**
   * Replaced by showFamilyInfo; read through getFamiliarList so that a null value counts as an
   * empty list.
   */
  public List<RegisteredFamiliarDataEntity> mFamilyList = new ArrayList<>();
  public Uri imageUri;
  /**
   * file: URI of the camera target, set by takePhotoFromCamera and read back when request 1034
   * returns.
   */
  public Uri mImageUri;
  /**
   * Set to null by onResume to mark a fresh load. OnRetrieveLocalDocuments branches on that null
   * state, OnRetrieveLocalTypeDocuments drops the types of an older load while it is null, and
   * onSuccessDocumentList recreates the list when needed.
   */
  public UserDocumentListDataEntity mLocalDocumentList =
      new UserDocumentListDataEntity();
  /**
   * Created lazily by startTimer, so at most one timer exists at a time; onDestroy cancels it and
   * sets it back to null.
   */
  public Timer mPendingDocumentsTimer;
  /**
   * Result of hasFullAccessForResource for the csalud source and the logged profile; together with
   * connectivity it decides whether pending documents are checked.
   */
  public Boolean mHasPermissions;

  // <editor-fold desc="Lifecycle Methods">

  public HealthFolderFragment() {

    // Registration happens at construction, before any view or presenter exists, so messages can
    // arrive while mHealthFolderPresenter is still null.
    super();
    ComunicatorManager.getInstance().suscribeToChannel(101, 2003, this);
  }

  @Override
  public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
      View view) {
    // Reuses the already inflated root view when there is one
    View rootView = this.rootView;
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_healthfolder, container, false);
    }
    // Binding runs on every call, because the adapter and the injection below depend on the bound
    // fields of this instance.
    ButterKnife.bind(this, rootView);
    mApplication = (DkvApp) requireActivity().getApplication();
    // Passes this fragment as the CarouselDocumentListener, so taps on documents come back to
    // onDocumentClicked.
    mDocumentListAdapter = new DocumentListAdapter(this, mApplication);
    // Injection must come before initializeDependencyInjector, which calls attachView on the
    // injected presenter.
    DaggerHealthFolderComponent.builder()
        .appComponent(mApplication.getAppComponent())
        .healthFolderModule(new HealthFolderModule())
        .build()
        .inject(this);
    // The base class receives the resolved root view rather than the view argument, which
    // onCreateView always passes as null.
    return super.createCustomView(inflater, container, savedInstanceState, rootView);
  }

  @Override
  public void initializeDependencyInjector() {

    // Binds this fragment as the presenter's view; every later presenter callback depends on it,
    // and removeDependencyInjector undoes it.
    mHealthFolderPresenter.attachView(this);
  }

  @Override
  public void initUi() {

    mHealthFolderPresenter.getLoggedUserInfo(getContext());
  }

  @Override
  public void initializeUI() {

    mHealthFolderPresenter.getFamily(mMsadId, mUserData, getActivity());
  }

  @Override
  public void refreshError(final String m) {

  }

  @Override
  public void removeDependencyInjector() {

    mHealthFolderPresenter.detachView();
  }

  @Override public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Passes null as the existing view, so createCustomView falls back to this.rootView or
    // inflates the layout.
    return createCustomView(inflater, container, savedInstanceState, null);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    String filePath;
    // Cancelled pickers and failed captures leave the screen unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // 1034: camera capture, 1046: gallery image, 100: PDF document
    if (requestCode == 1034) {
      // The camera result does not read data, because the photo was written to the EXTRA_OUTPUT
      // target whose file URI mImageUri keeps.
      filePath = mImageUri.toString();
    } else if (requestCode == 1046) {
      if (data == null) {
        return;
      }
      // The picked content URI is turned into a path by PathUtil; the PDF branch below does the
      // same.
      filePath = PathUtil.getPath(getFatherActivity(), data.getData());
    } else if (requestCode == 100) {
      if (data == null) {
        return;
      }
      filePath = PathUtil.getPath(getFatherActivity(), data.getData());
    } else {
      return;
    }

    // Order matters: the path is sent first (and the screen backed out), then the types, the
    // family list and the position 100 on channel 2018, and only then the move to document
    // creation and the boolean message.
    sendDocumentSelected(filePath);
    sendDocumentTypes(2018);
    sendFamiliarList(2018);
    sendActualDocumentType(2018, 100);


    mHealthFolderPresenter.moveToCreateDocument();
    MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(),
        2018, true, null);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty grant array (a request the user cancelled) or a denial ends here without opening
    // the camera.
    if (requestCode == 102 && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      takePhotoFromCamera();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume reloads with the current mMsadId, so a chosen family member stays selected.
    if (mUserData != null) {
      mLocalDocumentList = null;
      mProgressBar.setVisibility(View.VISIBLE);
      mHealthFolderPresenter.getDocuments(getActivity(), mMsadId);
    }
  }

  @Override
  public void onDestroy() {
    // The timer thread would keep calling checkPendingDocument after the screen is gone, so it is
    // cancelled before super.onDestroy.
    if (mPendingDocumentsTimer != null) {
      mPendingDocumentsTimer.cancel();
      mPendingDocumentsTimer = null;
    }
    super.onDestroy();
    Utils.sendAnalyticsEvent(mApplication, "Carpeta de salud", "Back", "click", "/folder",
        "folder_back_click");
  }

  // </editor-fold>

  // <editor-fold desc="Presenter Callbacks">

  @Override
  public void showFamilyInfo(final FamilyDataEntity familyInfo) {

    // A null family result only shows the error snackbar and keeps the previous mFamilyList and
    // switch button state.
    if (familyInfo != null) {
      mFamilyList = familyInfo.getRegisteredFamily();
      // The family-switch button shows only when at least one registered family member exists.
      mSwitchButton.setVisibility(familyInfo.getRegisteredFamily().isEmpty() ? View.GONE : View.VISIBLE);
    } else {
      Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
          ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }
  }

  @Override public void showFamilyError(final String message) {
    // Hides the progress bar as well, since the snackbar alone would leave it spinning.
    mProgressBar.setVisibility(View.GONE);
    Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
  }

  @Override public void navigateTo(int fragmentId) {
    ((HomeActivity) fatherActivity).changeFragment(fragmentId, true, R.anim.fade_in, R.anim.fade_out, false);
  }

  @Override
  public void onSuccessDocumentList(UserDocumentListDataEntity userDocumentListDataEntity) {
    mProgressBar.setVisibility(View.GONE);
    // The adapter gets the network result right away, before the types are checked below.
    mDocumentListAdapter.setDocuments(userDocumentListDataEntity);
    setRecyclerView(mRvDocuments, true);

    // Documents and types are saved locally so the database fallback in onErrorDocumentList has
    // data next time.
    mHealthFolderPresenter
        .saveDocuments(getFatherActivity(), userDocumentListDataEntity.getDocumentDataEntities());
    mHealthFolderPresenter
        .saveDocumentTypes(getFatherActivity(), userDocumentListDataEntity.getDocumentTypes());

    mRvDocuments.setAdapter(mDocumentListAdapter);
    List<DocumentTypeDataEntity> documentTypeDataEntities =
        userDocumentListDataEntity.getDocumentTypes();

    if (documentTypeDataEntities != null) {
      HealthOptionsAdapter healthOptionsAdapter = new HealthOptionsAdapter(documentTypeDataEntities,
          (position, healthOptionEntity) -> {
            // Sends the full type list first, then the current familiar, and only then navigates,
            // so the sub-folder screen has both before it opens.
            sendAllDocumentTypes(userDocumentListDataEntity.getDocumentTypes());
            mHealthFolderPresenter.sendActualFamiliar(mFamilyList, mMsadId);
            mHealthFolderPresenter.moveToHealthSubFolder(position, healthOptionEntity);
          });
      setRecyclerView(mRvOptions, false);
      mRvOptions.setAdapter(healthOptionsAdapter);

      // onResume may have nulled the shared list, so it is recreated before the types are stored.
      if (mLocalDocumentList == null) {
        mLocalDocumentList = new UserDocumentListDataEntity();
      }

      // Keeps the types so that sendDocumentTypes can forward them after a file is picked.
      mLocalDocumentList.setDocumentTypes(userDocumentListDataEntity.getDocumentTypes());
    } else {
      Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
          ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }
  }

  @Override
  public void OnRetrieveLocalDocuments(List<DocumentDataEntity> documentDataEntities) {
    // Both branches store the documents and then ask the database for the types, whose answer
    // lands in OnRetrieveLocalTypeDocuments; only a fresh load hides the progress bar here.
    if (mLocalDocumentList == null) {
      mLocalDocumentList = new UserDocumentListDataEntity();
      mLocalDocumentList.setDocumentDataEntities(documentDataEntities);
      mProgressBar.setVisibility(View.GONE);
      mHealthFolderPresenter.getDocumentTypesFromDb(getFatherActivity());
    } else {
      mLocalDocumentList.setDocumentDataEntities(documentDataEntities);
      mHealthFolderPresenter.getDocumentTypesFromDb(getFatherActivity());
    }
  }

  @Override
  public void OnRetrieveLocalTypeDocuments(List<DocumentTypeDataEntity> documentTypeDataEntities) {
    // Null when onResume began a newer load after these types were asked for: that load shows
    // its own documents and types, so these are dropped.
    if (mLocalDocumentList == null) {
      return;
    }
    mProgressBar.setVisibility(View.GONE);
    // Merges the database types into the documents stored by OnRetrieveLocalDocuments, so the
    // adapter gets both together.
    mLocalDocumentList.setDocumentTypes(documentTypeDataEntities);
    mDocumentListAdapter.setDocuments(mLocalDocumentList);
    setRecyclerView(mRvDocuments, true);

    // The documents read from the database are written back through the same save call the network
    // path uses.
    mHealthFolderPresenter
        .saveDocuments(getFatherActivity(), mLocalDocumentList.getDocumentDataEntities());

    mRvDocuments.setAdapter(mDocumentListAdapter);

    // Even with no types the document list above is already shown; only the option list is skipped
    // and an error appears.
    if (documentTypeDataEntities != null) {
      HealthOptionsAdapter healthOptionsAdapter = new HealthOptionsAdapter(documentTypeDataEntities,
          (position, healthOptionEntity) -> {
            mHealthFolderPresenter.sendActualFamiliar(mFamilyList, mMsadId);
            mHealthFolderPresenter.moveToHealthSubFolder(position, healthOptionEntity);
            // Unlike the network path, the types are sent after navigation has been requested.
            sendAllDocumentTypes(documentTypeDataEntities);
          });

      setRecyclerView(mRvOptions, false);
      mRvOptions.setAdapter(healthOptionsAdapter);
    } else {
      Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
          ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());

    }
  }

  @Override
  public void onErrorDocumentList() {
    mProgressBar.setVisibility(View.GONE);
    // Falls back to the database, starting the OnRetrieveLocalDocuments then
    // OnRetrieveLocalTypeDocuments chain.
    mHealthFolderPresenter.getDocumentsFromDb(getFatherActivity());
  }

  @Override public void onDocumentClicked(DocumentDataEntity documentDataEntity) {
    // The progress bar stays up until onDownloadDocumentSuccess or onDownloadDocumentError hides
    // it.
    mProgressBar.setVisibility(View.VISIBLE);
    // The download uses mMsadId, so it targets the person currently shown, logged user or family
    // member.
    mHealthFolderPresenter.downloadDocument(getActivity(), mMsadId, documentDataEntity
        .getId());
  }

  @Override
  public void onDownloadDocumentSuccess(DownloadFileDataEntity downloadFileDataEntity) {
    mProgressBar.setVisibility(View.GONE);
    // The downloaded file is handed to the viewer over the communicator rather than opened here.
    sendDocumentToViewer(downloadFileDataEntity);
  }

  @Override public void onDownloadDocumentError(String errorMessage) {
    mProgressBar.setVisibility(View.GONE);
    Utils.showSnackbar(rootView, errorMessage,
        ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
  }

  /**
   * Removes the uploaded entry from the pending cache by its own local id and folder, then reloads
   * the logged user's list (mUserData, not mMsadId) so the upload shows up.
   */
  @Override
  public void onPendingDocumentUploaded(CreateDocumentDataEntity documentCreated, PendingDocument pendingDocument) {
    mProgressBar.setVisibility(View.VISIBLE);
    // progress stays visible until the reloaded list arrives in onSuccessDocumentList or
    // onErrorDocumentList.
    mHealthFolderPresenter.deleteCachedPendingDocuments(getFatherActivity(),
        pendingDocument.getId(), pendingDocument.getMsadId());
    mHealthFolderPresenter.getDocuments(getActivity(), mUserData.getMsad_id());
  }

  @Override public void onPendingDocumentError(String errorMessage) {
    // Every failure calls startTimer, but a timer is only created when none exists, so repeated
    // errors don't add timers.
    startTimer();
    LogcatWritter.getInstance().info(new LogInfo.Builder()
        .addShowThreadHeader(false)
        .addMessage("Ha ocurrido un error subiendo el documento que estaba pendiente"));
  }

  // </editor-fold>

  // <editor-fold desc="Comunicator Callback">

  @Override
  public boolean isBlocked() {

    return false;
  }

  @Override
  public void receiveMessage(Message message) {

    // Only connectivity messages are handled, and only once injection has given a presenter.
    if (message instanceof Connectivity_Message && mHealthFolderPresenter != null) {
      mHealthFolderPresenter.connectivityChanged(((Connectivity_Message) message).getMessageInfo());
    }
  }

  // </editor-fold>

  // <editor-fold desc="Button Events">

  @OnClick(R.id.iv_add_file)
  public void addFile() {
    // Storage access is requested through HomeActivity with request code 2; the listener's three
    // callbacks decide what follows.
    Utils.sendAnalyticsEvent(mApplication, "Carpeta de salud", "A\u00f1adir archivos", "click",
        "/folder", "folder_addfile_click");
    ((HomeActivity) getFatherActivity())
        .requestPermission(2,
            new GenericPermissionDeniedDialog(getFatherActivity(),
                GenericPermissionDeniedDialog.TypeMessage.READ_STORAGE_PICKTICKET), new PermissionRequestListener() {
              @Override
              public void onPermisionError() {
                Utils.showSnackbar(rootView,
                    fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId());
                LogcatWritter.getInstance().error(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage("Subir documento - Permiso denegado"));
              }

              @Override
              public void onPermisionKo() {
                Utils.showSnackbar(rootView,
                    fatherActivity.getString(R.string.dialog_genericpermissiondenied_text_generic),
                    ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
                    getFragmentId());
                LogcatWritter.getInstance().error(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage("Subir documento - Permiso denegado "));
              }

              @Override
              public void onPermisionOk() {
                // The progress bar is shown before the source dialog; it is hidden when
                // that dialog is dismissed.
                mProgressBar.setVisibility(View.VISIBLE);
                showAddFileDialog();
              }
            });
  }

  @OnClick(R.id.btn_switch)
  public void onChangeFamiliar() {
    // Hands over the null-safe family list; analytics is sent after the presenter call.
    mHealthFolderPresenter.setSwitchFamiliar(getFamiliarList());
    Utils.sendAnalyticsEvent(mApplication, "Carpeta de salud", "cambiar usuario", "click",
        "/folder", "folder_changeuser_click");
  }

  @Override
  public void onClickFirstButton() {

  }

  @Override
  public void onClickSecondButton() {

  }

  @Override
  public void familiarNameList(String[] familiarName) {

    // An empty name array gets an error snackbar instead of an empty dialog.
    if (familiarName.length > 0) {

      AlertDialog.Builder builder = new AlertDialog.Builder(getFatherActivity());
      builder.setTitle(getFatherActivity().getString(R.string.select_familiar));

      // switchFamiliar reads getFamiliarList().get(item), so the names must be in the same order
      // as the family list.
      builder.setItems(familiarName, (dialog, item) -> switchFamiliar(item));

      AlertDialog alertDialog = builder.create();
      alertDialog.show();
    } else {
      Utils.showSnackbar(rootView, fatherActivity.getString(R.string.default_toast_error),
          ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error), getFragmentId());
    }
  }

  @Override
  public void showUserLoggedInfo(UserData userData) {

    mUserData = userData;

    try {
      // The logged-user broadcast on channel 2006 goes out before any other field is used; a send
      // failure is only printed.
      ComunicatorManager.getInstance().sendMessage(2006, new UserLoggedMessage(mUserData));
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }

    // Resets the shown id to the logged user, dropping any family member chosen earlier.
    mMsadId = mUserData.getMsad_id();
    mProgressBar.setVisibility(View.GONE);
    // The progress bar is hidden around the presenter's initializeUI and shown again for the
    // document load that follows.
    mHealthFolderPresenter.initializeUI();
    mProgressBar.setVisibility(View.VISIBLE);

    if (mUserData != null) {
      mHealthFolderPresenter.getDocuments(getActivity(), mUserData.getMsad_id());
    } else {
      mHealthFolderPresenter.getLoggedUserInfo(getContext());
      mHealthFolderPresenter.getFamily(mMsadId, mUserData, getActivity());
    }

    // Reads the profile of mUserData, so a user object is needed from here on.
    mHasPermissions =
        Utils.hasFullAccessForResource(Constants.csaludSource, mUserData.getProfile());
    Boolean isConnected = Utils.isNetworkAvailable(getFatherActivity());

    // Online with access: pending documents are checked and both bars turn green. Online without
    // access: only the bottom bar takes the offline colour. Offline: both bars take it.
    if (isConnected && mHasPermissions) {
      checkPendingDocument();
      mClBottom.setBackgroundColor(
          ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
      mClNameBackground.setBackgroundColor(
          ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
    } else if (isConnected && !mHasPermissions) {
      mClBottom.setBackgroundColor(
          ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
    } else if (!isConnected) {
      mClBottom.setBackgroundColor(
          ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
      mClNameBackground.setBackgroundColor(
          ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
    }

    // For example, an age of 1 gives the label "1 Año" through getUserYears, any other age gives
    // "N Años".
    String fullName = Utils.concatCapitalizedWords(userData.getName(), userData.getSurname());
    String years = getUserYears(userData.getBirth_date());

    // setInfo also shows the progress bar and requests the documents for this id, besides filling
    // the name and age labels.
    setInfo(mUserData.getMsad_id(), fullName, years);
  }

  // </editor-fold>

  // <editor-fold desc="Interface Listener Callback">


  @Override
  public void onClickMainButton(int where) {
    // Only hides the progress bar; the click position is not used.
    mProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void onOptionsSelected(DocumentTypeDataEntity documentTypeDataEntity) {

    DocumentTypeMessage documentTypeMessage = new DocumentTypeMessage(documentTypeDataEntity);

    try {
      // The selected type goes out on channel 2014; a send failure is only printed.
      ComunicatorManager.getInstance().sendMessage(2014, documentTypeMessage);
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void updateUiConnectivity(boolean isConnected) {

    // The bottom bar stays disabled while offline. The retry of the pending uploads on coming back
    // online is showUserLoggedInfo's: Home reloads this screen on every connectivity change, and a
    // second check here sent each pending document twice.
    mClBottom.setEnabled(isConnected);

    // Going online only restores the green colours; going offline also shows a warning snackbar.
    if (isConnected) {
      mClBottom.setBackgroundColor(
          ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
      mClNameBackground.setBackgroundColor(
          ContextCompat.getColor(getFatherActivity(), R.color.primaryGreen));
    } else {
      Utils.showSnackbar(rootView,
          fatherActivity.getString(R.string.default_toast_offline_mode_message),
          ContextCompat.getDrawable(getContext(), R.drawable.toast_background_warning),
          getFragmentId());

      mClBottom.setBackgroundColor(
          ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
      mClNameBackground.setBackgroundColor(
          ContextCompat.getColor(getFatherActivity(), R.color.primaryGreenOffline));
    }
  }

  @Override
  public void sendListPosition(int position) {
    // Forwards the tapped position as the current document type on channel 2014.
    sendActualDocumentType(2014, position);
  }

  @Override
  public void sendActualFamiliar(RegisteredFamiliarDataEntity registeredFamiliarDataEntity) {

    ActualFamiliarMessage actualFamiliarMessage = new ActualFamiliarMessage(registeredFamiliarDataEntity);
    try {
      // The familiar message shares channel 2014 with the type list and position messages.
      ComunicatorManager.getInstance().sendMessage(2014, actualFamiliarMessage);
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  // </editor-fold>

  // <editor-fold desc="Private Methods">

  private void setInfo(int msad, String fullName, String years) {
    mProgressBar.setVisibility(View.VISIBLE);
    // The labels are filled right after the request, without waiting for its result.
    mHealthFolderPresenter.getDocuments(getActivity(), msad);
    mTvName.setText(fullName);
    mTvYears.setText(years);
  }

  private void switchFamiliar(int position) {
    // An empty family list ignores the pick; a non-empty list needs position to be a valid index
    // in it.
    if (!getFamiliarList().isEmpty()) {
      mProgressBar.setVisibility(View.VISIBLE);
      mTvName.setText(
          Utils.concatCapitalizedWords(getFamiliarList().get(position).getName(),
              getFamiliarList().get(position).getLastName()));

      mTvYears.setText(getUserYears(getFamiliarList().get(position).getBirthDate()));
      // Storing the family member's id makes later resumes, downloads and file uploads target that
      // person; with family [A, B] and item 1, B's documents are loaded.
      mMsadId = getFamiliarList().get(position).getMsadId();

      mHealthFolderPresenter.getDocuments(getActivity(), getFamiliarList().get(position).getMsadId());
    }
  }

  private void showAddFileDialog() {
    // Item indexes map to actions in the switch below: 0 storage picks a PDF, 1 opens the camera,
    // 2 opens the gallery.
    CharSequence[] options =
        {getString(R.string.dialog_storage), getString(R.string.dialog_camera),
            getString(R.string.dialog_gallery)};
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(getString(R.string.dialog_add_files));
    builder.setItems(options, (dialog, position) -> {
      switch (position) {
        case 0:
          choosePdfFile();
          break;
        case 1:
          choosePhotoFromCamera();
          break;
        case 2:
          choosePhotoFromGallery();
          break;
        default:
          break;
      }
    });
    // An AlertDialog item click also dismisses the dialog, so the bar is hidden on every path,
    // picks and cancels alike.
    builder.setOnDismissListener(dialog -> mProgressBar.setVisibility(View.GONE));
    builder.show();
  }

  private String getUserYears(String birthDate) {

    // getAgeFromString's result is turned into text so it can be compared with "1" for the
    // singular form.
    String years = String.valueOf(DateUtils.getAgeFromString(birthDate));

    return String.valueOf(new StringBuilder()
        .append(years)
        .append(years.equals("1") ? " Año" : " Años"));
  }

  private void setRecyclerView(RecyclerView recyclerView, boolean isHorizontalOrientation) {

    // true gives a horizontal list for the documents; false gives the default vertical
    // LinearLayoutManager for the options.
    recyclerView.setLayoutManager(isHorizontalOrientation
        ? new LinearLayoutManager(getFatherActivity(), RecyclerView.HORIZONTAL, false)
        : new LinearLayoutManager(getFatherActivity()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
  }

  private void choosePdfFile() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    // Restricts the content picker to PDF; the result returns with request code 100.
    intent.setType("application/pdf");
    startActivityForResult(intent, 100);
  }

  private void choosePhotoFromGallery() {

    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

    // When no app can handle the gallery pick, nothing starts and the already dismissed dialog
    // leaves the screen idle.
    if (intent.resolveActivity(getFatherActivity().getPackageManager()) != null) {
      startActivityForResult(intent, 1046);
    }
  }

  private void choosePhotoFromCamera() {

    // Without camera permission a request with code 102 is made, and onRequestPermissionsResult
    // opens the camera once it is granted.
    if (ContextCompat.checkSelfPermission(getFatherActivity(),
        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[]{Manifest.permission.CAMERA},
          102);
    } else {
      takePhotoFromCamera();
    }
  }

  private void takePhotoFromCamera() {

    // Builds the target from the external storage path plus a generated name and keeps its file:
    // URI for onActivityResult.
    mImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
        .getPath() + Utils.generateImageFileName()));
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The camera gets a FileProvider content URI for the same file, using the authority from the
    // file_provider string, and the write grant lets it save the photo there.
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getFatherActivity(),
        getFatherActivity().getResources().getString(R.string.file_provider), new File(mImageUri.getPath())));
    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    startActivityForResult(cameraIntent, 1034);
  }

  private List<RegisteredFamiliarDataEntity> getFamiliarList() {

    // Callers can iterate and call isEmpty without a null check.
    return mFamilyList == null ? Collections.emptyList() : mFamilyList;
  }

  private Context getFatherActivity() {
    // Falls back to getActivity when the base class has no fatherActivity yet.
    return (fatherActivity == null) ? getActivity() : fatherActivity;
  }

  @SuppressWarnings("unchecked")
  private void sendDocumentSelected(String filePath) {

    DocumentPathMessage documentPathMessage = new DocumentPathMessage(filePath);

    try {
      // The back navigation runs only when the send succeeds; on a send failure the screen stays
      // as it is.
      ComunicatorManager.getInstance().sendMessage(2018, documentPathMessage);
      ((HomeActivity) fatherActivity).onBackPressed();
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  private void sendDocumentToViewer(DownloadFileDataEntity downloadFileDataEntity) {

    FileMessage fileMessage = new FileMessage(downloadFileDataEntity);
    mProgressBar.setVisibility(View.GONE);
    try {
      ComunicatorManager.getInstance().sendMessage(2019, fileMessage);
      // Navigation to the viewer happens only after the file message was sent without an
      // exception.
      mHealthFolderPresenter.moveToDocumentViewer();
    } catch (ComunicatorSendException e) {
      mProgressBar.setVisibility(View.GONE);
      e.printStackTrace();
    }
  }

  private void sendAllDocumentTypes(List<DocumentTypeDataEntity> allDocumentTypes) {

    DocumentTypesListMessage documentTypesListMessage = new DocumentTypesListMessage(allDocumentTypes);

    try {
      ComunicatorManager.getInstance().sendMessage(2014, documentTypesListMessage);
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  private void sendFamiliarList(final int channel) {
    FamiliarListMessage familiarListMessage = new FamiliarListMessage(getFamiliarList());
    try {
      ComunicatorManager.getInstance().sendMessage(channel, familiarListMessage);
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  private void sendDocumentTypes(int channel) {
    List<DocumentTypeDataEntity> documentTypeDataEntities;

    // Sends a copy of the stored types, or an empty list when mLocalDocumentList or its types are
    // null (for example right after onResume).
    if (mLocalDocumentList != null && mLocalDocumentList.getDocumentTypes() != null) {
      documentTypeDataEntities =
          new ArrayList<>(mLocalDocumentList.getDocumentTypes());
    } else {
      documentTypeDataEntities = new ArrayList<>();
    }

    DocumentTypesListMessage documentTypesListMessage = new DocumentTypesListMessage(documentTypeDataEntities);
    try {
      ComunicatorManager.getInstance().sendMessage(channel, documentTypesListMessage);
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  private void sendActualDocumentType(int channel, Integer position) {
    ActualDocumentMessage actualDocumentMessage = new ActualDocumentMessage(position);
    try {
      ComunicatorManager.getInstance().sendMessage(channel, actualDocumentMessage);
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  private void checkPendingDocument() {
    // Called from showUserLoggedInfo when online with full access, and by the timer while it runs.
    mHealthFolderPresenter.checkPendingDocuments(getActivity());
  }

  private void startTimer() {

    LogcatWritter.getInstance().info(new LogInfo.Builder()
        .addShowThreadHeader(false)
        .addMessage("Starting timer..."));

    // Later calls only log; the first call schedules the check immediately (delay 0) and then
    // every 50,000 ms, that is every 50 seconds.
    if (mPendingDocumentsTimer == null) {
      mPendingDocumentsTimer = new Timer();

      mPendingDocumentsTimer.scheduleAtFixedRate(new TimerTask() {
        @Override
        public void run() {
          LogcatWritter.getInstance().info(new LogInfo.Builder()
              .addShowThreadHeader(false)
              .addMessage("Timer triggered"));
          checkPendingDocument();
        }
      }, 0, 50000);
    }
  }

  // </editor-fold>
}
