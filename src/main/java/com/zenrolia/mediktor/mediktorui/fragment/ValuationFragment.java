/*
 * Collects a review of a specialist (nickname, title, description and star rating) and submits it
 * through the business layer. onCreateView binds the views, reads the specialist and group ids
 * from the arguments and attaches text watchers that drive the commit icon's enabled state.
 * onCreateOptionsMenu builds the commit action, which packs the fields into a valuation object and
 * sends it. onResume subscribes to valuation messages and onPause unsubscribes, so processMessage
 * receives replies only while the fragment is resumed. A successful reply for the sent object
 * starts a group sync and closes the activity, and processingPetition blocks a second send until
 * some reply arrives.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

/**
 * The Class ValuationFragment.
 */
public class ValuationFragment extends GenericFragment {

	/** Holds main view **/
	public View layoutMain;

	public TextInputLayout tilyValuationNickname;
	public EditText etValuationNickname;
	public TextView tvValuationTextMark;
	public TextView tvValuationStars;
	public RatingBar rbValuationRatingbar;

	public TextInputLayout tilyValuationTitle;
	public EditText etValuationTitle;
	public EditText etValuationSummupDescription;

	public ExternUserValuationVO externUserValuation;
	public boolean processingPetition = false;
	public boolean commitbuttonEnabled;

	public MenuItem menuButtonCommit;
	public String externUserId;
	public String externUserGroupId;

	/**
	 * Enables commit only when all three text fields are non-empty, and the rating is not checked.
	 * It reads the icon from menuButtonCommit, so it depends on onCreateOptionsMenu having run
	 * before any watched text changes.
	 */
	private void updateCommitButtonState() {
		commitbuttonEnabled = true;

		if (etValuationNickname.length() == 0 || etValuationSummupDescription.length() == 0
				|| etValuationTitle.length() == 0) {
			commitbuttonEnabled = false;
		} 

		// Dim the commit icon while any field is empty
		Drawable icon = menuButtonCommit.getIcon();
		// Alpha 255 is fully opaque, while 186 leaves the icon visibly faded, about 73% opacity.
		if (commitbuttonEnabled) {
			icon.setAlpha(255);
		} else {
			icon.setAlpha(186);
		}

	}
	
