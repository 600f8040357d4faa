package com.app.core.graphics;

import org.andengine.opengl.d.e;

/**
 * A screen-wide layer at height y (800x480 layout) that panels and scenes build on.
 */
public class ColoredRectangle extends org.andengine.c.b.d {

	public ColoredRectangle(float y, e vbom) {
		super(0, y, 800, 480, vbom);
	}
}
