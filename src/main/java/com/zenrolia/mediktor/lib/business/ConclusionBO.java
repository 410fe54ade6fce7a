/*
 * Keeps the conclusion list in a file-backed ConclusionListResponse and refreshes it from the web
 * service. doSyncConclusionList builds a request, stores it in currentSync and hands it to
 * WebServiceDAO. The reply later reaches processMessage through the message subscriptions made in
 * the constructor. A matching reply clears syncRunning and, when it has no error, is appended to
 * the stored list. The volatile flags are shared between callers and that notification path.
 */
package com.zenrolia.mediktor.lib.business;

import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.vl.ConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.ws.ConclusionListRequest;
import com.zenrolia.mediktor.lib.model.ws.ConclusionListResponse;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class ConclusionBO extends GenericBO {

	public volatile boolean syncRunning = false;
	public volatile boolean syncQueued  = false;
	public volatile ConclusionListResponse currentSync  = null;


	public ConclusionBO(){
		RFMessage.addSubscriberForClass(ConclusionVO		.class, this);		
		RFMessage.addSubscriberForClass(ConclusionListResponse	.class, this);		
		RFMessage.addSubscriberForClass(ConclusionVL			.class, this);		
	}

	/**
	 * Creates and saves an empty response when none is stored, so later reads find a file.
	 */
	public synchronized ConclusionVL getConclusions(){
		ConclusionListResponse resp = GenericVO.readFromFile(ConclusionListResponse.class);
		if(resp==null){
			resp = new ConclusionListResponse();
			resp.saveToFile();
		}

		return resp.getConclusions();
	}

	public synchronized ConclusionListResponse getConclusionsResponse(){
		ConclusionListResponse resp = GenericVO.readFromFile(ConclusionListResponse.class);
		if(resp==null){
			resp = new ConclusionListResponse();
			resp.saveToFile();
		}

		return resp;
	}

	/**
	 * Appends resp's conclusions to the stored list and writes it back. A stored response without
	 * a list is first replaced by a new one holding an empty list.
	 */
	private void saveConclusionList(ConclusionListResponse resp) {

		ConclusionListResponse existingConclusions = getConclusionsResponse();

		if(existingConclusions.getConclusions()==null) {
			existingConclusions = new ConclusionListResponse();
			if(existingConclusions.getConclusions() == null){
				existingConclusions.setConclusions(new ConclusionVL());			
			}
		}

		existingConclusions.getConclusions().addAll(resp.getConclusions());

		existingConclusions.saveToFile();
	}

	private void doGetConclusionlist(ConclusionListResponse response) {
		WebServiceDAO.getInstance().doRequestConclusionList(response);
	}


	public synchronized ConclusionListResponse doSyncConclusionList() {

		// A sync already in flight is reused: the caller gets the same response object, and the
		// request is only marked as queued.
		if(syncRunning) {
			syncQueued = true;
			return currentSync;
		}

		this.syncRunning = true;
		this.syncQueued = false;
		
		this.currentSync = new ConclusionListResponse();
		currentSync.setConclusions(getConclusions());
		currentSync.setSinceDate(0l);
		currentSync.setRequest(new ConclusionListRequest());

		doGetConclusionlist(currentSync);		

		return currentSync;
	}

	@Override
	public void processMessage(RFMessageNotifyParams params, RFMessage vo) {
		super.processMessage(params, vo);

		// Cleared before the error check so that a failed reply also lets the next sync start. The
		// identity test accepts only the response object this instance sent.
		if(WebServiceType.WEBSERVICE_CONCLUSION_LIST.equals(params.getNotificationType())&& currentSync == vo ) {
			this.syncRunning = false;
		}

		if(vo.hasError()) return;

		if(WebServiceType.WEBSERVICE_CONCLUSION_LIST.equals(params.getNotificationType())&& currentSync == vo ) {
			saveConclusionList(currentSync);
			currentSync = null;
			if(this.syncQueued) {
				this.syncQueued = false;
			}
		}

	}


}
