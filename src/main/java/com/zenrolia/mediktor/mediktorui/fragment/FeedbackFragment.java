/*
 * Lets the user type free-text feedback and send it from a menu action. Pressing send opens a
 * dialog. With text present, confirming stores a valuation of 0.0 with the text as its description
 * and then triggers back on the current activity. With empty text, the dialog only reports that
 * the form is incomplete. Bus subscriptions are dropped on pause.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessageBus;

public class FeedbackFragment extends GenericFragment {

	public View mainLayout;
	/**
	 * Holds the last menu passed to onPrepareOptionsMenu.
	 */
	public Menu innerMenu;
	public EditText etFeedback;


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.menu_write_feedback, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainLayout = inflater.inflate(R.layout.feedback, container, false);

		etFeedback = (EditText) mainLayout.findViewById(R.id.etFeedback);

		return mainLayout;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		//Cuando se oculta el fragmento, no necesito recibir notificaciones del Bus.
		RFMessageBus.getInstance().unsubscribeAll(this);

		super.onPause();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		super.onPrepareOptionsMenu(menu);

		this.innerMenu = menu;
	}

	@Override
	public String getTitle() {
		return Utils.getText("help_improve");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// Does not return true after handling, so the event still reaches the superclass handler.
		if (id == R.id.menu_send_feedback) {
			openDialogFeedback();
		}

		return super.onOptionsItemSelected(item);
	}

	private void openDialogFeedback() {
		AlertDialog.Builder b = new AlertDialog.Builder(MediktorApp.getInstance().getCurrentActivity());

		if (etFeedback != null) {
			// Only exactly empty text counts as incomplete; whitespace-only text is treated as
			// content.
			if (!etFeedback.getText().toString().equals("")) {
				b.setTitle(Utils.getText("feedback_thanks0"));
				b.setMessage(Utils.getText("feedback_thanks"));

				b.setPositiveButton(Utils.getText("ok"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Feedback is sent only when OK is pressed; closing the dialog any other
						// way sends nothing.
						sendFeedback();
					}
				});
			} else {
				b.setTitle(Utils.getText("feedback_incomplete"));

				b.setPositiveButton(Utils.getText("ok"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
			}
		}

		AlertDialog d = b.create();
		d.show();
	}

	/**
	 * Uses the same "sessionValuation" title as the positive path in EvaluatorSummaryFragment, but
	 * with a value of 0.0 and the typed text as the description.
	 */
	private void sendFeedback() {

		String feedback = etFeedback.getText().toString();

		ExternUserValuationVO eu = new ExternUserValuationVO();

		eu.setExternUserGroupId(null);
		eu.setExternUserId(null);
		eu.setName(null);
		eu.setDescription(feedback);
		eu.setTitle("sessionValuation");
		eu.setValuation(0.0);

		MediktorCoreApp.getBO(ExternUserBO.class).doValuation(eu);

		// Back is pressed on the current activity after the valuation call, which leaves this
		// screen.
		MediktorApp.getInstance().getCurrentActivity().onBackPressed();
	}
}
