/*
 * Business layer for statement, word and conclusion search. Each method only forwards the given
 * response object to the shared WebServiceDAO instance and keeps no state of its own.
 */
package com.zenrolia.mediktor.lib.business;

import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.model.ws.ConclusionSearchResponse;
import com.zenrolia.mediktor.lib.model.ws.StatementSearchResponse;
import com.zenrolia.mediktor.lib.model.ws.TextAutoCompleteResponse;

public class AutoCompleteBO extends GenericBO {

	public void doSendSearch(StatementSearchResponse response) {
		WebServiceDAO.getInstance().doSendSearch(response);
	}
	
	public void doSendAutoCompleteWord(TextAutoCompleteResponse response) {
		WebServiceDAO.getInstance().doSendAutoCompleteWord(response);
		
	}
	public void doSendConclusionSearch(ConclusionSearchResponse response) {
		WebServiceDAO.getInstance().doSendConclusionSearch(response);
	}

}
