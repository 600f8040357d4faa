package com.nordedex.gamehdnew.xd.listener;

public final class Choice {
	public static Choice ON = new Choice(0);
	public static Choice OFF = new Choice(1);

	/**
	 * @param v "0" hoặc "1"
	 * @return Choice tương ứng, null nếu không khớp.
	 */
	public static Choice fromString(String v) {
		Choice ret = null;
		// Integer.valueOf throws NumberFormatException for null or non-numeric text. Numbers other
		// than 0 and 1 return null.
		switch (Integer.valueOf(v)) {
		case 0:
			ret = ON;
			break;
		case 1:
			ret = OFF;
			break;
		default:
			break;
		}
		return ret;
	}

	protected int value;

	private Choice(int value) {
		this.value = value;
	}

	public String getValue() {
		return String.valueOf(value);
	}
}
