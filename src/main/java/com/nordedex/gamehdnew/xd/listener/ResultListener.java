package com.nordedex.gamehdnew.xd.listener;

/**
 * A single callback in which the key tells how the value is to be read.
 */
public interface ResultListener {
	/**
	 * @param key Khóa cho biết kiểu dữ liệu.
	 * @param value Dữ liệu truyền vào.
	 */
	void onResult(String key, String value);
}
