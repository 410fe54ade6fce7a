package com.zenrolia.mediktor.lib.model.ws;

/**
 * The word typed so far, sent to the autocomplete service.
 */
public class TextAutoCompleteRequest extends GenericRequest {

	public String word;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}
}
