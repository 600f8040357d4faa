/*
 * Returns o.toString() for a non-null o, otherwise the given default.
 */
package com.app.net.common;

public final class ObjectUtils {
	
	public static String valueOrDefault(Object o, String defaultValue) {
		return o != null ? o.toString() : defaultValue;
	}

}
