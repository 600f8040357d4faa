/*
 * Creates and prepares PooledSprite objects. a() builds one from vertexBuffer.m() and
 * spriteFactory.getEngine() and calls d(1) on it, a(Object) calls a_(false), and b(Object) calls
 * d_() and then reset.
 */
package com.nordedex.gamehdnew.xd.pool;

import com.nordedex.gamehdnew.xd.listener.GameHost;

import org.andengine.opengl.c.c.c;

public final class PooledSpritePool extends org.andengine.e.a.b.a {

	private c vertexBuffer;
	private GameHost spriteFactory;

	public PooledSpritePool(c vertexBuffer, GameHost spriteFactory) {
		this.vertexBuffer = vertexBuffer;
		this.spriteFactory = spriteFactory;
	}

	@Override
	protected final Object a() {
		final PooledSprite sprite = new PooledSprite(vertexBuffer.m(),
				spriteFactory.getEngine());
		sprite.d(1);
		return sprite;
	}

	@Override
	protected final void a(Object o) {
		((PooledSprite) o).a_(false);
	}

	@Override
	protected final void b(Object o) {
		// The cast throws ClassCastException for any object that is not a PooledSprite.
		final PooledSprite sprite = (PooledSprite) o;
		sprite.d_();
		sprite.reset();
	}
}
