/*
 * Three distinct instances, compared by identity, choose the key listener that DialogView gives
 * its input field.
 */
package com.nordedex.gamehdnew.xd.dialog;

public final class InputMode {
	public static final InputMode NONE = new InputMode();
	public static final InputMode NUMERIC = new InputMode();
	public static final InputMode ALPHA = new InputMode();
}
