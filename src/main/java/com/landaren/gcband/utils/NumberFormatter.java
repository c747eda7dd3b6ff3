package com.landaren.gcband.utils;

public class NumberFormatter {
	public static String formatInteger(Integer i) {
		if (i == null) return "——";
		return i.toString();
	}
	
	public static String formatNumber(Number i) {
		if (i == null) return "——";
		return String.format("%1$.2f", i.doubleValue());
	}
}
