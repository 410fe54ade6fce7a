/*
 * Shows the summary of a virtual-visit appointment that arrives by message, lists the attached
 * documents and sends the request that confirms the appointment. The constructor subscribes to
 * communicator channels 101 and 2044 before any view exists. receiveMessage fills
 * mOnlineAppointmentInfo and the document lists, and initUi and confirmDate need the appointment
 * to be set first. createCustomView binds the views and runs Dagger injection. The presenter then
 * confirms and navigates, and reports back through onConfirmAppointmentRetrieved or
 * onConfirmAppointmentFailed. The ids of the attached documents are gathered by initUi and sent
 * with the confirmation.
 */
package com.quasatix.dkv.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ml.architecture.ui.toolbarmenu.childs.ToolbarMenu_Fragment;
import com.ml.comunication.Comunicator;
import com.ml.comunication.ComunicatorManager;
import com.ml.comunication.ComunicatorSendException;
import com.ml.comunication.Message;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.AppointmentConfirmRequest;
import com.quasatix.dkv.di.component.DaggerVirtualVisitComponent;
import com.quasatix.dkv.di.module.VirtualVisitNewAppointmentModule;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.message.Connectivity_Message;
import com.quasatix.dkv.message.DocumentHealthFolderMessage;
import com.quasatix.dkv.message.DocumentListMessage;
import com.quasatix.dkv.message.DocumentTypesHealthFolderMessage;
import com.quasatix.dkv.message.OnlineAppointmentSearchResultsMessage;
import com.quasatix.dkv.message.UserLoggedMessage;
import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitNewAppointmentPresenter;
import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitNewAppointmentView;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.adapter.DocumentsAdapter;
import com.quasatix.dkv.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragmento con el resumen de una nueva cita de visita virtual, desde el que se
 * adjuntan documentos y se confirma la cita.
 */
