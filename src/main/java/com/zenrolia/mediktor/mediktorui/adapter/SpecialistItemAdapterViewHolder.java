/*
 * Binds one specialist into a list row and opens that specialist's detail screen when the row is
 * tapped. The row shows the name, rating and rating count, an avatar, a background image, up to
 * two products and one small view per specialty. The constructor looks up the row's views once and
 * wraps the two product slots in their own holders. setItem rebinds only when a different
 * specialist arrives. reloadData first wipes whatever an earlier, recycled binding left behind and
 * then fills the views from the new item.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.vl.ExternUserProductVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.SpecialistDetailActivity;
import com.zenrolia.mediktor.mediktorui.control.BackgroundView;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.model.RFValueList;

public class SpecialistItemAdapterViewHolder extends RecyclerView.ViewHolder {
    public ExternUserVO item;
    public TextView tvSpecialistValuationMiniCount;
    public RatingBar rbSpecialistValuationMini;
    public TextView text1;
    public ImageView image1;
    public BackgroundView ivSpecialistBackgroundImage;
    public ViewGroup vSpecialtiesContainer;
    public ViewGroup vProductList;
    public View vFirstProductHolder;
    public View vSecondProductHolder;

    public Context context;


    /**
     * Wrap vFirstProductHolder and vSecondProductHolder so that reloadData can hand them a product
     * together with the specialist it belongs to.
     */
    public SpecialistDetailProductViewHolder vhFirstProductHolder;
    public SpecialistDetailProductViewHolder vhSecondProductHolder;

    public SpecialistItemAdapterViewHolder(View v, Context context) {
        super(v);
        this.context = context;

        if (v.getLayerType() != R.layout.item_listview_loadmore) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicked();
                }
            });

            // Views are looked up once per holder and reused on every rebind.
            rbSpecialistValuationMini = (RatingBar) v.findViewById(R.id.rbSpecialistValuationMini);
            tvSpecialistValuationMiniCount = (TextView) v.findViewById(R.id.tvSpecialistValuationMiniCount);
            text1 = (TextView) v.findViewById(R.id.tvSpecialistName);
            image1 = (ImageView) v.findViewById(R.id.ivSpecialistFileImage);
            vSpecialtiesContainer = (ViewGroup) v.findViewById(R.id.vSpecialtiesContainer);
            ivSpecialistBackgroundImage = (BackgroundView) v.findViewById(R.id.ivSpecialistBackgroundImage);
            vProductList = (ViewGroup) v.findViewById(R.id.vProductList);

            vFirstProductHolder = vProductList.findViewById(R.id.vFirstProductHolder);
            vSecondProductHolder = vProductList.findViewById(R.id.vSecondProductHolder);

            vhFirstProductHolder = MediktorApp.getInstance().getNewInstance(SpecialistDetailProductViewHolder.class, vFirstProductHolder);
            vhSecondProductHolder = MediktorApp.getInstance().getNewInstance(SpecialistDetailProductViewHolder.class, vSecondProductHolder);

        }
    }

    /**
     * Starts the detail activity from MediktorApp's current activity, not from the row's own
     * context, and does nothing when there is no current activity. The detail class is resolved
     * through getExtendedClass, and the specialist's id travels in the "externUserId" extra. It
     * relies on setItem having been called, since item is read here.
     */
    public void onClicked() {
        Activity a = MediktorApp.getInstance().getCurrentActivity();
        if (a != null) {
            Intent i = new Intent(a, MediktorApp.getInstance().getExtendedClass(SpecialistDetailActivity.class));

            Bundle b = new Bundle();
            b.putString("externUserId", item.getExternUserId());
            i.putExtras(b);
            a.startActivity(i);
        }
    }

    public ExternUserVO getItem() {
        return item;
    }

    /**
     * A null specialist is ignored and the previous binding stays on screen. An equal specialist
     * is skipped so that images are not reloaded on every bind.
     */
    public void setItem(ExternUserVO externUserVO) {
        if (externUserVO != null) {
            if (!externUserVO.equals(this.item)) {
                this.item = externUserVO;
                reloadData();
            }
        }
    }

    /**
     * Clears first because holders are recycled. Glide.clear cancels any pending load, so an
     * earlier specialist's photo cannot land on this row. removeAllViews stops specialty views
     * from piling up across binds.
     */
    public void reloadData() {
        text1.setText(null);
        image1.setImageDrawable(null);
        Glide.clear(image1);
        vSpecialtiesContainer.removeAllViews();
        ivSpecialistBackgroundImage.setBackgroundBitmap(null);
        ivSpecialistBackgroundImage.invalidate();

        if (item != null) {
            ExternUserProductVL externUserProducts = item.getExternUserProducts();
            if (externUserProducts != null) {
                // Only visible products that are active for this specialist are kept, then sorted
                // by price. The first two after sorting fill the two slots and any others are not
                // shown.
                externUserProducts = externUserProducts.filterByVisible()
                        .filterByActiveWith(item);
                externUserProducts.sortByPrice();
            }
            // With no product left after filtering, both slots are hidden. With exactly one, only
            // the second slot is hidden.
            if (externUserProducts != null && externUserProducts.size() != 0) {
                if (externUserProducts.size() == 1) {
                    MediktorApp.getInstance().getCurrentActivity();
                    vhFirstProductHolder.setExternUserProductFromExternUser(externUserProducts.get(0), item, null);
                    vFirstProductHolder.setVisibility(View.VISIBLE);
                    vSecondProductHolder.setVisibility(View.GONE);
                } else if (externUserProducts.size() > 1) {
                    MediktorApp.getInstance().getCurrentActivity();
                    vhFirstProductHolder.setExternUserProductFromExternUser(externUserProducts.get(0), item, null);
                    vhSecondProductHolder.setExternUserProductFromExternUser(externUserProducts.get(1), item, null);
                    vFirstProductHolder.setVisibility(View.VISIBLE);
                    vSecondProductHolder.setVisibility(View.VISIBLE);
                }
            } else {
                vFirstProductHolder.setVisibility(View.GONE);
                vSecondProductHolder.setVisibility(View.GONE);
            }


            text1.setText(item.getFullName());
            // A missing valuation shows as 0 stars and a missing count as "(0)".
            float valuation = 0;
            if (item.getValuation() != null) {
                valuation = item.getValuation().floatValue();
            }
            rbSpecialistValuationMini.setRating(valuation);
            int valuationCount = 0;
            if (item.getValuationCount() != null) {
                valuationCount = item.getValuationCount().intValue();
            }

            tvSpecialistValuationMiniCount.setText("(" + valuationCount + ")");

            try {
                // A blank image URL counts as missing. The avatar then falls back to a silhouette
                // chosen by sex, and with no sex either it stays empty after the clear above.
                if (item.getImage() != null && !"".equals(item.getImage().trim())) {
                    Glide.with(context).load(item.getImage()).into(image1);
                } else if (item.getSex() != null) {
                    if (item.getSex() == Sex.FEMALE)
                        image1.setImageResource(R.drawable.silueta_female);
                    else
                        image1.setImageResource(R.drawable.silueta_male);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Kept in its own try so that a failure on the avatar does not skip the background,
            // and the reverse.
            try {
                if (item.getImageBack() != null && !"".equals(item.getImageBack().trim())) {
                    UIUtils.remoteImageInViewBack(context, item.getImageBack(), ivSpecialistBackgroundImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RFValueList<SpecialtyVO, ?> specialtyList = item.getSpecialties();
            if (specialtyList != null) {
                Context appContext = MediktorApp.getInstance().getAppContext();
                LayoutInflater inflater = LayoutInflater.from(appContext);
                // Each specialty gets a freshly inflated view holding its name and, when its image
                // URL is not blank, an image loaded through Glide with the application context.
                // The view is then appended to vSpecialtiesContainer.
                for (SpecialtyVO specialtyVO : specialtyList) {
                    ViewGroup viewgroup = (ViewGroup) inflater.inflate(R.layout.list_item_specialty_mini, null, false);
                    TextView tvSpecialtyTitle = (TextView) viewgroup.findViewById(R.id.tvSpecialtyTitle);
                    ImageView ivSpecialty = (ImageView) viewgroup.findViewById(R.id.ivSpecialty);
                    tvSpecialtyTitle.setText(specialtyVO.getName());
                    try {
                        String remoteImgUri = specialtyVO.getImage();
                        if (remoteImgUri != null && !"".equals(remoteImgUri.trim())) {
                            Glide.with(appContext).load(remoteImgUri).into(ivSpecialty);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    vSpecialtiesContainer.addView(viewgroup);
                }
            }
        }
    }
}
