/*
 * Lists registered family members with their full name, relation text, and the same age marker as
 * FamiliarAdapter, with relation names resolved through the application object. The whole row is
 * clickable: a tap passes the member to EditFamiliarAdapterListener.onEditFamiliar and then sends
 * an analytics event. The list comes from the constructor and is kept by reference, so
 * getItemCount throws if it is null.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.general.utils.DateUtils;
import com.quasatix.dkv.general.utils.FamilyUtil;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.listener.EditFamiliarAdapterListener;

import java.util.List;

public class FamiliarRegisteredAdapter extends RecyclerView.Adapter<FamiliarRegisteredAdapter.MyViewHolder> {

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvKindred;
        public ImageView ivOlderUser;
        public ConstraintLayout constraintLayout;

        public MyViewHolder(View view) {
            super(view);
            this.tvName = view.findViewById(R.id.fragment_personaldata_user_hint_name);
            this.tvKindred = view.findViewById(R.id.tv_kindred);
            this.ivOlderUser = view.findViewById(R.id.iv_older_user);
            this.constraintLayout = view.findViewById(R.id.constraintlayout);
        }
    }

    public List<RegisteredFamiliarDataEntity> registeredFamiliars;
    public EditFamiliarAdapterListener familyAdapterListener;
    public DkvApp mApplication;

    public FamiliarRegisteredAdapter(List<RegisteredFamiliarDataEntity> list, EditFamiliarAdapterListener familyAdapterListener, DkvApp application) {
        this.registeredFamiliars = list;
        this.familyAdapterListener = familyAdapterListener;
        this.mApplication = application;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.familiar_registered_adapter_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String name = registeredFamiliars.get(position).getName();
        String lastName = registeredFamiliars.get(position).getLastName();
        Integer kindred = registeredFamiliars.get(position).getKindred();

        // Plain concatenation, so a null name or last name shows up as the text null.
        holder.tvName.setText(name + " " + lastName);
        // The application object serves as the Context for resolving the relation text.
        holder.tvKindred.setText(FamilyUtil.getRelationName(mApplication, kindred));
        isUserElderly(registeredFamiliars.get(position).getBirthDate(), holder.ivOlderUser);
        // The listener runs before the analytics call, so if onEditFamiliar throws, no event is
        // sent.
        holder.constraintLayout.setOnClickListener(v -> {
            familyAdapterListener.onEditFamiliar(registeredFamiliars.get(position));
            Utils.sendAnalyticsEvent(mApplication, "Familiares", "Familiar registrado", "click", "/relatives", "relatives_edit_click");
        });
    }

    /**
     * Shows the marker when the member passes the age check and hides it otherwise.
     */
    private void isUserElderly(String birthDate, ImageView ivOlderUser) {
        // Both branches set visibility, so a recycled holder drops the previous row's marker.
        if (DateUtils.isAge17(birthDate)) {
            ivOlderUser.setVisibility(View.VISIBLE);
        } else {
            ivOlderUser.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return registeredFamiliars.size();
    }

}
