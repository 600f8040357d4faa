/*
 * A row that gives every added Tile a RowResetListener, so a touch on one tile resets them all.
 * The first tile sits at originX, and every later one at originX - gap - its h(), with spacing on
 * the second axis.
 */
package com.nordedex.gamehdnew.xd.tiles;

import com.app.core.graphics.ColoredRectangle;
import java.util.Vector;
import org.andengine.c.c_2;
import org.andengine.opengl.d.e;

public final class TileRow extends ColoredRectangle {
	Vector tiles;

	private float spacing;
	private float originX;
	private float gap;
	public TileRow(float y,e game) {
		super(y, game);
		this.spacing=10f;
		this.originX=0;
		this.gap=20f;
		tiles=new Vector();
	}

	public Vector<Tile> getTiles()
	{
		return this.tiles;
	}
	
	public void addTile(Tile t)
	{
		this.tiles.add(t);
		t.setListener(new RowResetListener(this));
		if(this.tiles.size()==1)
		{
			t.a(this.originX, this.spacing);
			this.a((c_2) t);
		}
		else
		{
			t.a(this.originX-this.gap-t.h(), this.spacing);
			this.a((c_2) t);
		}
		
	}	
	
	/**
	 * Needs at least two tiles: the first takes the values, and the second is set to 0.
	 */
	public void setValues(Integer[] values)
	{
		((Tile)this.tiles.get(0)).setValues(values);
		((Tile)this.tiles.get(1)).setSelectedValue(0);
	}

	@Override
	public void a_(boolean visible) {
		super.a_(visible);
		if (visible)
			((Tile)this.tiles.get(1)).a_(true);
		
	}
	
	
}
