/*
 * Turns nullable numbers into display text: a dash placeholder for null, otherwise plain integers
 * or values with two decimals.
 */
package com.landaren.gcband.utils;

public class NumberFormatter {
	public static String formatInteger(Integer value) {
		if (value == null) return "——";
		return value.toString();
	}
	
	public static String formatNumber(Number value) {
		if (value == null) return "——";
		return String.format("%1$.2f", value.doubleValue());
	}
}
