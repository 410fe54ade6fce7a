/*
 * Lists registered family members one name per row and reports a tapped member through
 * OnFamiliarClickedListener. A row whose name contains the current user's name gets a leading user
 * icon and a trailing arrow, and every other row has its compound drawables cleared. The list,
 * user data and listener are fixed in the constructor.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.List;

public class FamiliarSymptomAdapter extends RecyclerView.Adapter<FamiliarSymptomAdapter.MyViewHolder> {

    public interface OnFamiliarClickedListener {
        void onFamilyClicked(RegisteredFamiliarDataEntity mFamiliar);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextFamiliarName;
        public ConstraintLayout mClFamiliar;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<RegisteredFamiliarDataEntity> mFamiliarList;
    public UserData mUserData;
    public OnFamiliarClickedListener mListener;

    public FamiliarSymptomAdapter(OnFamiliarClickedListener listener, List<RegisteredFamiliarDataEntity> familiarList, UserData userData) {
        mFamiliarList = familiarList;
        mUserData = userData;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_dialog_symptom, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Shows the name and last name separated by one space, and a null part shows as null.
        holder.mTextFamiliarName.setText(String.format("%s %s", mFamiliarList.get(position).getName(), mFamiliarList.get(position).getLastName()));
        // The match is a case-sensitive substring test on first names only. With a user named Ana,
        // a member named Ana María matches but Mariana doesn't. A null member name or a null user
        // name throws here.
        if (mFamiliarList.get(position).getName().contains(mUserData.getName())) {
            holder.mTextFamiliarName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_user_elderly_green, 0, R.drawable.icn_arrow_right, 0);
        } else {
            // Clearing is needed because a recycled holder may still carry the icons of a matched
            // row.
            holder.mTextFamiliarName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The position is captured at bind time and the member is read from the list when the row
        // is tapped.
        holder.mClFamiliar.setOnClickListener(v -> mListener.onFamilyClicked(mFamiliarList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mFamiliarList.size();
    }

}
