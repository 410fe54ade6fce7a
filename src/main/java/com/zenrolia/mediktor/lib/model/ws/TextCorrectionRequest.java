package com.zenrolia.mediktor.lib.model.ws;

/**
 * The word sent to the text correction service.
 */
public class TextCorrectionRequest extends GenericRequest {

	public String word;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}
}
