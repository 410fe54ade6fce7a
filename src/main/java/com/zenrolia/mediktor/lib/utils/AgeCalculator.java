/*
 * Computes an age by subtracting the birth date from the current date field by field, in the
 * default time zone. A month is borrowed when days go negative, and a year when months do.
 */
package com.zenrolia.mediktor.lib.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * The age reached today by someone born on a date.
 */
public class AgeCalculator {

	public static Age calculateAge(Date birthDate) {
		// A null birth date gives a null age, not a zero one.
		if (birthDate == null)
			return null;
		Calendar birth = Calendar.getInstance();
		birth.setTime(birthDate);
		Calendar now = Calendar.getInstance();
		int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
		int days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
		if (days < 0) {
			months--;
			now.add(Calendar.MONTH, -1);
			// The days come from the month before today, or from the birth day if that is larger.
			// Example: birth day 20, today day 10, previous month of 30 days gives days = -10 +
			// max(30, 20) = 20 and one month borrowed.
			days += Math.max(now.getActualMaximum(Calendar.DAY_OF_MONTH), birth.get(Calendar.DAY_OF_MONTH));
		}
		if (months < 0) {
			years--;
			// Example: a birth month five after today's month gives months = -5 + 12 = 7, with one
			// year borrowed.
			months += 12;
		}
		return new Age(years, months, days);
	}
}
