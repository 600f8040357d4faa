/*
 * Callback for the wander movement: b() sets owner.moving to true, and a() clears it and calls
 * returnToOrigin on the owner.
 */
package com.nordedex.gamehdnew.xd.ui;

final class WanderListener implements org.andengine.c.a.d {
	final WanderSprite owner;
	
	WanderListener(WanderSprite owner) {
		this.owner = owner;
	}
	
	@Override
	public final void a() {
		owner.moving = false;
		owner.returnToOrigin();
	}

	@Override
	public final void b() {
		owner.moving = true;
	}
}
