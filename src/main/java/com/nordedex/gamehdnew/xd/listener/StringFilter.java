package com.nordedex.gamehdnew.xd.listener;

/**
 * Implementations decide what counts as a match: one string in, one boolean out.
 */
public interface StringFilter {
	/**
	 * @param contents Nội dung cần so khớp
	 * @return true nếu khớp, nếu không, false
	 */
	boolean matches(String contents);
}
