package com.app.core.input;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Accepts an amount: digits only.
 */
public class AmountKeyListener extends NumberKeyListener {
	private static final char[] ACCEPTED = "0123456789".toCharArray();

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER;
	}
}
