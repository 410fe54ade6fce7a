/*
 * Binds one specialty card of the main list: the name, a line saying how many specialists are
 * connected, a background colour and a centre-cropped section image. The click listener is
 * attached once in the constructor and reads the specialtyVO field at tap time, so it acts on
 * whatever updateData stored last. A tap opens SingleSectionActivity with the specialty id as
 * "sectionID".
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.SingleSectionActivity;

/** The actual viewholders for each sections of the main list */
public class SpecialtyHomeViewHolder extends RecyclerView.ViewHolder {

    public TextView tvName;
    public TextView tvDescription;
    public ImageView backgroundImage;
    public RelativeLayout mainLayout;

    /**
     * Set by updateData and read by the click listener; when it is null, a tap does nothing.
     */
    public SpecialtyVO specialtyVO;

    public Context context;

    public static final int CELL_HEIGHT = 200;

    public SpecialtyHomeViewHolder(View view, Context context) {
        super(view);

        this.context = context;
        this.mainLayout = (RelativeLayout) view.findViewById(R.id.lyMainHomeSection);
        this.tvName = (TextView) view.findViewById(R.id.tvNameHomeSection);
        this.tvDescription = (TextView) view.findViewById(R.id.tvDescriptionHomeSection);
        this.backgroundImage = (ImageView) view.findViewById(R.id.backgroundImage);


        this.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Activity activity = MediktorApp.getInstance().getCurrentActivity();

                // Needs both a current activity and bound data; after updateData(null), taps are
                // ignored.
                if (activity != null && specialtyVO != null) {
                    Intent specialtyPage = new Intent(activity, MediktorApp.getInstance().getExtendedClass(SingleSectionActivity.class));
                    // The id is read back from the BO's record for this specialty, not taken
                    // directly from the bound item.
                    specialtyPage.putExtra("sectionID", MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(specialtyVO.getSpecialtyId()).getSpecialtyId());
                    activity.startActivity(specialtyPage);
                }
            }
        });
    }

    public void updateData(SpecialtyVO item) {
        this.specialtyVO = item;

        // A null item is still stored, so clicks stop working, but the views keep the previous
        // text and image.
        if (this.specialtyVO != null) {

            this.tvName.setText(this.specialtyVO.getName());

            // A count of 1 gives "1 " plus the singular text. A count of 0 or below falls to the
            // next branch and shows the no-one-connected text alone. A count of 2 or more, for
            // example 3, gives "3 " plus the plural text.
            if(this.specialtyVO.getActiveExternUserCount() == 1) {
                this.tvDescription.setText(this.specialtyVO.getActiveExternUserCount() + " "
                        + Utils.getText("texto_consulta_especialista_conectado"));
            } else if(this.specialtyVO.getActiveExternUserCount() <= 1){
                this.tvDescription.setText(Utils.getText("texto_consulta_especialista_ningun_conectado"));
            } else {
                this.tvDescription.setText(this.specialtyVO.getActiveExternUserCount() + " "
                        + Utils.getText("texto_consulta_especialistas_conectados"));
            }

            Resources resources = MediktorApp.getInstance().getAppContext().getResources();
            // Set on every bind, so a recycled card always starts from the same colour under its
            // image.
            this.mainLayout.setBackgroundColor(resources.getColor(R.color.GR2));

            // CLEAR OLD IMAGE
            Glide.clear(this.backgroundImage);
            // Clearing both the Glide request and the drawable keeps the previous card's image
            // from showing while the new one loads.
            this.backgroundImage.setImageDrawable(null);

            // LOAD SPECIALTY NEW IMAGE
            DrawableRequestBuilder builder = Glide.with(this.context).load(this.specialtyVO.getImageSection());
            // centerCrop fills the ImageView and crops whatever does not fit.
            builder.centerCrop();
            builder.into(this.backgroundImage);

        }
    }
}
