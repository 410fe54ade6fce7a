/*
 * Holds only the nested PersonalDataType enum with three values: Sex, Age, Reason.
 */
package com.zenrolia.mediktor.lib.model.vo.helper;

public class PersonalDataVO {

	public static enum PersonalDataType {
		Sex, Age, Reason,
	}
}
