package com.nordedex.gamehdnew.xd.assets;

/**
 * Constants with identity only, compared by reference. LOGIN and REGISTER record the screen that
 * was showing; SELF marks the own profile.
 */
public final class Counter {
	public static final Counter LOGIN = new Counter();
	public static final Counter REGISTER = new Counter();
	public static final Counter SELF = new Counter();
	
	private Counter() {
	}
}
