/*
 * Shows one downloaded document, either a PDF or an image, lets the user share it, and offers
 * call, video and chat shortcuts. The constructor subscribes to a message channel. A FileMessage
 * arriving in receiveMessage stores the file and builds mDocumentDataEntity from it.
 * createCustomView inflates the binding and injects the presenter. initUi then renders the stored
 * file. An empty download URI means the content is held as Base64 in memory, and any other value
 * is treated as a file-system path.
 */
package com.quasatix.dkv.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.analytics.Tracker;
import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.databinding.FragmentDocumentViewerBinding;
import com.quasatix.dkv.di.component.DaggerDocumentComponent;
import com.quasatix.dkv.di.module.FileModule;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.FileUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.FileMessage;
import com.quasatix.dkv.mvp.document_view.DocumentView;
import com.quasatix.dkv.mvp.document_view.DocumentViewPresenter;
import com.quasatix.dkv.ui.activity.HomeActivity;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class DocumentViewerFragment extends ToolbarMenu_Fragment implements Comunicator, DocumentView {
  public FragmentDocumentViewerBinding mFragmentDocumentBinding;
  /**
   * Null until a FileMessage arrives; passed to the presenter by the three doctor shortcuts.
   */
  public DocumentDataEntity mDocumentDataEntity;
  public Tracker mTracker;
  /**
   * Set only by receiveMessage. initUi renders nothing from it while it is null.
   */
  public DownloadFileDataEntity mFileDownloaded;
  public UserData mUserData;

  @Inject
  public DocumentViewPresenter mDocumentViewPresenter;

  @Override public boolean isBlocked() {  return false; }

  @Override public void updateUiConnectivity(boolean isConnected) {

  }

  /**
   * The content layout is made visible only when the user has full access for "MED24H"; otherwise
   * its visibility is left as the layout defines it.
   */
  @Override public void showUserLoggedInfo(UserData user) {
    mUserData = user;
    if (Utils.hasFullAccess(user, "MED24H"))
      mFragmentDocumentBinding.contentLayout.setVisibility(View.VISIBLE);

  }

  @Override public void onClickMainButton(int buttonId) {
    // Only button id 4 acts, going back through the host HomeActivity; every other id is ignored.
    if (buttonId == 4) {
      ((HomeActivity) (fatherActivity != null ? fatherActivity : requireActivity())).onBackPressed();
    }
  }

  @Override public void onClickFirstButton() {

  }

  @Override
  public void onClickSecondButton() {
    Intent share;
    // Inline Base64 content must first be written to a file so it can be shared; if FileUtils
    // returns null the share is silently abandoned.
    if (mFileDownloaded.getDownloadUri().equals("")) {
      File f = FileUtils.writeDownloadedFile(getFatherActivity(), mFileDownloaded);
      if (null == f) return;
      // A FileProvider content URI under the app's authority lets the receiving app read the file
      // without direct file-path access.
      Uri imageUri = FileProvider.getUriForFile(getFatherActivity(), Utils.getProviderAuthority(), f);

      ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from((Activity) getFatherActivity());

      builder.setStream(imageUri);
      share = builder.getIntent();
      // The extension comparison is exact and case-sensitive. Any value other than "pdf", "PDF"
      // included, is shared as image/jpeg.
      if (!mFileDownloaded.getDocumentExtension().equals("pdf")) {
        share.setType("image/jpeg");
      } else {
        share.setType("application/pdf");
      }
    } else {
      // A non-empty download URI is used directly as a file path, so no temporary file is written.
      Uri imageUri = FileProvider.getUriForFile(getFatherActivity(), Utils.getProviderAuthority(), new File(mFileDownloaded.getDownloadUri()));

      ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from((Activity) getFatherActivity());

      builder.setStream(imageUri);
      share = builder.getIntent();
      if (!mFileDownloaded.getDocumentExtension().equals("pdf")) {
        share.setType("image/jpeg");
      } else {
        share.setType("application/pdf");
      }
    }

    // The same extension rule picks the MIME type in both branches before the send intent is
    // launched.
    startActivity(share);
  }


  @Override public View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
    // Inflated without attaching to the container; rootView is set here for the base fragment to
    // use.
    mFragmentDocumentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_document_viewer, container, false);
    rootView = mFragmentDocumentBinding.getRoot();
    DkvApp application = (DkvApp) getActivity().getApplication();
    mTracker = application.getTracker();

    // The presenter is injected here, so methods that use mDocumentViewPresenter need
    // createCustomView to have run first.
    DaggerDocumentComponent.builder()
        .appComponent(application.getAppComponent())
        .fileModule(new FileModule())
        .build()
        .inject(this);

    return rootView;
  }

  @Override public void onRefresh() {

  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Example trace: extension "pdf" with an empty download URI decodes the Base64 bytes into
   * pdfView and returns before any bitmap code runs.
   */
  @Override public void initUi() {
    changeGreenColor();
    mDocumentViewPresenter.getLoggedUserInfo(getContext());
    mFragmentDocumentBinding.doctor24Component.setActionClickListener(this::onClickCallUs);
    mFragmentDocumentBinding.doctor24Component.setTitleClickListener(this::onClickVideo);
    mFragmentDocumentBinding.doctor24Component.setDetailClickListener(this::onClickChat);

    if (mFileDownloaded != null) {
      Bitmap bitmap = null;

      if (mFileDownloaded.getDownloadUri().equals("")) {
        if (mFileDownloaded.getDocumentExtension().equals("pdf")) {
          mFragmentDocumentBinding.documentImage.setVisibility(View.GONE);
          mFragmentDocumentBinding.pdfView.setVisibility(View.VISIBLE);
          // Base64.DEFAULT is the flag value 0, so this decode and the image decode below use the
          // same options.
          byte[] documentDecodeBase64 = Base64.decode(mFileDownloaded.getDocumentValueB64(), Base64.DEFAULT);
          PDFView.Configurator configurator = mFragmentDocumentBinding.pdfView.fromBytes(documentDecodeBase64);
          configurator.load();
          // Returning here skips setImageBitmap, which only the image branches need.
          return;
        } else {
          mFragmentDocumentBinding.pdfView.setVisibility(View.GONE);
          mFragmentDocumentBinding.documentImage.setVisibility(View.VISIBLE);
          byte[] decodedByte = Base64.decode(mFileDownloaded.getDocumentValueB64(), 0);
          // decodeByteArray yields null for bytes it cannot decode as an image, and the null then
          // clears documentImage below.
          bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
        }
      } else {
        if (mFileDownloaded.getDocumentExtension().equals("pdf")) {
          mFragmentDocumentBinding.documentImage.setVisibility(View.GONE);
          mFragmentDocumentBinding.pdfView.setVisibility(View.VISIBLE);
          File documentFile = new File(mFileDownloaded.getDownloadUri());
          PDFView.Configurator configurator = mFragmentDocumentBinding.pdfView.fromFile(documentFile);
          configurator.load();
          return;
        } else {
          mFragmentDocumentBinding.pdfView.setVisibility(View.GONE);
          mFragmentDocumentBinding.documentImage.setVisibility(View.VISIBLE);
          try {

            // The bitmap is read through the content resolver using a FileProvider URI built from
            // the stored path.
            Uri photoURI = FileProvider.getUriForFile(getFatherActivity(), Utils.getProviderAuthority(), new File(mFileDownloaded.getDownloadUri()));
            bitmap = MediaStore.Images.Media.getBitmap(getFatherActivity().getContentResolver(), photoURI);
          } catch (IOException e) {
            // On an IOException the bitmap stays null, so the image view is cleared rather than
            // keeping old content.
            e.printStackTrace();
          }
        }
      }
      // Reached only by the two image branches; both PDF branches return earlier.
      mFragmentDocumentBinding.documentImage.setImageBitmap(bitmap);
    }

  }

  @Override public void initializeDependencyInjector() {  mDocumentViewPresenter.attachView(this); }

  @Override public void removeDependencyInjector() {  mDocumentViewPresenter.detachView(); }

  /**
   * Subscribing in the constructor lets a FileMessage arrive before any view exists, which is why
   * receiveMessage only stores data and initUi does the rendering.
   */
  public DocumentViewerFragment() { ComunicatorManager.getInstance().suscribeToChannel(101, 2019, this); }

  /**
   * Prefers fatherActivity and falls back to the attached activity when it is null.
   */
  private Context getFatherActivity() {  return fatherActivity == null ? getActivity() : fatherActivity; }

  /**
   * The call, video and chat handlers differ only in the mode string sent to the presenter with
   * the current document entity.
   */
  private void onClickCallUs(View view) { mDocumentViewPresenter.navigateToDoctors24(mDocumentDataEntity, "call"); }

  private void onClickVideo(View view) { mDocumentViewPresenter.navigateToDoctors24(mDocumentDataEntity, "video"); }

  private void onClickChat(View view) { mDocumentViewPresenter.navigateToDoctors24(mDocumentDataEntity, "chat"); }

  @Override
  public void receiveMessage(Message mensaje) {
    // Messages of any other type are ignored.
    if (mensaje instanceof FileMessage) {
      mFileDownloaded = (DownloadFileDataEntity) mensaje.getMessageInfo();
      CreateDocumentDataEntity();
    }
  }


  private void changeGreenColor() {
    mFragmentDocumentBinding.doctor24Component.actionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_call_green, 0, 0);
    mFragmentDocumentBinding.doctor24Component.titleView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_video_green, 0, 0);
    mFragmentDocumentBinding.doctor24Component.detailView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ill_chat_green, 0, 0);
  }

  /**
   * Copies the descriptive fields from the downloaded file and always marks the entity editable.
   */
  private void CreateDocumentDataEntity() {
    mDocumentDataEntity = new DocumentDataEntity();
    mDocumentDataEntity.setId(mFileDownloaded.getId());
    mDocumentDataEntity.setDocumentExtension(mFileDownloaded.getDocumentExtension());
    mDocumentDataEntity.setDocumentName(mFileDownloaded.getDocumentName());
    mDocumentDataEntity.setDescription(mFileDownloaded.getDescription());
    mDocumentDataEntity.setInsertDate(mFileDownloaded.getInsertDate());
    mDocumentDataEntity.setDocumentType(mFileDownloaded.getDocumentType());
    mDocumentDataEntity.setEditable(true);
  }

  @Override
  public void navigateTo(int fragment) {
    ((HomeActivity) getFatherActivity()).changeFragment(fragment, true, R.anim.fade_in, R.anim.fade_out, false);
  }
}
