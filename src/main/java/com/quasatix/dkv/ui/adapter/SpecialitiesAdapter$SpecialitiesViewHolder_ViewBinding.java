/*
 * Binds and unbinds the two text views of a speciality row for ButterKnife. The constructor looks
 * up each view by id in the row view and stores it on the holder, and unbind clears both fields.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class SpecialitiesAdapter$SpecialitiesViewHolder_ViewBinding implements Unbinder {
    public SpecialitiesAdapter.SpecialitiesViewHolder target;

    public SpecialitiesAdapter$SpecialitiesViewHolder_ViewBinding(SpecialitiesAdapter.SpecialitiesViewHolder target,
                                                                  View source) {
        this.target = target;

        // findRequiredViewAsType fails when the view is missing or is not a TextView, and the
        // quoted field name appears in that error.
        target.mNameSpeciality = Utils.findRequiredViewAsType(source, R.id.name_speciality, "field 'mNameSpeciality'",
                TextView.class);
        target.mGetAppointment = Utils.findRequiredViewAsType(source, R.id.get_appointment, "field 'mGetAppointment'",
                TextView.class);
    }

    @Override
    public void unbind() {
        SpecialitiesAdapter.SpecialitiesViewHolder target = this.target;
        // A second unbind call throws, since the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameSpeciality = null;
        target.mGetAppointment = null;
    }
}
