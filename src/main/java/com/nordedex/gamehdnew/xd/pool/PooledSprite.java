/*
 * A sprite carrying a TileType cell that callers set and read. PooledSpritePool.b calls reset
 * after d_(), and reset passes fixed values to the inherited c and a.
 */
package com.nordedex.gamehdnew.xd.pool;

import com.nordedex.gamehdnew.xd.tiles.TileType;

import java.util.Random;

import org.andengine.opengl.c.c.c;
import org.andengine.opengl.d.e;

public final class PooledSprite extends org.andengine.c.e.a {
	private TileType cell;

	public PooledSprite(c vertexBuffer, e textureRegion) {
		super(0, 0, vertexBuffer, textureRegion);
	}

	public final void reset() {
		c(0.5f);
		a(new Random().nextInt(1));
	}

	public final void setCell(TileType cell) {
		this.cell = cell;
	}
	
	public final TileType getCell() {
		return cell;
	}
}
