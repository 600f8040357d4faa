/*
 * A button sprite holding a pointer, a type indicator and a number panel, along with a pool of
 * floating pieces. launchNext adds a value to the panel's total and sends one pooled piece showing
 * that value 50 units up over 4, after which DropCallback hands it back. setKind passes a
 * TileType's index to the indicator.
 */
package com.nordedex.gamehdnew.xd.tiles;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.hud.NumberDisplay;
import com.nordedex.gamehdnew.xd.hud.NumberDisplayPool;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;

public class TileScene extends ButtonSprite implements Action {

	private org.andengine.c.e.c pointer;
	private org.andengine.c.e.a indicator;
	private NumberDisplay panel;
	private TileType currentKind;
	private int delay=1000;
	private int kind=0;
	private boolean active=true;
	
	/**
	 * Built from the panel's textures; package access lets DropCallback use it.
	 */
	NumberDisplayPool pieceQueue;
	public TileScene(org.andengine.opengl.c.c.c texture, GameHost game,
			org.andengine.opengl.c.c.b pointerTex, org.andengine.opengl.c.c.c indicatorTex,NumberDisplay panel) {
		super(0, 0, texture, game.getEngine(),true);
		this.pointer= new org.andengine.c.e.c(h()-pointerTex.d()-1, 2, pointerTex, game.getEngine());
		this.pointer.h(0f);
		
		a(this.pointer);
		this.pieceQueue=new NumberDisplayPool(panel.getNegativeTexture().m(),
				panel.getDigitTexture().m(),
				panel.getSignTexture().m(),game);
		this.setReleaseListener(this);
		this.indicator=new org.andengine.c.e.a(0,0,indicatorTex,game.getEngine());
		this.indicator.a(this.h()/2.0f-this.indicator.h()/2.0f, this.g()/2.0f-this.indicator.g()/2.0f);
		a(this.indicator);
		this.panel=panel;
		
		this.panel.a_(true);
		
		// Centred on the first axis and placed its g() plus 10 before zero on the second, so g() =
		// 30 gives -40.
		this.panel.a(this.h()/2.0f-this.panel.h()/2f, -10.f-this.panel.g());
		a(this.panel);
	}

	/**
	 * The release listener set in the constructor; it does nothing.
	 */
	@Override
	public void run() {
	}
	
	public final void launchNext(long value)
	{
		this.panel.setValue(this.panel.getValue()+value,1);
		// Re-applies the constructor's placement with the panel's current h() and g() after the
		// value changes.
		this.panel.a(this.h()/2.0f-this.panel.h()/2f, -10.f-this.panel.g());
		NumberDisplay next= (NumberDisplay) pieceQueue.c();
		// pooled pieces are attached only once
		if(!next.l())
			this.a(next);
		next.setValue(value,0);
		next.a_(true);
		
		// move the piece up; the callback returns it to the pool
		next.a(new org.andengine.c.a.e(4, next.o(), next.o(), next.p(), next.p()-50f, new DropCallback(this,next)));
	}

	public final void setKind(TileType name) {
		indicator.a(name.getIndex());
		this.currentKind=name;
	}
	
	public final void setActive(Boolean active)
	{
		this.active=active;
	}
	
	public final void vibrateFor(int effect)
	{
		// Only 1 and 2 select a pattern; any other effect does nothing.
		if(effect==1)
		this.a(new long[]{200,200,200},0, 2);
		if (effect==2)
			this.a(new long[]{200,200},3, 4);
	}

	public final TileType getKind() {
		return this.currentKind;
	}

	public final NumberDisplay getPanel() {
		return this.panel;
	}
	
	public final void resetGame()
	{
		this.H();
		this.a(0);
	}

	public final boolean isActive() {
		return this.active;
	}
	
}
