/*
 * Lists family members, with each row showing the full name, the relation text from FamilyUtil, a
 * masked policy number, and a marker whose visibility follows DateUtils.isAge17. The list and
 * listener are fixed in the constructor. The list is kept by reference, so the caller's later
 * changes appear after a notify. Tapping a row's add icon passes that member to
 * FamilyAdapterListener.onAddFamiliar.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.FamilyUtil;
import com.quasatix.dkv.ui.listener.FamilyAdapterListener;

import java.util.List;

public class FamiliarAdapter extends RecyclerView.Adapter<FamiliarAdapter.MyViewHolder> {

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvKindred;
        public ImageView ivAdd;
        public ImageView ivOlderUser;
        public TextView tvPolicy;

        public MyViewHolder(View view) {
            super(view);
            this.tvName = view.findViewById(R.id.fragment_personaldata_user_hint_name);
            this.tvKindred = view.findViewById(R.id.tv_kindred);
            this.ivAdd = view.findViewById(R.id.iv_add);
            this.ivOlderUser = view.findViewById(R.id.iv_older_user);
            this.tvPolicy = view.findViewById(R.id.tv_policy);
        }
    }

    public List<FamiliarDataEntity> familiarList;
    public FamilyAdapterListener familyAdapterListener;
    public Context context;

    public FamiliarAdapter(Context context, List<FamiliarDataEntity> familiarList, FamilyAdapterListener familyAdapterListener) {
        this.familiarList = familiarList;
        this.familyAdapterListener = familyAdapterListener;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.familiar_adapter_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String name = familiarList.get(position).getName();
        String lastName = familiarList.get(position).getLastName();
        Integer kindred = familiarList.get(position).getKindred();

        // Plain concatenation, so a null name or last name shows up as the text null.
        holder.tvName.setText(name + " " + lastName);
        holder.tvKindred.setText(FamilyUtil.getRelationName(context, kindred));
        // Visibility is set in both branches on every bind, so a recycled holder never keeps
        // another member's marker.
        isUserElderly(familiarList.get(position).getBirthDate(), holder.ivOlderUser);
        // The lambda keeps the bind-time position and reads the member from the list when the icon
        // is tapped.
        holder.ivAdd.setOnClickListener(v -> familyAdapterListener.onAddFamiliar(familiarList.get(position)));
        holder.tvPolicy.setText(getPolicy(familiarList.get(position).getPolicy()));
    }

    // Masks the policy number, showing only its last five characters
    private String getPolicy(String policy) {
        // The policy must have at least five characters: a shorter one makes substring throw, and
        // a null one throws a NullPointerException. For 123456789 the text is (Póliza:
        // *****56789).
        return "(P\u00f3liza: *****" + policy.substring(policy.length() - 5) + ")";
    }

    /**
     * Shows the marker when DateUtils.isAge17 is true and hides it otherwise.
     */
    private void isUserElderly(String birthDate, ImageView ivOlderUser) {
        if (DateUtils.isAge17(birthDate)) {
            ivOlderUser.setVisibility(View.VISIBLE);
        } else {
            ivOlderUser.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return familiarList.size();
    }

}
