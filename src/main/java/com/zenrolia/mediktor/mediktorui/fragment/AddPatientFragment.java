/*
 * Lets the user type an email address and choose a price tier, then sends a request to add that
 * person as a patient at that tier. onCreateView inflates the layout, binds views and listeners in
 * loadView, fills localized texts and reads the tier list from the "priceListTier" argument.
 * Tapping the price row opens a list dialog whose choice goes through showNewPrice, which keeps
 * newPrice and the shown price in step. The menu action checks the email and either calls
 * sendAddPatient, which subscribes this fragment to the reply, or shows errors. processMessage
 * reacts to a successful reply, and onPause drops all bus subscriptions.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.GoogleInAppBillingBO;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListRequest;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListResponse;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.util.ArrayList;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class AddPatientFragment extends GenericFragment {

	public View mainLayout;
	public TextView tvMail;
	public EditText etMail;
	public TextView tvPrice;
	public TextView tvStrPrice;
	public TextView tvPriceProd;
	/**
	 * Tier values offered in the price dialog; stays null when the arguments lack the
	 * "priceListTier" entry.
	 */
	public ArrayList<Integer> priceListTier;
	/**
	 * Tier that is sent with the request; it starts at 0, matching the tier-0 price that setTexts
	 * shows first.
	 */
	public int newPrice;

	/**
	 * Kept so refreshMenu can reach the add item later; null until onCreateOptionsMenu runs.
	 */
	public Menu innerMenu;

	public RelativeLayout rlMain;
	public RelativeLayout rlPrice;

	public TextInputLayout tilyRegisterEmail;

	public AddPatientFragment() {
		super();
	}

	/**
	 * Needs mainLayout to be inflated first, since every view is looked up inside it.
	 */
	private void loadView() {
		this.tvMail = mainLayout.findViewById(R.id.text_mail);
		this.etMail = (EditText) mainLayout.findViewById(R.id.et_mail);
		this.tvPrice = (TextView) mainLayout.findViewById(R.id.tv_text_price);
		this.tvStrPrice = (TextView) mainLayout.findViewById(R.id.tvStrPrice);
		this.tvPriceProd = (TextView) mainLayout.findViewById(R.id.tvPriceProd);

		this.rlMain = mainLayout.findViewById(R.id.rl_main);

		this.rlPrice = mainLayout.findViewById(R.id.rl_price);

		this.tilyRegisterEmail = mainLayout.findViewById(R.id.tilyEmail);

		this.newPrice = 0;

		this.rlPrice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field is read at click time, so this uses the list that onCreateView assigns
				// after loadView returns.
				showpriceDialog(priceListTier);
			}
		});

		this.etMail.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				 // Any edit clears the email error; disabling it also lets showErrorEmail show the
				 // error again on the next failed attempt, because that method only acts when the
				 // error is disabled.
				 tilyRegisterEmail.setErrorEnabled(false);
				 tilyRegisterEmail.setError(null);
			}
		});

	}

	/**
	 * Asks the user to confirm a tier, putting its formatted price in place of the
	 * "%USER_NAME_ALIAS%" placeholder of text tmk178; "yes" applies the tier through showNewPrice
	 * and "no" leaves everything unchanged.
	 */
	private void popupConfirm(final int newPriceint) {
		AlertDialog.Builder popupDialog = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());

		String newPriceStr = MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(newPriceint, true);
		String strMsg = Utils.replaceText(Utils.getText("tmk178"),
				"%USER_NAME_ALIAS%",
				newPriceStr);
		popupDialog.setMessage(strMsg);

		popupDialog.setPositiveButton(Utils.getText("si"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				showNewPrice(newPriceint);

			}
		});

		popupDialog.setNegativeButton(Utils.getText("no"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		AlertDialog alert1 = popupDialog.create();
		alert1.show();
	}

	/**
	 * Builds the add request from the current user's id, the typed email as the destination
	 * username, and newPrice with its formatted price.
	 */
	private void sendAddPatient() {
		ExternUserListResponse dataToSend = new ExternUserListResponse();
		ExternUserListRequest request = new ExternUserListRequest();
		request.setSourceExternUserId(MediktorApp.getInstance().getExternUserId());
		request.setDestinationExternUserUsername(etMail.getText().toString());
		request.setCurrentPriceTierStr(MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(newPrice, true));

		request.setActive(true);
		request.setPriceTier(newPrice);

		dataToSend.setRequest(request);

		// This subscription is what routes the reply to processMessage; onPause removes it through
		// unsubscribeAll.
		dataToSend.addSubscriber(this);

		MediktorCoreApp.getBO(ExternUserBO.class).doSendNewPatient(dataToSend);
	}

	private void setTexts() {
		this.tvMail.setText(Utils.getText("tmk182"));
		this.etMail.setHint(Utils.getText("tmk183"));
		this.tvPrice.setText(Utils.getText("tmk184"));
		this.tvStrPrice.setText(Utils.getText("tmk185"));
		// Initial label shows the tier-0 price, in line with newPrice starting at 0.
		this.tvPriceProd.setText(MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(0, true));
	}

	@Override
	public String getTitle() {
		return Utils.getText("tmk189");
	}

	/**
	 * Uses Android's built-in email pattern, and matches() needs the whole text to fit it, so an
	 * empty field fails.
	 */
	public boolean isEmailValid(CharSequence email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.menu_patients, menu);

		innerMenu = menu;
		// Runs once the menu is stored, so the add item's title and visibility are set straight
		// away.
		this.refreshMenu();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mainLayout = inflater.inflate(R.layout.layout_add_patients, container, false);

		loadView();

		setTexts();

		Bundle bundle = this.getArguments();
		if (bundle != null) {
			// Yields null when the key is absent, and in that case priceListTier keeps its earlier
			// value.
			ArrayList<Integer> intList = (ArrayList<Integer>) bundle.get("priceListTier");
			if (intList != null) {
				priceListTier = intList;
			}
		}

		return mainLayout;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_add_patients_icon) {

			// An invalid address shows both an alert dialog and an error on the input field;
			// nothing is sent.
			if (isEmailValid(etMail.getText().toString())) {
				sendAddPatient();
			} else {
				showPopUp();
				showErrorEmail();
			}

			// Returning true marks the add item as handled, so the superclass never sees it.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		RFMessageBus.getInstance().unsubscribeAll(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void processMessage(RFMessageNotifyParams params, RFMessage message) {
		super.processMessage(params, message);

		// Error replies stop here after the superclass has processed them.
		if (message.hasError()) {
			return;
		}

		if (message instanceof ExternUserListResponse) {
			if (!((ExternUserListResponse) message).hasError()) {
				// On success the user gets a toast and the current activity goes back, closing
				// this screen.
				Toast.makeText(getActivity(), Utils.getText("tmk207"), Toast.LENGTH_LONG).show();
				MediktorApp.getInstance().getCurrentActivity().onBackPressed();
			}
		}
	}

	/**
	 * The add item is visible only to an authenticated partner user; the && short-circuit means
	 * getExternUser is not called when no user is authenticated.
	 */
	public void refreshMenu() {
		if (innerMenu == null) {
			return;
		}

		MenuItem item = innerMenu.findItem(R.id.menu_add_patients_icon);
		if (item != null)
			item.setTitle("a\u00f1adir");

		boolean activeLogged = MediktorApp.getInstance().isAuthenticatedUser();
		activeLogged = activeLogged && MediktorApp.getInstance().getExternUser().isPartner();

		if (item != null)
			item.setVisible(activeLogged);
	}

	private void showErrorEmail() {
		// The guard stops repeated invalid taps from setting the error again while it is still
		// shown.
		if (!tilyRegisterEmail.isErrorEnabled()) {
			tilyRegisterEmail.setErrorEnabled(true);
			tilyRegisterEmail.setError(Utils.getText("error.ME204"));
		}
	}

	/**
	 * Updating newPrice and the label together keeps the tier that is sent equal to the one on
	 * screen.
	 */
	private void showNewPrice(final int newPriceInt) {
		this.newPrice = newPriceInt;
		tvPriceProd.setText(MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getPriceTierPriceFormatted(newPriceInt, true));
	}

	private void showPopUp() {
		AlertDialog.Builder popupDialog = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());

		String strMsg = Utils.getText("error.ME204");
		popupDialog.setMessage(strMsg);

		popupDialog.setPositiveButton(Utils.getText("ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		AlertDialog alert1 = popupDialog.create();
		alert1.show();
	}

	private void showpriceDialog(final List<Integer> priceListTier) {
		List<CharSequence> priceList = Utils.getPriceListFormatted(priceListTier,true);

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());
		builder.setTitle(R.string.price)
				.setItems(priceList.toArray(new CharSequence[priceList.size()]), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// "which" indexes the formatted list, so this lookup expects one formatted
						// entry per tier in the same order; the Integer is auto-unboxed for
						// showNewPrice.
						Integer priceInt = priceListTier.get(which);

						showNewPrice(priceInt);
					}
				});

		// Create the AlertDialog
		android.app.AlertDialog dialog = builder.create();

		dialog.show();
	}
}
