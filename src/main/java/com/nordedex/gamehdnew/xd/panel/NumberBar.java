/*
 * Sprite with one number child. It is built with a_(false), and setValue writes the number into
 * the child, recomputes the child's coordinates from the bar's and the child's h() and g(), then
 * calls a_(true).
 */
package com.nordedex.gamehdnew.xd.panel;

import org.andengine.opengl.d.e;

public final class NumberBar extends org.andengine.c.e.c {
	private org.andengine.c.e.a valueText;
	
	public NumberBar(org.andengine.opengl.c.c.b backgroundTexture, org.andengine.opengl.c.c.c fontTexture, e vertexBufferObjectManager) {
		super(0, 0, backgroundTexture, vertexBufferObjectManager);
		
		valueText = new org.andengine.c.e.a(0, 0, fontTexture.m(), vertexBufferObjectManager);
		this.a(valueText);
		this.a_(false);
	}
	
	public final void setValue(int value) {
		valueText.a(value);
		// The child's coordinates are recomputed after every new value from its own current h()
		// and g().
		valueText.a((h() - valueText.h()) / 2f, g() - valueText.g() - 2);
		a_(true);
	}

}
