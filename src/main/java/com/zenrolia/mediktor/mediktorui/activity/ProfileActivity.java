/*
 * Displays a user's profile, identified by the "externUserId" extra. initView loads the user
 * through ExternUserBO, builds the tab pager adapter and sets the toolbar title according to
 * partner status. While resumed, the activity subscribes to user, history, category and product
 * messages. processMessage filters them by type, notification type and user id, then updates the
 * header through refreshData and the tab pages through the adapter. refreshData fills the rating,
 * count, face and blurred background from the cached user and passes that user to the adapter.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.CategoryVL;
import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.adapter.UserDataViewPagerAdapter;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class ProfileActivity extends GenericActivity
{
	// Constantes
	public static final String INTENT_PARAM_USERID = "externUserId";
	
	// UI
	public UserDataViewPagerAdapter adapter;


	public TabLayout tlSpecialistTabs;
	public ViewPager vpSpecialistData;
	public View vTabsContainer;

	public ImageView ivSpecialistImageFace;
	public View ivSpecialistProfileImageBlurBack;
	public RelativeLayout ivSpecialistProfileImageBlurBackFilter;
	public LinearLayout vSpecialtiesContainer;
	public RatingBar rbSpecialistValuation;
	public TextView tvSpecialistValuationCount;
	public TextView tvSpecFullName;

	
	// Members
	public ExternUserVO externUser;
	public String externUserId;


	// Methods

	public void initView(Bundle savedInstanceState)
	{
		setContentView(R.layout.layout_profile);

		initToolbar();

		vTabsContainer = findViewById(R.id.vTabsContainer);
		tlSpecialistTabs = (TabLayout) findViewById(R.id.tlSpecialistTabs);
		ivSpecialistImageFace = (ImageView) findViewById(R.id.ivSpecialistImageFace);
		ivSpecialistProfileImageBlurBack = findViewById(R.id.ivSpecialistProfileImageBlurBack);
		ivSpecialistProfileImageBlurBackFilter = (RelativeLayout) findViewById(R.id.ivSpecialistProfileImageBlurBackFilter);
		vSpecialtiesContainer = (LinearLayout) findViewById(R.id.vSpecialtiesContainer);
		rbSpecialistValuation = (RatingBar) findViewById(R.id.rbSpecialistValuation);
		tvSpecialistValuationCount = (TextView) findViewById(R.id.tvSpecialistValuationCount);
		tvSpecFullName = (TextView) findViewById(R.id.tvSpecFullName);




		vpSpecialistData = (ViewPager) findViewById(R.id.vpSpecialistData);

		// Without extras no user id is known, so the activity finishes.
		Bundle bundle = getIntent().getExtras();

		if(bundle!=null)
		{
			externUserId = bundle.getString(INTENT_PARAM_USERID);
			externUser = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(externUserId);
			// The adapter must exist before setupWithViewPager so the tabs can take their titles
			// from it, and before refreshData, which calls adapter.setExternUser.
			setAdapter();

			// BEGIN: Set tabs at layout
			tlSpecialistTabs.setupWithViewPager(vpSpecialistData);
			// END: Set tabs at layout

			if(!externUser.isPartner())
			{
				// The signed-in user's own profile gets the localized "title_profile" text, while
				// other non-partners show their full name. Their blur filter and collapsing title
				// are hidden.
				setTitle(externUser.getExternUserId().equals(MediktorApp.getInstance().getExternUserId())?Utils.getText("title_profile"):externUser.getFullName());
				ivSpecialistProfileImageBlurBackFilter.setVisibility(View.GONE);
				ctlCollapseToolbarLayout.setTitleEnabled(false);
			}
			else
			{
				// For partners, the expanded title is transparent and the collapsed one white, so
				// the name appears only once the header collapses.
				tbDrawerMenuBar.setBackground(null);

				ctlCollapseToolbarLayout.setTitleEnabled(true);
				setTitle(externUser.getFullName());
				ctlCollapseToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.transparent));
				ctlCollapseToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
			}
		}
		else
		{
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView(savedInstanceState);
	}

	@Override
	public void onPause()
	{
		RFMessageBus.getInstance().unsubscribeAll(this);
		super.onPause();
	}

	@Override
	public void onResume()
	{
        // Subscriptions added here are all removed in onPause.
        MediktorApp.getInstance().TrackPage("/UserProfile");
		RFMessage.addSubscriberForClass(ExternUserVO.class, this);
		RFMessage.addSubscriberForClass(HistoryVL.class, this);
		RFMessage.addSubscriberForClass(CategoryVL.class, this);
		RFMessage.addSubscriberForClass(ExternUserProductVO.class, this);
		super.onResume();
	}

	@Override
	public void processMessage(RFMessageNotifyParams params, RFMessage message)
	{
		super.processMessage(params, message);

		// Messages that carry an error get only the superclass handling.
		if (message.hasError())
			return;

		if(message instanceof ServerInfoVO)
		{
			refreshData(externUser);
		}

		if(message instanceof CategoryVL)
		{
			refreshData(externUser);
			if(adapter!=null)
			{
				adapter.refreshProfile(externUser);
			}
		}

		// Only user messages from the extern-user web service that match externUserId replace the
		// cached user and refresh both header and tabs.
		if((message instanceof ExternUserVO) && WebServiceType.WEBSERVICE_EXTERNUSER.equals(params.getNotificationType()))
		{
			if(externUserId.equals(((ExternUserVO)message).getExternUserId()))
			{
				externUser = (ExternUserVO) message;
				refreshData(externUser);
				if(adapter!=null)
				{
					adapter.refreshProfile(externUser);
				}
			}
		}

		// History and product messages are checked against externUserId in the same way and only
		// update the adapter's pages.
		if((message instanceof HistoryVL) && WebServiceType.WEBSERVICE_HISTORY.equals(params.getNotificationType()))
		{
			if(externUserId.equals(((HistoryVL)message).getExternUserId()))
			{
				if(adapter!=null)
				{
					adapter.refreshHistory((HistoryVL) message);
				}
			}
		}

		if((message instanceof ExternUserProductVO) && WebServiceType.WEBSERVICE_EXTERNUSER_PRODUCT.equals(params.getNotificationType()))
		{
			if(externUserId.equals(((ExternUserProductVO)message).getExternUserId()))
			{
				if(adapter!=null)
				{
					adapter.refreshProduct((ExternUserProductVO) message);
				}
			}
		}
	}

	@Override
	public void updateData()
	{
		super.updateData();

		// Redraws the header from the cached user without fetching anything.
		refreshData(externUser);
	}

	public void setAdapter()
	{
		adapter = MediktorApp.getInstance().getNewInstance(UserDataViewPagerAdapter.class, getSupportFragmentManager(), externUser);
		vpSpecialistData.setAdapter(adapter);
	}

	public void refreshData(ExternUserVO externUserVO)
	{
		this.externUser = externUserVO;

		if(externUser!=null)
		{
			ivSpecialistImageFace.setImageDrawable(null);
			UIUtils.setBackground(ivSpecialistProfileImageBlurBack, null);

			// Without a valuation the stars show 3.5; a count of 7 is shown as "(7)" and a missing
			// count as "(0)".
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
				// A null, empty or blank url such as "  " falls back to the male drawable. The
				// blur step below uses the same test.
				if(url!=null && !"".equals(url.trim()))
				{
					Glide.with(this).load(url).into(ivSpecialistImageFace);
				}
				else
				{
					ivSpecialistImageFace.setImageResource(R.drawable.male);
				}
			}
			catch (Exception error)
			{
				error.printStackTrace();
			}

			// A separate try block, so a failure loading the face does not skip the blurred
			// background.
			try
			{

				String url = externUser.getImageFace();
				if(url!=null && !"".equals(url.trim()))
				{
					UIUtils.blurRemoteImageInViewBack(this, url, ivSpecialistProfileImageBlurBack);
				}
				else
				{
					UIUtils.blurImageInView(this, R.drawable.male, ivSpecialistProfileImageBlurBack);
				}
			}
			catch (Exception error)
			{
				error.printStackTrace();
			}


			tvSpecFullName.setText(externUser.getName());

			if(externUser.isPartner())
			{
				setSubtitle(externUser.getSpecialties().getDescription());
			}

			// Requires setAdapter to have run, since adapter is used without a null check.
			adapter.setExternUser(externUser);
		}
	}


}
