/*
 * Shows medical chart entries as doctor rows in a RecyclerView. setDoctorList stores the entries
 * and refreshes the list. onBindViewHolder works out each row's title, clinic text, address and
 * the set of appointment controls from its entry, and uses userData for one access check. Taps on
 * a row's buttons reach the holder's methods through its view binding, and each passes the
 * holder's adapter position to one listener kept in a static field shared by every instance.
 * setDoctorList is expected to run before the RecyclerView first asks for the item count.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.MedicalChartDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.custom_view.CustomTextView;

public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.CustomViewHolder> {

    public MedicalChartListDataEntity mDoctorDataEntities;
    /**
     * Static, so the listener set last on any instance is the one every holder calls.
     */
    public static DoctorInfoOptionsListener mListener;
    /**
     * Read only by the access check that decides whether the request-appointment block shows;
     * setting it does not refresh the rows.
     */
    public UserData userData;

    public void setDoctorList(MedicalChartListDataEntity mDoctorDataEntities) {
        this.mDoctorDataEntities = mDoctorDataEntities;
        // Full refresh: every visible row is rebound from the new entries.
        notifyDataSetChanged();
    }

    public void setDoctorInfoOptionsListener(DoctorInfoOptionsListener listener) {
        mListener = listener;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params are built from it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_list_row, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // An empty or unset list leaves the holder as it is.
        if (mDoctorDataEntities != null && !mDoctorDataEntities.getMedicalChartDataEntities().isEmpty()) {
            MedicalChartDataEntity medicalChartDataEntity = mDoctorDataEntities.getMedicalChartDataEntities().get(position);

            // Fallback title from resources, kept only when both the professional's name and the
            // health centre's name are empty.
            String doctorName = holder.mTvDoctorName.getContext().getString(R.string.fragment_online_appointments_search_results_no_doctor);

            // Title order is professional name, then centre name, then the fallback. E.g. an empty
            // professional name with centre "Clinica Sur" gives the title "Clinica Sur".
            if(!medicalChartDataEntity.getProfessional().getNameSurname().isEmpty()) {
                doctorName = medicalChartDataEntity.getProfessional().getNameSurname();
            } else if(!medicalChartDataEntity.getHealthCenter().getName().isEmpty()) {
                doctorName = medicalChartDataEntity.getHealthCenter().getName();
            }

            holder.mTvDoctorName.setText(doctorName);

            // The test runs on the resolved title, so a centre name used as the title can also
            // hide the content view.
            if (doctorName.contains("Servicio Virtual")) {
                // Both branches set visibility because holders are recycled, and a row hidden for
                // one entry must show again for the next.
                holder.content.setVisibility(View.GONE);
            } else {
                holder.content.setVisibility(View.VISIBLE);
            }

            String clinicName = medicalChartDataEntity.getHealthCenter().getName();
            if (clinicName.equals("")) {
                holder.mTvClinicName.setVisibility(View.GONE);
            } else {
                holder.mTvClinicName.setVisibility(View.VISIBLE);
                holder.mTvClinicName.setText(medicalChartDataEntity.getHealthCenter().getName());
            }

            // Type plus a space only when type is non-empty, then the name, then ", number" and ",
            // rest" each only when non-empty. E.g. type "Calle", name "Mayor", number "5", rest ""
            // gives "Calle Mayor, 5".
            String clinicAddress = ((medicalChartDataEntity.getHealthCenter().getAddressType().equals("")) ? "" : medicalChartDataEntity.getHealthCenter().getAddressType() + " ") +
                    medicalChartDataEntity.getHealthCenter().getAddressName() +
                    ((medicalChartDataEntity.getHealthCenter().getAddressNumber1().equals("")) ? "" : ", " + medicalChartDataEntity.getHealthCenter().getAddressNumber1()) +
                    ((medicalChartDataEntity.getHealthCenter().getAddressRest().equals("")) ? "" : ", " + medicalChartDataEntity.getHealthCenter().getAddressRest());

            holder.mTvClinicAddress.setText(clinicAddress);
            holder.mTvDoctorTelephone.setText(medicalChartDataEntity.getHealthCenter().getPhone1());

            // Entries without online appointment show the diary button, and the request block only
            // when the CITACALL check passes; online ones show only the appointment block.
            if (!medicalChartDataEntity.getOnlineAppointment()) {
                holder.mLyDoctorRequestAppointment.setVisibility(Utils.hasFullAccess(userData, "CITACALL") ? View.VISIBLE : View.GONE);
                holder.mLyDoctorAppointment.setVisibility(View.GONE);
                holder.tvMyDiary.setVisibility(View.VISIBLE);
            } else {
                holder.mLyDoctorAppointment.setVisibility(View.VISIBLE);
                holder.mLyDoctorRequestAppointment.setVisibility(View.GONE);
                holder.tvMyDiary.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDoctorDataEntities.getMedicalChartDataEntities().size();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView mTvDoctorName;
        public TextView mTvClinicName;
        public TextView mTvClinicAddress;
        public TextView mTvDoctorTelephone;
        public View mLyDoctorAppointment;
        public View mLyDoctorRequestAppointment;
        public View content;
        public TextView tvMyDiary;

        /**
         * ButterKnife.bind looks up the binding class for this holder and runs its constructor,
         * which fills the fields and wires the click handlers.
         */
        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onShowMapClicked() {
            // getAdapterPosition returns RecyclerView.NO_POSITION when the row is not tied to an
            // adapter position, and that value is passed on as is.
            mListener.onShowMapClicked(getAdapterPosition());
        }

        public void onShowDialerClicked() {
            mListener.onShowDialerClicked(getAdapterPosition());
        }

        public void onRequestAppointment() {
            mListener.onRequestAppointment(getAdapterPosition());
        }

        public void onStartOnlineAppointment() {
            mListener.onStartOnlineAppointment(getAdapterPosition());
        }

        public void onAddAppointmentMyDiary() {
            mListener.onAddAppointmentMyDiary(getAdapterPosition());
        }
    }

    /**
     * Each callback receives the row's adapter position, which indexes the chart entries given to
     * setDoctorList.
     */
    public interface DoctorInfoOptionsListener {
        void onShowMapClicked(int position);
        void onShowDialerClicked(int position);
        void onRequestAppointment(int position);
        void onStartOnlineAppointment(int position);
        void onAddAppointmentMyDiary(int position);
    }
}
