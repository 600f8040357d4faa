/*
 * A tile with a centred label that can own a column of sub-tiles used like a drop-down list. On a
 * top-level tile, one touch down lays the sub-tiles out and the next moves them back onto it.
 * Touching a sub-tile forwards the event to its parent and copies its values into the parent. The
 * locked flag, cleared by TileMoveListener, stops expanding or collapsing while those moves run.
 */
package com.nordedex.gamehdnew.xd.tiles;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import java.util.Vector;
import org.andengine.c.f.a_2;

public final class Tile extends org.andengine.c.e.a {

	Vector subTiles;

	private a_2 label;
	private boolean expanded=false;

	private GameHost resources;

	private Action listener;

	private Tile parent;

	private int value;

	private int selectedValue=0;

	boolean locked = false;
	
	public Tile(org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e game,
			org.andengine.opengl.a.a_2 fontRes,GameHost resources) {
		super(0, 0, texture, game);
		subTiles=new Vector();
		this.label=new a_2(0,0,fontRes,"",10,game);
		this.label.a(this.h()/2.0f-this.label.h()/2.0f, this.g()/2.0f-this.label.g()/2.0f);
		this.a(this.label);
		this.resources=resources;
	}
	
	public final int getValue()
	{
		return this.value;
	}

	/**
	 * The sub-tile goes to this.m().a rather than this.a and starts at this tile's o() and p()
	 * with a_(false); setting parent makes the touch code treat it as a sub-tile.
	 */
	public final void attachTile(Tile t)
	{
		this.subTiles.add(t);
		t.a_(false);
		
		t.a(this.o(), this.p());
		
		this.m().a(t);
		t.parent=this;
	}
	
	public final void setListener(Action resetListener)
	{
		this.listener=resetListener;
	}

	public final void setValues(Integer[] values)
	{
		// values must have at least one entry and no more than subTiles. For example, {3, 5} gives
		// the sub-tiles 3 and 5 and gives this tile 3.
		for(int i=0;i<values.length;i++)
		{
			((Tile)this.subTiles.get(i)).setSelectedValue(values[i]);
			((Tile)this.subTiles.get(i)).value=values[i];
		}
		this.value=((Tile)this.subTiles.get(0)).value;
		this.setSelectedValue(((Tile)this.subTiles.get(0)).selectedValue);
	}
	
	
	@Override
	public final boolean a(org.andengine.input.a.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean handled=false;

		if (this.m().m().k()&&this.k())
		{
			handled=true;
			// touch down
			if (touchEvent.e()==0)
			{
				// Runs before this tile's own a(1) below, so the row-wide a(0) cannot undo it.
				if(this.listener!=null)
					this.listener.run();
				for(int i=0; i< this.subTiles.size();i++)
				{
					((Tile)this.subTiles.get(i)).a(0);
				}
				if (this.P()==0)
					this.a(1);
				boolean isSubTile=this.parent!=null;
				if(!isSubTile)
				{
					if(!this.locked)
					{
						if(!expanded)
						{
							// Sub-tile i goes to (g() + 10) * (i + 1) + 10 on the second axis:
							// with g() = 40, index 0 lands at 60 and index 1 at 110.
							for(int i=0; i< this.subTiles.size();i++)
							{
								((Tile)this.subTiles.get(i)).a(this.o(),(((Tile)this.subTiles.get(i)).g()+10f)*(i+1)+10f);
								((Tile)this.subTiles.get(i)).a_(true);
							}
							expanded=true;
						}
						else
						{
							// Each move lasts dist / 800, so a sub-tile 800 away takes 1 and
							// farther ones finish later.
							this.locked=true;
							for(int i=this.subTiles.size()-1; i>=0 ;i--)
							{
								float dist=((Tile)this.subTiles.get(i)).p()-((Tile)this.subTiles.get(i)).parent.p();
								
								((Tile)this.subTiles.get(i)).a(new org.andengine.c.a.e(dist/800.0f,
										((Tile)this.subTiles.get(i)).o(), 
										((Tile)this.subTiles.get(i)).o(),
										((Tile)this.subTiles.get(i)).p(), ((Tile)this.subTiles.get(i)).parent.p(),
										new TileMoveListener(this,i)));
							}
							expanded=false;
						}
						

					}
				}
				else
				{
					this.parent.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					this.parent.setSelectedValue(selectedValue);
					this.parent.value=this.value;
				}
			}
		}
		
		return handled;
	}

	/**
	 * A positive i is printed; zero or less shows the tattay string. The label is re-centred with
	 * its new h() and g().
	 */
	public final void setSelectedValue(int i) {
		this.selectedValue=i;
		if (i>0)
			this.label.a(String.valueOf(i));
		else
			this.label.a(resources.getStringResource(R.string.tattay));
		this.label.a(this.h()/2.0f-this.label.h()/2.0f, this.g()/2.0f-this.label.g()/2.0f);
	}

	public final void setValue(int i) {
		this.value=i;
	}
}
