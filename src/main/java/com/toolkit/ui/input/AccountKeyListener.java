/*
 * NumberKeyListener subclass that returns a fixed set of accepted characters and reports a text
 * input type to the keyboard.
 */
package com.toolkit.ui.input;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Accepts an account name: letters, digits and the underscore.
 */
public class AccountKeyListener extends NumberKeyListener {
	/**
	 * NumberKeyListener drops any typed character missing from this array, so spaces, punctuation
	 * other than the underscore, and non-ASCII letters cannot be entered.
	 */
	private static final char[] ACCEPTED = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_".toCharArray();

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
	}
}
