/*
 * Shows one session conclusion as a list row: its description, its percentage on a progress bar
 * and its specialties. setConclusion stores the item and then calls refreshData, which fills the
 * views. A tap opens the conclusion detail screen, but only when an activity is current and the
 * item reports an extended description.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDetailActivity;

public class PrediagnosticViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView nombre;
    public TextView especialidad;
    public ProgressBar prgBar;
    public SessionConclusionVO item;
    public FrameLayout dividerprediagnostico;

    public PrediagnosticViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.nombre = (TextView) this.rootView.findViewById(R.id.txtPrediagnostico);
        this.prgBar = (ProgressBar) this.rootView.findViewById(R.id.progressBar1);
        this.especialidad = (TextView) this.rootView.findViewById(R.id.txtEspecialidad);
        this.dividerprediagnostico = (FrameLayout) this.rootView.findViewById(R.id.divider_prediagnostico);
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickedItem();
            }
        });

    }

    /**
     * Examines the bound item and returns true when either the extended description or its URL is
     * non-null.
     */
    public boolean isConclusionClickable(ConclusionVO item) {
        if (this.item.getDescriptionExtended() != null || this.item.getDescriptionExtendedUrl() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the item's isHasDescriptionExtended flag, not isConclusionClickable, to decide whether
     * the detail screen opens; the item travels as the "conclusion" extra.
     */
    public void onClickedItem() {
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        if (activity != null) {
            if (this.item.isHasDescriptionExtended()) {
                    Intent i = new Intent(activity, MediktorApp.getInstance().getExtendedClass(ConclusionDetailActivity.class));
                    i.putExtra("conclusion", this.item);
                    activity.startActivity(i);
            }
        }
    }

    /**
     * Requires an item to be set already. Specialties are joined with ", " using each element's
     * string form, so ["A", "B"] becomes "A, B"; a null or empty list hides the label.
     */
    public void refreshData() {
        this.nombre.setText(this.item.getDescription());
        this.prgBar.setProgress(item.getPercentage());

        if (item.getSpecialties() == null || item.getSpecialties().size() <= 0) {
            this.especialidad.setVisibility(View.GONE);
        } else {
            String speciality = TextUtils.join(", ", this.item.getSpecialties());
            this.especialidad.setText(speciality);
            this.especialidad.setVisibility(View.VISIBLE);
        }
    }

    public void setConclusion(SessionConclusionVO item) {
        this.item = item;

        refreshData();
    }
}
