package com.nordedex.gamehdnew.xd.assets;

/**
 * Constants with identity only, compared by reference. QUEST and PAUSE record the screen that
 * was showing; SELF marks the own profile.
 */
public final class Counter {
	public static final Counter QUEST = new Counter();
	public static final Counter PAUSE = new Counter();
	public static final Counter SELF = new Counter();
	
	private Counter() {
	}
}
