/*
 * Limits typed text to the 26 ASCII letters in either case and asks for a plain text keyboard.
 */
package com.input.text.keys;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Accepts letters only.
 */
public class AlphaKeyListener extends NumberKeyListener {
	private static final char[] ACCEPTED = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT;
	}
}
