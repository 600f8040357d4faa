/*
 * Action that TileRow.addTile gives each tile; Tile runs it on touch down, and it calls a(0) on
 * every tile in the row.
 */
package com.nordedex.gamehdnew.xd.tiles;

import com.nordedex.gamehdnew.xd.listener.Action;

final class RowResetListener implements Action {
	final TileRow row;

	RowResetListener(TileRow row) {
		this.row=row;
	}
	@Override
	public void run() {
		for (int i=0; i<this.row.tiles.size();i++)
		{
			((Tile)this.row.tiles.get(i)).a(0);
		}
		
	}

}
