/*
 * Callback with one method that answers a yes-or-no availability query.
 */
package com.nordedex.gamehdnew.xd.listener;

public interface Availability {
	boolean isAvailable();
}
