/*
 * Connects the views of a VirtualVisitNewAppointmentFragment's layout to its fields and wires
 * three buttons to its methods, in the Butter Knife pattern. The constructor looks up each view by
 * id under the given root and fails if a view is missing or has the wrong type. The add-folder,
 * confirm and edit views get debouncing click listeners that call addFolder, confirmDate and
 * editEvent. Those three views are also kept in fields of this class, so unbind can detach the
 * listeners after it has nulled the fragment's references. unbind can run only once per binding.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class VirtualVisitNewAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  public VirtualVisitNewAppointmentFragment target;

  /**
   * Held here as well as in the fragment, because the fragment's field is nulled before the
   * listener is removed.
   */
  public View viewAddFolder;

  /**
   * The confirm and edit views have no fragment field; these two fields are the only references to
   * them that unbind can use.
   */
  public View viewConfirmDate;

  public View viewEditEvent;

  public VirtualVisitNewAppointmentFragment_ViewBinding(
      final VirtualVisitNewAppointmentFragment target, View source) {
    this.target = target;

    View view;
    target.mDateDetailEvent = Utils.findRequiredViewAsType(source, R.id.date_detail_event, "field 'mDateDetailEvent'", TextView.class);
    target.mTypeSpeciality = Utils.findRequiredViewAsType(source, R.id.type_speciality, "field 'mTypeSpeciality'", TextView.class);
    target.mNameUser = Utils.findRequiredViewAsType(source, R.id.name_user, "field 'mNameUser'", TextView.class);
    target.mReasonConsultant = Utils.findRequiredViewAsType(source, R.id.reason_consultant, "field 'mReasonConsultant'", TextView.class);
    // The divider is only shown or hidden, so it is stored as a plain View with no type check.
    target.mDividerDocument = Utils.findRequiredView(source, R.id.divider_document, "field 'mDividerDocument'");
    target.mHourDetailEvent = Utils.findRequiredViewAsType(source, R.id.hour_detail_event, "field 'mHourDetailEvent'", TextView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_detail_event, "field 'mDoctorName'", TextView.class);
    target.mDermatologyAdvice = Utils.findRequiredViewAsType(source, R.id.dermatology_advice, "field 'mDermatologyAdvice'", TextView.class);
    // One lookup gives both the mButtonAddFolder field and the addFolder click target; castView
    // then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.add_folder, "field 'mButtonAddFolder' and method 'addFolder'");
    target.mButtonAddFolder = Utils.castView(view, R.id.add_folder, "field 'mButtonAddFolder'", Button.class);
    viewAddFolder = view;
    // Butter Knife's debouncing listener ignores a click that follows another one too closely, so
    // a double tap starts only one trip to the health folder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addFolder();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerAddedDocuments = Utils.findRequiredViewAsType(source, R.id.recycler_added_documents, "field 'mRecyclerAddedDocuments'", RecyclerView.class);
    // Looked up only to attach the click handler; a missing view still makes binding fail.
    view = Utils.findRequiredView(source, R.id.confirm_date, "method 'confirmDate'");
    viewConfirmDate = view;
    // The debounce keeps a double tap from building and sending two confirmation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_event, "method 'editEvent'");
    viewEditEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editEvent();
      }
    });
  }

  @Override
  public void unbind() {
    VirtualVisitNewAppointmentFragment target = this.target;
    // Nulling the field right after this check makes any later call throw here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateDetailEvent = null;
    target.mTypeSpeciality = null;
    target.mNameUser = null;
    target.mReasonConsultant = null;
    target.mDividerDocument = null;
    target.mHourDetailEvent = null;
    target.mDoctorName = null;
    target.mDermatologyAdvice = null;
    target.mButtonAddFolder = null;
    target.mProgressBar = null;
    target.mRecyclerAddedDocuments = null;

    // Listeners are removed through the saved views, since the fragment's references were already
    // nulled above.
    viewAddFolder.setOnClickListener(null);
    viewAddFolder = null;
    viewConfirmDate.setOnClickListener(null);
    viewConfirmDate = null;
    viewEditEvent.setOnClickListener(null);
    viewEditEvent = null;
  }
}
