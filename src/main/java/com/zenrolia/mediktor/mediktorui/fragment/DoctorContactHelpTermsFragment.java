/*
 * Shows the remote doctor help terms in a web view and, once the user accepts, records that
 * acceptance and starts the payment process for the SERVICE_TICKET product. onCreateView reads
 * both the terms URL and the hide-button flag, so callers must set them before the view is
 * created. The URL then gets a timestamp and the store price appended as query parameters. The
 * static webV is shared by all instances and is cleared in onDestroyView only while it still
 * points at this instance's view.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.PaymentBO;
import com.zenrolia.mediktor.lib.enums.PaymentMethod;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import java.net.URLEncoder;
import java.util.Date;

public class DoctorContactHelpTermsFragment extends GenericFragment {

	
	public View mainLayout;
	public Button btnAceptarLegalTermsChat;
	public String legalTermsUrl;
	public boolean forceHideAcceptButton;
	/**
	 * Static, so every instance shares it and it holds the web view from the most recently created
	 * layout until that layout's view is destroyed.
	 */
	public  static GenericWebViewControl webV;


	/* ********************************************************************************************************** *
	 *                                                   OVERRIDES                                                *
	 * ********************************************************************************************************** */
	@Override
	public String getTitle() {
		return Utils.getText("contactdoctor_title");
	}

	@Override
	public void onResume(){
		super.onResume();
		MediktorApp.getInstance().TrackPage("/ContactDoctorRemoteHelp");
	}

	@Override
	public void onDestroyView() {
		// Only clears the shared reference when it still holds this layout's web view, so
		// destroying an older fragment does not null out the view a newer one has just set.
		if (webV != null && mainLayout != null && mainLayout.findViewById(R.id.webViewGeneric) == webV) {
			webV = null;
		}
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainLayout = inflater.inflate(R.layout.layout_legalterms_chat, container, false);
		btnAceptarLegalTermsChat = (Button) mainLayout.findViewById(R.id.btnAceptarLegalTermsChat);
		webV = (GenericWebViewControl) mainLayout.findViewById(R.id.webViewGeneric);

		// Looked up first so it can be passed to the page as the price parameter.
		String priceFormatted = MediktorCoreApp.getBO(PaymentBO.class).getProductPriceFormatted("SERVICE_TICKET", PaymentMethod.GOOGLE_IN_APP_PURCHASE);
		// Falls back to the default help URL only when setLegalTermsUrl was not called beforehand;
		// the chosen value is kept in the field, so btAcceptClick records this same base URL.
		if (legalTermsUrl == null) legalTermsUrl = GlobalConstants.DOCTOR_REMOTE_BUY_HELP_URL();
		try {
			// The price is HTML-escaped first (Html.escapeHtml needs API 16, older devices use
			// TextUtils.htmlEncode) and then URL-encoded, so "5 €" becomes "5 &#8364;" and then
			// "5+%26%238364%3B".
			String priceEncoded = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? Html.escapeHtml(priceFormatted) : TextUtils.htmlEncode(priceFormatted);
			priceEncoded = URLEncoder.encode(priceEncoded, "UTF-8");
			// The millisecond timestamp makes each load's URL different.
			final String url = legalTermsUrl + "?time=" + new Date().getTime() + "&price=" + priceEncoded;
			webV.getWebView().loadUrl(url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (forceHideAcceptButton) {
			btnAceptarLegalTermsChat.setVisibility(View.GONE);
		} else {
			btnAceptarLegalTermsChat.setVisibility(View.VISIBLE);
		}
		btnAceptarLegalTermsChat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btAcceptClick();
			}
		});

		return mainLayout;
	}


	/* ********************************************************************************************************** *
	 *                                               PUBLIC METHODS                                               *
	 * ********************************************************************************************************** */
	public void btAcceptClick() {
		final ServerInfoVO server = MediktorApp.getInstance().getServerInfo();
		// Acceptance is recorded against the base terms URL, without the time and price
		// parameters, and written to file before the payment flow begins.
		server.acceptLegalTermsUrl(getLegalTermsUrl());
		server.saveToFile();
		final PaymentBO payBO = MediktorCoreApp.getBO(PaymentBO.class);
		payBO.doStartPaymentProcess("SERVICE_TICKET", 1, getActivity());
	}


	/* ********************************************************************************************************** *
	 *                                         PUBLIC METHODS / INNER CLASSES                                     *
	 * ********************************************************************************************************** */
	public boolean isForceHideAcceptButton() {
		return forceHideAcceptButton;
	}

	public void setForceHideAcceptButton(boolean forceHideAcceptButton) {
		this.forceHideAcceptButton = forceHideAcceptButton;
	}

	public void setLegalTermsUrl(String value) {
		this.legalTermsUrl = value;
	}

	public String getLegalTermsUrl() {
		return this.legalTermsUrl;
	}

}
