/*
 * Question formats, each carrying a numeric code; the codes skip numbers, for example 6 and 8 to
 * 10. Lookup by code falls back to the default five-option scale.
 */
package com.zenrolia.mediktor.lib.enums;

public enum QuestionType {
	DEFAULT_YES_PYES_UNK_PNO_NO(0),
	DEFAULT_YES_NO(1),
	MULTI(2),
	MULTI_IMAGE(3),
	MULTI_IMAGE_TEXT(4),
	MULTI_TEXT(5),
	AGE(7),
	SYMPTOM_VAL(11);
    public int value;

    QuestionType(int value) {
        this.value = value;
    }

    /**
     * A null or unknown code, such as 6, returns DEFAULT_YES_PYES_UNK_PNO_NO instead of null,
     * unlike AnswerSource.valueOf.
     */
    public static QuestionType valueOf(Integer value) {
        if (value == null) {
            return DEFAULT_YES_PYES_UNK_PNO_NO;
        }
        for (QuestionType answerSource : QuestionType.values()) {
            if (answerSource.getValue() == value) {
                return answerSource;
            }
        }
        return DEFAULT_YES_PYES_UNK_PNO_NO;
    }

    public int getValue() {
        return value;
    }

    /**
     * Changes the code on the shared enum constant, which alters later valueOf lookups for every
     * caller.
     */
    public void setValue(int value) {
        this.value = value;
    }

	/**
	 * SYMPTOM_VAL counts as multi-choice alongside the four MULTI variants.
	 */
	public boolean isMulti(){
		return this == MULTI || this == MULTI_IMAGE || this == MULTI_IMAGE_TEXT || this == MULTI_TEXT || this == SYMPTOM_VAL;
	}

	public boolean isAge(){
		return this == AGE;
	}
}
