/*
 * Shows one user profile as a list row: name, age, sex label and avatar, plus a "+n" count of
 * extra profile information. setExternUser stores the profile and fills the views, and onClick
 * uses that stored profile to open the profile editor.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.NewEditProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilesItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View rootView;
    public TextView tvname;
    public TextView tvSex;
    public TextView tvAge;
    public TextView tvInfo;
    public CircleImageView ivImage;
    public FrameLayout divider;
    public RelativeLayout rl_sex;
    public RelativeLayout rl_age;
    public RelativeLayout rl_info;
    public RelativeLayout rl_complete;

    public ExternUserVO currentItem;

    public ProfilesItemViewHolder(View v) {
        super(v);
        this.rootView = v;

        this.rl_complete = (RelativeLayout) this.rootView.findViewById(R.id.rl_complete_card);
        this.rl_age = (RelativeLayout) this.rootView.findViewById(R.id.rvAge);
        this.rl_info = (RelativeLayout) this.rootView.findViewById(R.id.rvInfo);
        this.rl_sex = (RelativeLayout) this.rootView.findViewById(R.id.rvSex);
        this.tvname = (TextView) this.rootView.findViewById(R.id.tvName);
        this.tvSex = (TextView) this.rootView.findViewById(R.id.tvSex);
        this.tvAge = (TextView) this.rootView.findViewById(R.id.tvAge);
        this.tvInfo = (TextView) this.rootView.findViewById(R.id.tvInfo);
        this.divider = (FrameLayout) this.rootView.findViewById(R.id.divider);
        this.ivImage = (CircleImageView) this.rootView.findViewById(R.id.ivMainImage);

        this.rootView.setOnClickListener(this);
    }

    /**
     * Works only for authenticated users. The editor gets the tapped profile's id and is started
     * from the current activity.
     */
    private void goToProfile(ExternUserVO externUser) {
        if(MediktorApp.getInstance().isAuthenticatedUser()) {
            Intent i = new Intent(MediktorApp.getInstance().getCurrentActivity(), MediktorApp.getInstance().getExtendedClass(NewEditProfileActivity.class));
            i.putExtra("externUserId", externUser.getExternUserId());
            MediktorApp.getInstance().getCurrentActivity().startActivity(i);
        }
    }

    @Override
    public void onClick(View view) {
        goToProfile(this.currentItem);
    }

    /**
     * Needs a non-null sex, since equals is called on it. Only MALE and FEMALE set the label and
     * drawable; any other value leaves them as they were.
     */
    public void setExternUser(ExternUserVO relation) {
        this.currentItem = relation;
        this.tvname.setText(this.currentItem.getName());
        this.rl_age.setVisibility(View.VISIBLE);
        this.tvAge.setText(this.currentItem.getAgeStr());

        if(this.currentItem.getSex().equals(Sex.MALE)) {
            this.tvSex.setText(Utils.getText("hombre"));
            this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.male));
        } else {
            if(this.currentItem.getSex().equals(Sex.FEMALE)) {
                this.tvSex.setText(Utils.getText("mujer"));
                this.ivImage.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(), R.drawable.female));
            }
        }

        // Counts the static answers and similarity variants together, so 2 answers and 3 variants
        // give "+5"; a total of 0 hides the info block.
        int nInfoValue = 0;
        if(currentItem.getStaticAnswers() != null && currentItem.getStaticAnswers().size() > 0) {
            nInfoValue += currentItem.getStaticAnswers().size();
        }
        if(currentItem.getSimilarityVariantList() != null && currentItem.getSimilarityVariantList().size() > 0) {
            nInfoValue += currentItem.getSimilarityVariantList().size();
        }

        if(nInfoValue > 0) {
            String sValue = "+" + String.valueOf(nInfoValue);
            this.tvInfo.setText(sValue);
            this.rl_info.setVisibility(View.VISIBLE);
        } else {
            this.rl_info.setVisibility(View.GONE);
        }
    }
}
