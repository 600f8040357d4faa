/*
 * Two shared instances carrying +1 and -1; value is protected, so code in this package can read it
 * directly.
 */
package com.nordedex.gamehdnew.xd.assets;

public final class Direction {
	public static final Direction POSITIVE = new Direction(1);
	public static final Direction NEGATIVE = new Direction(-1);
	
	protected int value;
	
	private Direction(int value) {
		this.value = value;
	}
}
