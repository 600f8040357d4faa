/*
 * Completion listener that TileScene.launchNext makes for one piece; a() passes the piece to
 * pieceQueue.c, and b() does nothing.
 */
package com.nordedex.gamehdnew.xd.tiles;

import com.nordedex.gamehdnew.xd.hud.NumberDisplay;

final class DropCallback implements org.andengine.c.a.d {
	private final NumberDisplay piece;
	final TileScene outer;

	DropCallback(TileScene tileScene, NumberDisplay next) {
		this.outer = tileScene;
		this.piece=next;
	}

	@Override
	public void a() {
		outer.pieceQueue.c(this.piece);
		// Adds back the 50 that launchNext's move takes off p().
		this.piece.a(this.piece.o(), this.piece.p()+50f);
	}

	@Override
	public void b() {
	}
}
