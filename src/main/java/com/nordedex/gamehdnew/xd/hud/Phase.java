/*
 * Four shared phase markers compared by identity. END and HOLD carry the same label "2" but are
 * distinct objects, so == still tells them apart.
 */
package com.nordedex.gamehdnew.xd.hud;

public final class Phase {
	private String label;
	public static final Phase START = new Phase("0");
	public static final Phase MIDDLE = new Phase("1");
	public static final Phase END = new Phase("2");
	public static final Phase HOLD = new Phase("2");
	
	private Phase(String label) {
		this.label = label;
	}
}
