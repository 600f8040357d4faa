/*
 * Closed set of nine shared Category instances holding the integers 1 to 9. The constructor is
 * private, so fromValue hands back one of these instances and callers can compare results with ==.
 */
package com.nordedex.gamehdnew.xd.assets;

public final class Category {
	public static final Category ONE = new Category(1);
	public static final Category TWO = new Category(2);
	public static final Category THREE = new Category(3);
	public static final Category FOUR = new Category(4);
	public static final Category FIVE = new Category(5);
	public static final Category SIX = new Category(6);
	public static final Category SEVEN = new Category(7);
	public static final Category EIGHT = new Category(8);
	public static final Category NINE = new Category(9);
	
	private int value;
	
	private Category(int value) {
		this.value = value;
	}
	
	/**
	 * Maps 1 to 9 onto the matching constant, so 4 gives FOUR. Any other value, including 0 or a
	 * negative, leaves v null and returns null.
	 */
	public static Category fromValue(int value) {
		Category v = null;
		
		if (value == 1) {
			v = ONE;
		} else if (value == 2) {
			v = TWO;
		} else if (value == 3) {
			v = THREE;
		} else if (value == 4) {
			v = FOUR;
		} else if (value == 5) {
			v = FIVE;
		} else if (value == 6) {
			v = SIX;
		} else if (value == 7) {
			v = SEVEN;
		} else if (value == 8) {
			v = EIGHT;
		} else if (value == 9) {
			v = NINE;
		}
		
		return v;
	}
}
