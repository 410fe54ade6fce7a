/*
 * Maps integer codes onto message kinds. The codes skip 9 and 22 to 27, so from RTC_SIGNAL onward
 * ordinal() and getValue() differ.
 */
package com.zenrolia.mediktor.lib.model.support;

public enum MessageType {
	CHAT (0), 
	NOTE (1), 
	PHOTO (2),
	VIDEO (3), 
	AUDIO (4), 
	ATTACHMENT (5), 
	JSON (6), 
	NOTIFICATION (7),
	NOTIFICATION_DIRECT (8), 
	RTC_SIGNAL (10), 
	HTML_BODY (11), 
	HTML_DOCUMENT (12), 
	URL (13),
	PHOTO_ABSOLUTE_URL (14), 
	VIDEO_ABSOLUTE_URL (15), 
	AUDIO_ABSOLUTE_URL (16), 
	ATTACHMENT_ABSOLUTE_URL (17),
	STATEMENT (18),
	STATEMENT_RESPONSE (19),
	STATEMENT_HISTORY (20), 
	STATEMENT_RESPONSE_HIDDEN (21),
	CHATBOT_COMMAND (28),
	OTHER (99);

	public int value;
	
	private MessageType(int value) {
		this.value = value;
	}
	
	/**
	 * Null yields null, but an unmatched code such as 9 yields OTHER, unlike the lookups in
	 * GroupStatus and GroupMemberRole.
	 */
	public static MessageType valueOf(Integer valueMessage) {
		if (valueMessage == null)
			return null;
		for (MessageType s : values())
			if (s.getValue() == valueMessage)
				return s;
		return OTHER;
	}
	
	public int getValue() {
		return value;
	}
}
