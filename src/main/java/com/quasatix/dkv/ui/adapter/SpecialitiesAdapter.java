/*
 * Lists medical specialities in a RecyclerView, each row showing a name and an appointment view.
 * Tapping the appointment view reports the row position and its speciality to a listener. The list
 * and listener come from setSpecialitiesData rather than a constructor. That call must happen
 * before the adapter is counted, since getItemCount reads the list directly.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;

import java.util.List;

public class SpecialitiesAdapter extends RecyclerView.Adapter<SpecialitiesAdapter.SpecialitiesViewHolder>    {
    public Context mContext;
    public List<MedicalChartListResponse.Speciality> mSpecialities;
    public SpecialityOptionListener mListener;

    public class SpecialitiesViewHolder extends RecyclerView.ViewHolder {
        public TextView mNameSpeciality;
        public TextView mGetAppointment;

        public SpecialitiesViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills mNameSpeciality and mGetAppointment by id here, and the returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mSpecialities.size();
    }

    @Override
    public void onBindViewHolder(SpecialitiesViewHolder holder,
                                 int position) {
        holder.mNameSpeciality.setText(mSpecialities.get(position).getName());
        // Only the appointment view is clickable, not the whole row. The speciality passed on is
        // read from the list at click time for the captured position.
        holder.mGetAppointment.setOnClickListener(view -> mListener.onOptionSpecialityClicked(position, mSpecialities.get(position)));
    }

    @Override
    public SpecialitiesViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rv_specialities, parent, false);
        // Holds the context of the most recently inflated row.
        mContext = view.getContext();
        return new SpecialitiesViewHolder(view);
    }

    public void setSpecialitiesData(List<MedicalChartListResponse.Speciality> specialitiesData,
                                    SpecialityOptionListener specialityOptionListener){
        // Swaps the list reference without notifying the adapter, so a caller that replaces data
        // after attachment must trigger the refresh itself.
        mSpecialities = specialitiesData;
        mListener = specialityOptionListener;
    }

    public interface SpecialityOptionListener{
        void onOptionSpecialityClicked(int position, MedicalChartListResponse.Speciality speciality);
    }
}
