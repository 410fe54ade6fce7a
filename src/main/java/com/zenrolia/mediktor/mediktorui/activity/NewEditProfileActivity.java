/*
 * Shows the editable variant of a user profile by reusing ProfileActivity's layout, message
 * handling and title setup. It overrides refreshData to fill the header without the blurred
 * background, choosing the default face from the signed-in user's sex. It overrides setAdapter to
 * supply the edit tab pages. Unlike the parent, its refreshData does not pass the user to the
 * adapter.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.UserEditDataViewPagerAdapter;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

public class NewEditProfileActivity extends ProfileActivity
{
    // Fields
    public UserEditDataViewPagerAdapter adapter;

    @Override
    public void refreshData(ExternUserVO externUserVO)
    {
        this.externUser = externUserVO;

        if(externUser!=null)
        {
            // The old face is cleared first, so if no image source applies the view stays empty
            // instead of showing a stale face.
            ivSpecialistImageFace.setImageDrawable(null);
            UIUtils.setBackground(ivSpecialistProfileImageBlurBack, null);

            // Without a valuation the stars show 3.5; a valuation count of 12 is shown as "(12)"
            // and a missing count as "(0)".
            float rating = 3.5f;
            if(externUser.getValuation()!=null)
            {
                rating = externUser.getValuation().floatValue();
            }
            rbSpecialistValuation.setRating(rating);

            int valuationCount = 0;
            if(externUser.getValuationCount()!=null)
            {
                valuationCount = externUser.getValuationCount().intValue();
            }
            tvSpecialistValuationCount.setText("("+valuationCount+")");

            try
            {

                String url = externUser.getImageFace();
                if(url!=null && !"".equals(url.trim()))
                {
                    Glide.with(this).load(url).into(ivSpecialistImageFace);
                }
                else
                {
                    // The default face follows the app's signed-in user, not the profile shown. A
                    // null sex throws inside the try, which leaves the face cleared.
                    if(MediktorApp.getInstance().getExternUser().getSex().equals(Sex.MALE))
                    {
                        ivSpecialistImageFace.setImageResource(R.drawable.male_profile);
                    }
                    if(MediktorApp.getInstance().getExternUser().getSex().equals(Sex.FEMALE))
                    {
                        ivSpecialistImageFace.setImageResource(R.drawable.female_profile);
                    }
                }
            }
            catch (Exception error)
            {
                error.printStackTrace();
            }


            tvSpecFullName.setText(externUser.getName());

            // Partners also get their specialty description as the toolbar subtitle.
            if(externUser.isPartner())
            {
                setSubtitle(externUser.getSpecialties().getDescription());
            }
        }
    }

    @Override
    public void setAdapter()
    {
        // ProfileActivity.initView calls this before it attaches the tabs, so the tab titles come
        // from this adapter.
        adapter = MediktorApp.getInstance().getNewInstance(UserEditDataViewPagerAdapter.class, getSupportFragmentManager(), externUser);
        vpSpecialistData.setAdapter(adapter);
    }

}
