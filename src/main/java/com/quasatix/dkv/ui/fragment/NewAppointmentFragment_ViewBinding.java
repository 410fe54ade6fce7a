/*
 * Binds NewAppointmentFragment to its layout. The constructor looks up each required view by id
 * inside source, casts it and stores it in the fragment's public fields. It also attaches
 * debounced click listeners that route taps on the user, date, hour and add-event views to
 * getFamily, dateClicked, hourClicked and onCreateEvent. The four clickable views are kept in
 * fields so unbind can detach their listeners, and unbind nulls every bound fragment field.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public class NewAppointmentFragment_ViewBinding implements Unbinder {
    public NewAppointmentFragment target;

    public View userView;

    public View dateView;

    public View hourView;

    public View addEventView;

    public NewAppointmentFragment_ViewBinding(final NewAppointmentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method when the id is absent,
        // so the layout must contain every id used here.
        view = Utils.findRequiredView(source, R.id.user, "field 'mUserName' and method 'getFamily'");
        target.mUserName = Utils.castView(view, R.id.user, "field 'mUserName'", EditText.class);
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getFamily();
            }
        });
        target.mTypeEvent = Utils.findRequiredViewAsType(source, R.id.et_especial, "field 'mTypeEvent'", EditText.class);
        target.mNameDoctor = Utils.findRequiredViewAsType(source, R.id.name_doctor, "field 'mNameDoctor'", EditText.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", EditText.class);
        view = Utils.findRequiredView(source, R.id.date, "field 'mDate' and method 'dateClicked'");
        target.mDate = Utils.castView(view, R.id.date, "field 'mDate'", CustomSelectTextView.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.dateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.hour, "field 'mHour' and method 'hourClicked'");
        target.mHour = Utils.castView(view, R.id.hour, "field 'mHour'", CustomSelectTextView.class);
        hourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.hourClicked();
            }
        });
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", EditText.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBarNewDate, "field 'mProgressBar'", ProgressBar.class);
        // The add-event view is looked up only for its click listener and is not stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.add_event, "method 'onCreateEvent'");
        addEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCreateEvent();
            }
        });
    }

    @Override
    public void unbind() {
        NewAppointmentFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserName = null;
        target.mTypeEvent = null;
        target.mNameDoctor = null;
        target.mLocation = null;
        target.mDate = null;
        target.mHour = null;
        target.mDescription = null;
        target.mProgressBar = null;

        userView.setOnClickListener(null);
        userView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        hourView.setOnClickListener(null);
        hourView = null;
        addEventView.setOnClickListener(null);
        addEventView = null;
    }
}
