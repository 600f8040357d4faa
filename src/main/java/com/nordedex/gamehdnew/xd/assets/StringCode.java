/*
 * Two shared instances wrapping fixed code strings; the package-private code field is readable by
 * other classes in this package.
 */
package com.nordedex.gamehdnew.xd.assets;

public final class StringCode {
	public static final StringCode CODE_X01 = new StringCode("000x01");
	public static final StringCode CODE_X02 = new StringCode("000x02");
	
	String code;
	
	private StringCode(String code) {
		this.code = code;
	}
}
