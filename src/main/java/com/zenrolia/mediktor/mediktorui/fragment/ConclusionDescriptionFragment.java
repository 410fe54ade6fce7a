/*
 * Shows a conclusion's extended description in a web view. onCreateView takes the conclusion from
 * the arguments and asks SessionBO for its detail; while resumed, the fragment subscribes to
 * ConclusionVO messages, and a message that is this same conclusion object triggers refreshData,
 * which loads its HTML or else its URL.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.control.GenericWebViewControl;
import com.zenrolia.mediktor.mediktorui.generic.GenericFragment;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageBus;
import quatavel.controller.RFMessageNotifyParams;

public class ConclusionDescriptionFragment extends GenericFragment {

	/**
	 * Static handle to the most recently created fragment's web view, shared across instances.
	 */
	public static GenericWebViewControl webV;
	private GenericWebViewControl webView;
	public ConclusionVO conclusion;
	public View mainLayout;

	@Override
	public String getTitle() {

		String toret = "";

		if (conclusion != null) {
			toret = conclusion.getDescription();
		}

		return toret;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mainLayout = inflater.inflate(R.layout.layout_conclusion_description,
				container, false);

		webView = (GenericWebViewControl) mainLayout
				.findViewById(R.id.webViewGeneric);
		webV = webView;

		Bundle b = null;
		if ((b = getArguments()) != null) {
			// Without a "conclusion" argument the field keeps its earlier value, which may be null
			// and is still passed to doGetConclusionDetail.
			ConclusionVO toret = (ConclusionVO) b.get("conclusion");
			if (toret != null) {
				conclusion = toret;
			}
		}
		
		// Get detail of conclusion
		MediktorCoreApp.getBO(SessionBO.class).doGetConclusionDetail(conclusion);

		return mainLayout;
	}
	
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the shared handle only if no newer fragment has replaced it.
		if (webV == webView) {
			webV = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the subscription in onResume, so messages arrive only while the fragment is
		// resumed.
		RFMessageBus.getInstance().unsubscribeAll(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		MediktorApp.getInstance().TrackPage("/ConclusionDescription");
		
		RFMessage.addSubscriberForClass(ConclusionVO.class, this);
	}

	@Override
	public void processMessage(RFMessageNotifyParams nsp, RFMessage message) {

		super.processMessage(nsp, message);

		if (message.hasError()) {
			return;
		}

		// Identity comparison: only the exact conclusion instance this fragment holds triggers a
		// refresh.
		if (message == conclusion) {
			this.refreshData();
		}
	}

	public void refreshData() {

		try {

			// Inline HTML wins over the URL; blank strings count as absent, and with neither
			// present the web view is left unchanged.
			if (conclusion != null && conclusion.getDescriptionExtended() != null
					&& !"".equals(conclusion.getDescriptionExtended().trim())) {

				webView.getWebView().loadDataWithBaseURL(null,
						conclusion.getDescriptionExtended(), "text/html",
						"UTF-8", null);

			} else if (conclusion != null && conclusion.getDescriptionExtendedUrl() != null
					&& !"".equals(conclusion.getDescriptionExtendedUrl().trim())) {

				webView.getWebView().loadUrl(conclusion.getDescriptionExtendedUrl());
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	@Override
	public void updateData() {
		
		super.updateData();
		
		refreshData();
	}	
}