	@Override
	public String getTitle() {
		return Utils.getText("valuation_title");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.menu_commit, menu);
		menuButtonCommit = menu.findItem(R.id.menu_commit);
		menuButtonCommit.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(final MenuItem item) {
				// A tap while a field is empty or while an earlier send is still pending only
				// shows the error dialog, so no duplicate valuation is built.
				if (!commitbuttonEnabled || processingPetition) {
					UIUtils.showDialog(MediktorApp.getInstance().getCurrentActivity(),
							Utils.getText("valuation_error_fields"));
				} else {
					// A fresh object is built on every send, and processMessage compares replies
					// against this field by reference, so only the reply for the latest send
					// closes the screen.
					externUserValuation = new ExternUserValuationVO();
					externUserValuation.setExternUserGroupId(externUserGroupId);
					externUserValuation.setExternUserId(externUserId);
					externUserValuation.setDescription(etValuationSummupDescription.getText().toString());
					externUserValuation.setName(etValuationNickname.getText().toString());
					externUserValuation.setTitle(etValuationTitle.getText().toString());
					externUserValuation.setValuation((double) rbValuationRatingbar.getRating());
					// The flag is set before the send so that a second tap is rejected until
					// processMessage clears it.
					processingPetition = true;

					//Send the valuation.
					MediktorCoreApp.getBO(ExternUserBO.class).doValuation(externUserValuation);
				}
				// Returning false leaves the click unconsumed by this listener.
				return false;
			}
		});
	}


	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		
		layoutMain = inflater.inflate(R.layout.layout_valuation, container, false);
		tilyValuationNickname = (TextInputLayout) layoutMain.findViewById(R.id.tilyValuationNickname);
		etValuationNickname = (EditText) layoutMain.findViewById(R.id.etValuationNickname);
		tvValuationTextMark = (TextView) layoutMain.findViewById(R.id.tvValuationTextMark);
		tvValuationStars = (TextView) layoutMain.findViewById(R.id.valuationStars);
		rbValuationRatingbar = (RatingBar) layoutMain.findViewById(R.id.rbValuationRatingbar);

		tilyValuationTitle = (TextInputLayout) layoutMain.findViewById(R.id.tilyValuationTitle);
		etValuationTitle = (EditText) layoutMain.findViewById(R.id.etValuationTitle);
		etValuationSummupDescription = (EditText) layoutMain.findViewById(R.id.etValuationSummupDescription);

		TextWatcher textChangeListener = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateCommitButtonState();
			}

		};

		// Prefills the nickname from the current extern user when one is known, otherwise the
		// field starts empty and commit stays disabled.
		if(MediktorApp.getInstance().getExternUser().getName() != null){
			etValuationNickname.setText(MediktorApp.getInstance().getExternUser().getName());
		}
		// Puts the cursor after any prefilled name, so typing appends to it.
		etValuationNickname.setSelection(etValuationNickname.getText().toString().length());
		etValuationNickname.addTextChangedListener(textChangeListener);
		etValuationTitle.addTextChangedListener(textChangeListener);
		etValuationSummupDescription.addTextChangedListener(textChangeListener);

		rbValuationRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				final String[] ratingValues = getResources().getStringArray(R.array.rating_values);
				// Maps stars to a label index, so a rating of 4.0 rounds to 4 and gives index 3,
				// and 1.0 gives index 0. A rating of 0 gives -1, which the check clamps to 0, and
				// so does index 0 itself.
				final int index = Math.round(rating) - 1;
				tvValuationTextMark.setText(ratingValues[index < 1 ? 0 : index]);
			}
		});
		// Index 2 is the label the listener would show for a rating of 3, since round(3) - 1 = 2.
		final String[] ratingValues = getResources().getStringArray(R.array.rating_values);
		//Start with normal valuation.
		tvValuationTextMark.setText(ratingValues[2]);

		Bundle extras = getArguments();
		if (extras != null) {
			externUserId = extras.getString("specialist_id");
			externUserGroupId = extras.getString("groupId");
		}

		// Without both ids the valuation cannot be addressed, so the hosting activity is finished,
		// although the layout is still returned.
		if(externUserId == null || externUserGroupId == null){
			MediktorApp.getInstance().getCurrentActivity().finish();
		}
		
		etValuationNickname.setHint(Utils.getText("valuation_nickname"));
		tvValuationStars.setHint("");
		tilyValuationTitle.setHint(Utils.getText("valuation_title_rating"));
		etValuationSummupDescription.setHint(Utils.getText("valuation_summup_rating"));

		return layoutMain;
	}

	
	@Override
	public void onPause() {
		// Dropping every subscription here pairs with the subscription in onResume, so this paused
		// fragment does not handle valuation replies.
		RFMessageBus.getInstance().unsubscribeAll(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		MediktorApp.getInstance().TrackPage("/Valuation");

		// Subscribes to ExternUserValuationVO messages, the type that doValuation is given, which
		// routes its replies into processMessage.
		RFMessage.addSubscriberForClass(ExternUserValuationVO.class, this);
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void processMessage(final RFMessageNotifyParams notifyParams, final RFMessage message) {
		super.processMessage(notifyParams, message);
		
		// Cleared for every reply, including error replies, so the user can submit again after a
		// failure.
		processingPetition = false;
		
		if (message.hasError()) {
			//No need to manage this.
		} else {
			// Only a message that is the very object passed to doValuation is treated as this
			// fragment's result. Groups are re-synced before the activity closes.
			if (message == externUserValuation) {
				MediktorCoreApp.getBO(ExternUserGroupBO.class).doSyncGroups();
				MediktorApp.getInstance().getCurrentActivity().finish();
			}
		}
	}

	public void refreshSessionData() {
		getActivity();
	}

	@Override
	public void updateData() {
		super.updateData();
		refreshSessionData();
	}

}
