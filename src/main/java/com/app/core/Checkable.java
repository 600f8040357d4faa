/*
 * Lets code ask whether an object is in a checked state.
 */
package com.app.core;

public interface Checkable {
	boolean isChecked();
}
