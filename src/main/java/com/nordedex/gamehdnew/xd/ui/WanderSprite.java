/*
 * Sprite that keeps its constructor x and y as an origin. wander builds an org.andengine.c.a.e
 * lasting 0.1 from the current o() and p() to those plus dx and dy. It attaches a WanderListener,
 * which sets and clears moving and afterwards calls returnToOrigin.
 */
package com.nordedex.gamehdnew.xd.ui;

import java.util.Random;

public abstract class WanderSprite extends org.andengine.c.e.a {
	private float originX;
	private float originY;
	
	private Random random = new Random();
	/**
	 * Package-visible so that WanderListener can write it.
	 */
	Boolean moving = false;
	
	public WanderSprite(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		originX = x;
		originY = y;
	}

	public final void returnToOrigin() {
		a(originX, originY);
	}
	
	// moves 10 units in a random diagonal direction; the listener snaps back afterwards
	public final void wander() {
        // dx and dy are each chosen independently as 10 or -10, which gives four outcomes. For
        // example, two nextInt results of 0 yield dx 10 and dy 10.
        int dx = (random.nextInt(2) == 0 ? 1 : -1) * 10;
        int dy = (random.nextInt(2) != 0 ? -1 : 1) * 10;
        
		a(new org.andengine.c.a.e(0.1f, o(), dx + o(), p(), dy + p(), 
				new WanderListener(this), org.andengine.e.h.a.b.a()));
	}
}
