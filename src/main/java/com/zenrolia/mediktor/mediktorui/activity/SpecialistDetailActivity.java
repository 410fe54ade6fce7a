/*
 * Shows one specialist's profile: photo with a blurred backdrop, star rating and count, name,
 * overlapping specialty icons, and a tabbed ViewPager of details. initView reads the intent
 * extras, and closes the screen when the user id is missing, before building the adapter.
 * updateData renders the cached user at once and then asks ExternUserBO for a fresh copy. While
 * the screen is resumed, processMessage takes matching bus messages, replaces the shared
 * externUser field and calls refreshData again.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListRequest;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListResponse;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.SpecialistDataViewPagerAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

public class SpecialistDetailActivity extends GenericActivity{

    /**
     * Intent extra key for the id of the user to show; without it the activity finishes during
     * initView.
     */
    public static final String INTENT_PARAM_USERID = "externUserId";
    /**
     * Intent extra key passed to the adapter and used to decide whether product messages reach it.
     */
    public static final String INTENT_PARAM_EDITABLE = "editable";

    public View vTabsContainer;
    public TabLayout tlSpecialistTabs;
    public ImageView ivSpecialistImageFace;
    public View ivSpecialistProfileImageBlurBack;
    public LinearLayout vSpecialtiesContainer;

    public RatingBar rbSpecialistValuation;
    public TextView tvSpecialistValuationCount;

    public TextView tvSpecFullName;

    public ViewPager vpSpecialistData;

    /**
     * User currently rendered; it stays null until updateData or a matching bus message sets it,
     * and refreshData draws nothing while it is null.
     */
    public ExternUserVO externUser;
    public String externUserId;
    public boolean editable = true;
    public SpecialistDataViewPagerAdapter adapter;
    /**
     * Relation between the shown user and the logged-in user, filled only when an
     * ExternUserListResponse arrives in processMessage.
     */
    public ExternUserExternUserVO relation;

    /**
     * Set from the "products" extra; when true the pager opens on its second page.
     */
    public boolean products = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState){
        setContentView(R.layout.layout_specialist_detail);

        this.initToolbar();

        vTabsContainer = findViewById(R.id.vTabsContainer);

        tlSpecialistTabs = (TabLayout)findViewById(R.id.tlSpecialistTabs);

        ivSpecialistImageFace = (ImageView)findViewById(R.id.ivSpecialistImageFace);
        ivSpecialistProfileImageBlurBack = findViewById(R.id.ivSpecialistProfileImageBlurBack);
        vSpecialtiesContainer = (LinearLayout)findViewById(R.id.vSpecialtiesContainer);
        rbSpecialistValuation = (RatingBar)findViewById(R.id.rbSpecialistValuation);
        tvSpecialistValuationCount = (TextView)findViewById(R.id.tvSpecialistValuationCount);

        tvSpecFullName = (TextView)findViewById(R.id.tvSpecFullName);

        vpSpecialistData = (ViewPager) findViewById(R.id.vpSpecialistData);

        // The expanded toolbar title is made transparent because the large header shows the name
        // in tvSpecFullName instead.
        ctlCollapseToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.transparent));
        ctlCollapseToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, android.R.color.white));

        Bundle extras = getIntent().getExtras();

        // The screen cannot work without an id, so both a null bundle and a missing id end the
        // activity before any adapter is built.
        if (extras != null){
            externUserId = extras.getString(INTENT_PARAM_USERID);
            if (externUserId == null) {
                this.finish();
                return;
            }
            // Bundle.getBoolean returns false when the extra is absent, so callers must pass true
            // explicitly to get an editable view.
            editable = extras.getBoolean(INTENT_PARAM_EDITABLE);
            String prods = extras.getString("products");
            // Only the exact string "yes" turns this on; any other value or no value leaves the
            // first page selected.
            if (prods != null && prods.equals("yes")) products = true;
        } else {
            this.finish();
            return;
        }

        // The adapter is built through getNewInstance from the parameter types and an argument
        // array in the same order; a change to the adapter constructor must update both arrays.
        // refreshData later hands it the current user through setExternUser.
        adapter = MediktorApp.getInstance().getNewInstance(
                SpecialistDataViewPagerAdapter.class, new Class[]{FragmentManager.class, ExternUserVO.class, boolean.class},
                new Object[]{this.getSupportFragmentManager(), externUser, editable});
        vpSpecialistData.setAdapter(adapter);
        // Creates one tab for each adapter page, using the adapter's page titles.
        tlSpecialistTabs.setupWithViewPager(vpSpecialistData);

        // Jumps to page index 1 without the scroll animation, so the product page is the first one
        // the user sees.
        if (products) vpSpecialistData.setCurrentItem(1, false);

    }

    @Override
    public void updateData() {
        // The cached copy is rendered first so the header is filled before the request below is
        // answered; its ExternUserVO reply is picked up by processMessage.
        externUser = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(externUserId);
        refreshData();
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserById(externUserId);
        super.updateData();
    }

    /**
     * Builds a list request from the shown user (source) to the logged-in username (destination),
     * wraps it in a response that has this activity as subscriber, and hands it to ExternUserBO;
     * the result reaches processMessage and is stored in relation.
     */
    private void getExternUserRelation() {
        ExternUserListResponse externUserListResponse = new ExternUserListResponse();
        ExternUserListRequest externUserListRequest = new ExternUserListRequest();
        externUserListRequest.setSourceExternUserId(externUserId);
        externUserListRequest.setDestinationExternUserUsername(MediktorApp.getInstance().getExternUser().getUsername());
        externUserListResponse.setRequest(externUserListRequest);
        externUserListResponse.addSubscriber(this);
        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserRelation(externUserListResponse);
    }

    public ExternUserExternUserVO getRelation() {
        return relation;
    }

    @Override
    public void onResume() {
        // Subscriptions are added on every resume and all of them are dropped in onPause, so
        // updates that arrive while paused are not applied to the views.
        MediktorApp.getInstance().TrackPage("/PhysicianDetail");
        RFMessage.addSubscriberForClass(ExternUserVO.class, this);
        RFMessage.addSubscriberForClass(ExternUserProductVO.class, this);
        super.onResume();
    }

    @Override
    public void onPause() {
        RFMessageBus.getInstance().unsubscribeAll(this);
        super.onPause();
    }

    @Override
    public void processMessage(RFMessageNotifyParams rfMessageNotifyParams, RFMessage rfMessage) {
        super.processMessage(rfMessageNotifyParams, rfMessage);
        boolean isPublicUserVo = rfMessage instanceof ExternUserVO;
        // Messages that carry an error are ignored entirely, so the last good data stays on
        // screen.
        if (!rfMessage.hasError()) {
            if (isPublicUserVo){
                ExternUserVO receivedVO = (ExternUserVO)rfMessage;
                // The bus can carry other users' records, so only a record with the id shown here
                // replaces externUser and triggers a redraw.
                if (receivedVO.getExternUserId().equals(externUserId)){
                    externUser = receivedVO;
                    this.refreshData();
                }
            }
            // Product updates reach the adapter only in editable mode.
            if (rfMessage instanceof ExternUserProductVO && editable){
                adapter.setExternalProduct((ExternUserProductVO)rfMessage);
            }
            if (rfMessage instanceof ExternUserListResponse){
                relation = ((ExternUserListResponse)rfMessage).getResult();
            }
        }
    }

    public void refreshData(){
        if (externUser != null){
            float valuation;
            int valuationCount;

            // Both images are cleared first so a previous photo or backdrop never stays visible
            // while the new one loads or when no image exists.
            ivSpecialistImageFace.setImageDrawable(null);
            UIUtils.setBackground(ivSpecialistProfileImageBlurBack, null);

            if (externUser.getValuation() != null){
                valuation = externUser.getValuation().floatValue();
            } else {
                // With no rating, 3.5 stars are shown as a neutral default.
                valuation = 3.5f;
            }

            rbSpecialistValuation.setRating(valuation);
            if (externUser.getValuationCount() != null){
                valuationCount = externUser.getValuationCount().intValue();
            } else valuationCount = 0;

            // The count is shown in brackets, for example 12 ratings become "(12)" and a missing
            // count becomes "(0)".
            tvSpecialistValuationCount.setText("("+valuationCount+")");

            try{
                String imageUrl = externUser.getImageFace();
                // A null or whitespace-only URL means no photo: a known id and sex pick the male
                // or female drawable, a sex that is neither leaves the image empty, and a missing
                // id or sex shows the unknown drawable.
                if (imageUrl == null || "".equals(imageUrl.trim())){
                    if (externUser.getExternUserId() != null && externUser.getSex() != null){
                        if (externUser.getSex().equals(Sex.MALE)){
                            ivSpecialistImageFace.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(),R.drawable.male));
                        } else if (externUser.getSex().equals(Sex.FEMALE)) {
                            ivSpecialistImageFace.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(),R.drawable.female));
                        }
                    } else {
                        ivSpecialistImageFace.setImageDrawable(ContextCompat.getDrawable(MediktorApp.getInstance().getAppContext(),R.drawable.unknown));
                    }
                } else {
                    Glide.with(this).load(imageUrl).into(ivSpecialistImageFace);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                String imageUrl = externUser.getImageFace();
                // The blurred backdrop is drawn only for a real photo URL; placeholder drawables
                // get no backdrop because it was cleared above.
                if (imageUrl != null && !"".equals(imageUrl.trim())){
                    UIUtils.blurRemoteImageInViewBack(this, imageUrl, ivSpecialistProfileImageBlurBack);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            tvSpecFullName.setText(externUser.getFullName());
            this.setTitle(externUser.getFullName());
            if (externUser.getSpecialties() != null) this.setSubtitle(externUser.getSpecialties().getDescription());

            adapter.setExternUser(externUser);

            // Old icons are removed so repeated refreshes do not stack duplicate specialty icons.
            vSpecialtiesContainer.removeAllViews();

            RFValueList specialties = externUser.getSpecialties();
            if (specialties != null){
                // The list is walked from last to first, so the last specialty becomes the
                // left-most icon.
                for (int i=specialties.size()-1;i>=0;i--){
                    // Each list entry is cast to SpecialtyVO, so the specialties list must hold
                    // only that type.
                    SpecialtyVO objSpecialty = (SpecialtyVO)specialties.get(i);
                    ImageView objImage = new ImageView(this);
                    try{
                        String imageUrl = objSpecialty.getImage();
                        if (imageUrl != null && !"".equals(imageUrl.trim())){
                            Glide.with(this).load(imageUrl).into(objImage);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    LinearLayout.LayoutParams objImageLayoutParams = new LinearLayout.LayoutParams(UIUtils.dpToPx(30,this), UIUtils.dpToPx(30,this));
                    // A 30dp icon with a -20dp left margin overlaps its left neighbour by 20dp,
                    // leaving 10dp of each earlier icon visible, so three icons take about 50dp.
                    objImageLayoutParams.setMargins(-UIUtils.dpToPx(20,this),0,0,0);
                    objImage.setLayoutParams(objImageLayoutParams);

                    vSpecialtiesContainer.addView(objImage);
                }
            }
        }
    }
}
