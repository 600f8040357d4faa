package com.app.core.util;

import com.badlogic.gdx.math.Vector2;

public final class NumberUtils {

	/**
	 * Groups the digits of a whole number in threes with dots: "1234567" gives "1.234.567". A
	 * leading minus sign is kept; text that is not a whole number is returned as is.
	 */
	public static String groupThousands(String number) {
		if (number == null) {
			return number;
		}
		String digits = number.startsWith("-") ? number.substring(1) : number;
		if (digits.length() == 0) {
			return number;
		}
		for (int i = 0; i < digits.length(); i++) {
			if (!Character.isDigit(digits.charAt(i))) {
				return number;
			}
		}
		StringBuilder sb = new StringBuilder();
		int first = digits.length() % 3;
		if (first == 0) {
			first = 3;
		}
		sb.append(digits, 0, first);
		for (int i = first; i < digits.length(); i += 3) {
			sb.append('.').append(digits, i, i + 3);
		}
		return number.length() != digits.length() ? "-" + sb : sb.toString();
	}

	/**
	 * Shortens a whole number with K, M or B and one decimal at most: "1500" gives "1.5K",
	 * "2000000" gives "2M". Numbers under 1000, and text that is not a whole number, are returned
	 * as is.
	 */
	public static String abbreviateNumber(String number) {
		long value;
		try {
			value = Long.parseLong(number);
		} catch (NumberFormatException e) {
			return number;
		}
		long abs = Math.abs(value);
		long unit;
		String suffix;
		if (abs >= 1000000000L) {
			unit = 1000000000L;
			suffix = "B";
		} else if (abs >= 1000000L) {
			unit = 1000000L;
			suffix = "M";
		} else if (abs >= 1000L) {
			unit = 1000L;
			suffix = "K";
		} else {
			return number;
		}
		long whole = abs / unit;
		long tenth = (abs % unit) * 10 / unit;
		String text = tenth == 0 ? Long.toString(whole) : whole + "." + tenth;
		return (value < 0 ? "-" : "") + text + suffix;
	}

	/**
	 * The point at the given distance from (x1, y1) along the line towards (x2, y2).
	 */
	public static Vector2 pointAlongLine(float x1, float y1, float x2, float y2, float distance) {
		Vector2 direction = new Vector2(x2 - x1, y2 - y1).nor();
		return new Vector2(x1 + direction.x * distance, y1 + direction.y * distance);
	}
}