public class VirtualVisitNewAppointmentFragment extends ToolbarMenu_Fragment implements Comunicator,
    VirtualVisitNewAppointmentView, DocumentsAdapter.DocumentOptionListener {

  /**
   * Set by inject(this) in createCustomView and null before that, which is why receiveMessage
   * checks it before forwarding connectivity changes.
   */
  @Inject
  public VirtualVisitNewAppointmentPresenter mVirtualVisitNewAppointmentPresenter;

  public TextView mDateDetailEvent;
  public TextView mTypeSpeciality;
  public TextView mNameUser;
  public TextView mReasonConsultant;
  public View mDividerDocument;
  public TextView mHourDetailEvent;
  public TextView mDoctorName;
  public TextView mDermatologyAdvice;
  public Button mButtonAddFolder;

  public ProgressBar mProgressBar;
  public RecyclerView mRecyclerAddedDocuments;

  /**
   * Appointment being summarised. It is assigned only from an
   * OnlineAppointmentSearchResultsMessage and read by initUi and confirmDate.
   */
  public OnlineAppointmentInfo mOnlineAppointmentInfo;
  /**
   * Documents chosen in the health folder. A DocumentHealthFolderMessage replaces the whole list,
   * leaving the screen clears it, and addFolder and onOptionDocumentClicked send it back out.
   */
  public List<DocumentDataEntity> mDocumentDataEntityList;
  public List<DocumentTypeDataEntity> mDocumentTypesList;

  /**
   * Ids of the attached documents for the confirmation request. initUi rebuilds it from
   * mDocumentDataEntityList, so it stays null until initUi has run.
   */
  public List<AppointmentConfirmRequest.Document> mDocumentsListId;
  public UserData mUserData;

  /**
   * Both lists start empty rather than null, so addFolder and the clear calls work before any
   * message arrives. The subscription is made at construction, before any view exists.
   */
  public VirtualVisitNewAppointmentFragment() {
    mDocumentDataEntityList = new ArrayList<>();
    mDocumentTypesList = new ArrayList<>();
    ComunicatorManager.getInstance()
        .suscribeToChannel(101, 2044,
            this);
  }

  /**
   * Gives the adapter the current document list and this fragment as its DocumentOptionListener,
   * which is how item option taps reach onOptionDocumentClicked.
   */
  private void initRecyclerDocuments() {
    mRecyclerAddedDocuments.setLayoutManager(new LinearLayoutManager(getContext()));

    final DocumentsAdapter documentsAdapter = new DocumentsAdapter();
    documentsAdapter.setDocumentsData(mDocumentDataEntityList, this);
    mRecyclerAddedDocuments.setAdapter(documentsAdapter);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void initUi() {
    mVirtualVisitNewAppointmentPresenter.getLoggedUserInfo(getContext());
    // A new list on each call, so running initUi again does not add the same ids twice.
    mDocumentsListId = new ArrayList<>();
    initRecyclerDocuments();
    // Example: attached documents with ids 7 and 9 give two Document entries and show the list; an
    // empty list shows the add-folder button instead.
    if (mDocumentDataEntityList != null && mDocumentDataEntityList.size() > 0) {
      for (final DocumentDataEntity item : mDocumentDataEntityList) {
        mDocumentsListId.add(new AppointmentConfirmRequest.Document(item.getId()));
      }
      showListDocuments();
    } else {
      hideDocuments();
    }
    String dateWithDay = DateUtils.getWeekdayAndDayMonthShort(mOnlineAppointmentInfo.getAppointmentDate());
    // Upper-cases only the first character of the formatted date; for example "monday 3" becomes
    // "Monday 3".
    mDateDetailEvent.setText(
        dateWithDay.substring(0, 1).toUpperCase() + dateWithDay.substring(1));
    mTypeSpeciality.setText(mOnlineAppointmentInfo.getSpeciality().getName());
    // The dermatology notice is shown only while no document has been attached
    if ((mOnlineAppointmentInfo.getSpeciality().getCode().equalsIgnoreCase("16000")
        || mOnlineAppointmentInfo.getSpeciality().getId() == Constants.numericCode.intValue())
        && mDocumentsListId.isEmpty()) {
      // Either test is enough: the code string compared without regard to case, or the id equal to
      // Constants.numericCode.
      mDermatologyAdvice.setVisibility(View.VISIBLE);
    } else {
      mDermatologyAdvice.setVisibility(View.GONE);
    }
    mHourDetailEvent.setText(
        DateUtils.getTimeWithSuffix(mOnlineAppointmentInfo.getAppointmentDate().replace("T", " ")));
    // The doctor name and the reason fall back to the "unspecified" string when they are null or
    // empty; the patient name falls back when no user is selected or the name is empty.
    mDoctorName.setText(
        mOnlineAppointmentInfo.getDoctorName() != null && !"".equalsIgnoreCase(
            mOnlineAppointmentInfo.getDoctorName()) ? mOnlineAppointmentInfo.getDoctorName()
            : getString(R.string.unspecified));
    mNameUser.setText(
        mOnlineAppointmentInfo.getUserSelected() != null
            && !"".equalsIgnoreCase(mOnlineAppointmentInfo.getUserSelected().getName())
            ? mOnlineAppointmentInfo.getUserSelected().getName()
            : getString(R.string.unspecified));
    mReasonConsultant.setText(
        mOnlineAppointmentInfo.getReason() != null && !"".equalsIgnoreCase(
            mOnlineAppointmentInfo.getReason()) ? mOnlineAppointmentInfo.getReason()
            : getString(R.string.unspecified));
  }

  @Override public View createCustomView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState, final View rootView) {
    // Reuses the inherited rootView when it is already set instead of inflating again; the
    // rootView parameter is not read here.
    View view = this.rootView;
    if (view == null) {
      view = inflater.inflate(R.layout.new_appointment_virtual_visit_fragment, container, false);
    }
    // Fills the view fields through the generated binding, then injects the presenter; both happen
    // on every call.
    ButterKnife.bind(this, view);
    DkvApp app = (DkvApp) getActivity().getApplication();

    // Builds a component from the application's AppComponent plus a new module, and injects the
    // presenter field of this fragment.
    DaggerVirtualVisitComponent.builder().appComponent(app.getAppComponent())
        .virtualVisitNewAppointmentModule(new VirtualVisitNewAppointmentModule()).build().inject(this);

    return super.createCustomView(inflater, container, savedInstanceState, view);
  }

  @Override public void initializeDependencyInjector() {
    // Paired with removeDependencyInjector, which detaches this view from the presenter again.
    mVirtualVisitNewAppointmentPresenter.attachView(this);
  }

  @Override public void removeDependencyInjector() {
    mVirtualVisitNewAppointmentPresenter.detachView();
  }

  @Override public boolean isBlocked() {
    return false;
  }

  @Override public void updateUiConnectivity(boolean isConnectionOn) {
  }

  /**
   * Needs the host activity to be a HomeActivity; the screen change is delegated to it with fade
   * animations.
   */
  @Override public void navigateTo(final int id) {
    ((HomeActivity) fatherActivity).changeFragment(id, true, R.anim.fade_in, R.anim.fade_out,
        false);
  }

  /**
   * Goes back through fatherActivity, or through getActivity() when fatherActivity is null, then
   * drops the chosen documents so a later visit starts with none.
   */
  @Override public void onClickMainButton(final int id) {
    if (fatherActivity != null) {
      ((HomeActivity) fatherActivity).onBackPressed();
    } else {
      ((HomeActivity) getActivity()).onBackPressed();
    }
    mDocumentDataEntityList.clear();
  }

  /**
   * Only drops the chosen documents; there is no navigation.
   */
  @Override public void onClickFirstButton() {
    mDocumentDataEntityList.clear();
  }

  @Override public void onClickSecondButton() {
  }

  /**
   * Hides the progress bar started by confirmDate, then shows a success dialog. Its OK button
   * makes the presenter navigate to the main screen and drops the chosen documents; the negative
   * button has an empty label and only dismisses.
   */
  @Override public void onConfirmAppointmentRetrieved(AppointmentConfirmDataEntity appointmentConfirmDataEntity) {
    Utils.hideProgress(getActivity(), mProgressBar);
    final CustomDialog.Builder builder = new CustomDialog.Builder();
    builder.setMessage(fatherActivity.getString(R.string.fragment_online_appointments_details_ok_message))
        .setPositiveButton(fatherActivity.getString(R.string.dialog_ok_button),
            (dialog, which) -> {
              mVirtualVisitNewAppointmentPresenter.navidateMain();
              if (mDocumentDataEntityList != null) {
                mDocumentDataEntityList.clear();
              }
              dialog.dismiss();
            }).setNegativeButton("", (dialog, which) -> dialog.dismiss())
        .setCancelable(true)
        .setIcon(R.drawable.icn_popup_check);
    CustomDialog mCustomDialog = builder.build();
    mCustomDialog.show(((AppCompatActivity) fatherActivity).getSupportFragmentManager(), null);
  }

  /**
   * Hides the progress bar started by confirmDate and shows the error text in a snackbar with the
   * error background.
   */
  @Override public void onConfirmAppointmentFailed(String errorMessage) {
    Utils.hideProgress(getActivity(), mProgressBar);
    Utils.showSnackbar(rootView, errorMessage, ContextCompat.getDrawable(getContext(), R.drawable.toast_background_error),
        getFragmentId());
  }

  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // Passes null as rootView, so createCustomView decides from the inherited field whether to
    // inflate.
    return createCustomView(inflater, container, savedInstanceState, null);
  }

  @Override public void onRefresh() {
  }

  /**
   * Navigates to the health folder, then sends on channel 2041 a true boolean message followed by
   * the fragment's current document list; a send failure is only printed.
   */
  @Override public void onOptionDocumentClicked(final List<DocumentDataEntity> documentDataEntities) {
    mVirtualVisitNewAppointmentPresenter.navigateToHealthFolderDocument();
    MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(),
        2041, true, null);
    try {
      ComunicatorManager.getInstance()
          .sendMessage(2041,
              new DocumentListMessage(mDocumentDataEntityList));
    } catch (final ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  @Override public void refreshError(final String error) {
  }

  /**
   * Messages of any other type are ignored. Connectivity changes are dropped until injection has
   * set the presenter.
   */
  @Override public void receiveMessage(final Message message) {
    if (message instanceof Connectivity_Message && mVirtualVisitNewAppointmentPresenter != null) {
      mVirtualVisitNewAppointmentPresenter.connectivityChanged(
          ((Connectivity_Message) message).getMessageInfo());
    } else if (message instanceof OnlineAppointmentSearchResultsMessage) {
      mOnlineAppointmentInfo = ((OnlineAppointmentSearchResultsMessage) message).getMessageInfo();
    } else if (message instanceof DocumentHealthFolderMessage) {
      // Copies the incoming list into a new ArrayList, so later changes to the sender's list do
      // not reach this field.
      mDocumentDataEntityList = new ArrayList<>(
          ((List<DocumentDataEntity>) message.getMessageInfo()));
    } else if (message instanceof DocumentTypesHealthFolderMessage) {
      mDocumentTypesList = new ArrayList<>(
          ((List<DocumentTypeDataEntity>) message.getMessageInfo()));
    }
  }

  /**
   * Sends the same messages as onOptionDocumentClicked and then the document types. Order:
   * boolean, then documents, then types; if the documents send fails, the types send is skipped.
   */
  public void addFolder() {
    mVirtualVisitNewAppointmentPresenter.navigateToHealthFolderDocument();
    MessageUtils.sendDefaultBooleanMessage(ComunicatorManager.getInstance(),
        2041, true, null);
    try {
      ComunicatorManager.getInstance()
          .sendMessage(2041,
              new DocumentListMessage(mDocumentDataEntityList));
      ComunicatorManager.getInstance()
          .sendMessage(2041,
              new DocumentTypesHealthFolderMessage(mDocumentTypesList));
    } catch (final ComunicatorSendException e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the request from the appointment's medical chart data with visit type "EVISITA" and the
   * document ids gathered in initUi. The selected user's msad id goes as a separate argument. The
   * progress bar stays visible until one of the two presenter callbacks hides it.
   */
  public void confirmDate() {
    Utils.showProgress(getActivity(), mProgressBar);
    final AppointmentConfirmRequest request =
        new AppointmentConfirmRequest(mOnlineAppointmentInfo.getMedicalChartData().getHealthCenter().getId(),
            mOnlineAppointmentInfo.getMedicalChartData().getProfessional().getId(),
            mOnlineAppointmentInfo.getMedicalChartData().getSpeciality().getId(),
            mOnlineAppointmentInfo.getMedicalChartData().getSpeciality().getCode(),
            mOnlineAppointmentInfo.getAppointmentDate(),
            mOnlineAppointmentInfo.getDniDoctor(),
            "EVISITA",
            mOnlineAppointmentInfo.getReasonId(),
            mDocumentsListId);
    mVirtualVisitNewAppointmentPresenter.confirmAppointment(getActivity(),
        mOnlineAppointmentInfo.getUserSelected().getMsadId(), request);
  }

  /**
   * Used when nothing is attached: the list and divider are hidden, and the add-folder button is
   * the way to attach documents.
   */
  private void hideDocuments() {
    mRecyclerAddedDocuments.setVisibility(View.GONE);
    mDividerDocument.setVisibility(View.GONE);
    mButtonAddFolder.setVisibility(View.VISIBLE);
  }

  /**
   * Also hides the dermatology notice, in line with initUi showing it only when there are no
   * documents.
   */
  private void showListDocuments() {
    mRecyclerAddedDocuments.setVisibility(View.VISIBLE);
    mDividerDocument.setVisibility(View.VISIBLE);
    mButtonAddFolder.setVisibility(View.GONE);
    mDermatologyAdvice.setVisibility(View.GONE);
  }

  /**
   * Behaves like onClickMainButton: go back, then drop the chosen documents.
   */
  public void editEvent() {
    if (fatherActivity != null) {
      ((HomeActivity) fatherActivity).onBackPressed();
    } else {
      ((HomeActivity) getActivity()).onBackPressed();
    }
    mDocumentDataEntityList.clear();
  }

  /**
   * Stores the user and forwards it on channel 2006; a send failure is only printed.
   */
  @Override
  public void showUserLoggedInfo(UserData userLoginInfo) {
    mUserData = userLoginInfo;
    try {
      ComunicatorManager.getInstance()
          .sendMessage(2006, new UserLoggedMessage(mUserData));
    } catch (ComunicatorSendException e) {
      e.printStackTrace();
    }
  }
}
