/*
 * Reads exactly len bytes, looping because read may return fewer, and throws IOException if the
 * stream ends first.
 */
package com.app.net.common;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

	public static byte[] readFully(InputStream in, int len) throws IOException {
		byte[] buff = new byte[len];
		int right = len;
		while(right > 0) {
			int retLen = in.read(buff, len - right, right);
			if(retLen < 0) {
				throw new IOException("No data to read");
			} else {
				right = right - retLen;
			}
		}
		return buff;
	}

}
