package com.nordedex.gamehdnew.xd.tiles;

/**
 * Hides one sub-tile when its return animation ends. Only the listener for index 0 clears the
 * parent's lock.
 */
final class TileMoveListener implements org.andengine.c.a.d {

	final Tile tile;
	private final int index;

	TileMoveListener(Tile tile, int i) {
		this.tile=tile;
		this.index=i;
	}
	@Override
	public void a() {
		((Tile)this.tile.subTiles.get(index)).a_(false);
		if(this.index==0)
		{
			this.tile.locked=false;
		}
	}

	@Override
	public void b() {
	}

}
