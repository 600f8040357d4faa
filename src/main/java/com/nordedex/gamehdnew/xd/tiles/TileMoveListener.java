package com.nordedex.gamehdnew.xd.tiles;

/**
 * Hides one sub-tile when its return animation ends. Only the listener for the last index, the
 * farthest and slowest, clears the parent's lock.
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
		if(this.index==this.tile.subTiles.size()-1)
		{
			this.tile.locked=false;
		}
	}

	@Override
	public void b() {
	}

}
