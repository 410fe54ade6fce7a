/*
 * An immutable set of years, months and days fixed at construction. Nothing checks their ranges,
 * so whoever builds it decides the values, as AgeCalculator does.
 */
package com.zenrolia.mediktor.lib.utils;

/**
 * An age in whole years, months and days.
 */
public class Age {

	private final int years;
	private final int months;
	private final int days;

	public Age(int years, int months, int days) {
		this.years = years;
		this.months = months;
		this.days = days;
	}

	public int getYears() {
		return years;
	}

	public int getMonths() {
		return months;
	}

	public int getDays() {
		return days;
	}
}
