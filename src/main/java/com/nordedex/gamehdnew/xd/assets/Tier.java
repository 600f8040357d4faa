/*
 * Six shared instances wrapping the integers 0 to 5; the private constructor makes these the only
 * Tier objects, and getValue returns the wrapped integer.
 */
package com.nordedex.gamehdnew.xd.assets;

public final class Tier {
	public static final Tier ZERO = new Tier(0);
	public static final Tier ONE = new Tier(1);
	public static final Tier TWO = new Tier(2);
	public static final Tier THREE = new Tier(3);
	public static final Tier FOUR = new Tier(4);
	public static final Tier FIVE = new Tier(5);
	
	private int value;
	
	private Tier(int value) {
		this.value = value;
	}
	
	public final int getValue() {
		return this.value;
	}
}
