/*
 * Enumerates where an answer came from, each source carrying a numeric code. It offers two
 * orderings: declaration order through compareTo, and a separate importance list used by
 * compareImportance. The predicates group sources as user input or as able to activate
 * conclusions.
 */
package com.zenrolia.mediktor.lib.enums;

import java.util.ArrayList;
import java.util.List;

public enum AnswerSource {
	USER(0), FORMULA(1), REASON(2), OBLIGATORY(3), AUTORESPONSE(4), UNKNOWN(5);

	public int value;

	AnswerSource(int value) {
		this.value = value;
	}

	/**
	 * Compares by declaration order, not by code or priority list; for example, USER against
	 * FORMULA gives 0 - 1 < 0, so the result is true.
	 */
	public static boolean isSourceSmallerOrEqualThan(
			AnswerSource answerSource1, AnswerSource answerSource2) {
		return answerSource1.compareTo(answerSource2) <= 0;
	}

	/**
	 * Does a linear search by code, unboxing the Integer for ==. A null or unmatched code, such as
	 * 9, returns null.
	 */
	public static AnswerSource valueOf(Integer value) {
		if (value == null) {
			return null;
		}

		for (AnswerSource answerSource : AnswerSource.values()) {
			if (answerSource.getValue() == value) {
				return answerSource;
			}
		}

		return null;
	}

	/**
	 * Ranks sources by importance, most important first. The list is public and mutable, so any
	 * change to it shifts compareImportance.
	 */
	public static List<AnswerSource> ANSWER_SOURCE_PRIORITY = new ArrayList<AnswerSource>() {
		{
			add(OBLIGATORY);
			add(FORMULA);
			add(USER);
			add(REASON);
			add(AUTORESPONSE);
			add(UNKNOWN);
		}
	};

	public int compareImportance(AnswerSource comparedAnswerSource) {
		int comparableImportance = ANSWER_SOURCE_PRIORITY.indexOf(this);
		int targetImportance = ANSWER_SOURCE_PRIORITY
				.indexOf(comparedAnswerSource);

		// Positive when this source ranks above the argument; for example,
		// OBLIGATORY.compareImportance(USER) is 2 - 0 = 2. A null argument gets index -1.
		return targetImportance - comparableImportance;
	}

	public int getValue() {
		return value;
	}

	public boolean isConclusionActivationSource() {
		return isUserAnswer() || isUserReasonAnswer();
	}

	public boolean isObligatoryAnswer() {
		return this == OBLIGATORY;
	}

	public boolean isSourceSmallerOrEqualThan(AnswerSource answerSource) {
		return isSourceSmallerOrEqualThan(this, answerSource);
	}

	public boolean isUserAnswer() {
		return this == USER;
	}

	public boolean isUserInputAnswer() {
		return isObligatoryAnswer() || isUserReasonAnswer() || isUserAnswer();
	}

	public boolean isUserReasonAnswer() {
		return this == REASON;
	}
}
