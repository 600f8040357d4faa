package com.nordedex.gamehdnew.xd.ui2;

import android.util.Log;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.andengine.c.f.a_2;

/**
 * Button Sprite cho Andengine
 */
public class ButtonSprite extends org.andengine.c.e.a {

	private org.andengine.opengl.d.e bufferManager;

	private org.andengine.a.c.a_2 soundPlayer;

	private a_2 label;

	private boolean pressed = false;
	/**
	 * stateValue is passed to a(int) for the resting state, and stateValue+1 is used while a
	 * sticky button is held.
	 */
	private int stateValue = 0;

	private boolean sticky = false;

	/*
	 * Create new button
	 * 
	 * @param nPivotCenterX
	 * 
	 * @param nPivotCenterY
	 * 
	 * @param nTextureRegion
	 * 
	 * @param nVertexBufferObjectManager
	 * 
	 * @param nSticky - if true, button shows its pressed state while it is touched
	 */
	public ButtonSprite(final float nPivotCenterX, final float nPivotCenterY, final org.andengine.opengl.c.c.c nTextureRegion, final org.andengine.opengl.d.e nVertexBufferObjectManager, final boolean nSticky) {
		super(nPivotCenterX, nPivotCenterY, nTextureRegion, nVertexBufferObjectManager);

		bufferManager = nVertexBufferObjectManager;

		soundPlayer = null;

		sticky = nSticky;
	}

	/**
	 * Release event listener
	 */
	private Action releaseListener;
	
	private Action clickListener;

	/**
	 * Add text to button
	 * 
	 * @param txt
	 */
	public final void setLabelText(final String txt) {
		// Until initLabel has been called this only logs an error and changes nothing.
		if (label == null) {
			Log.e("Button Sprite", "Upgrade Font first to use Normal button");
			return;
		}

		label.a(txt);
		// Each offset is half the difference between the button's and the label's value, e.g. 200
		// and 80 give 60.
		label.a((h() - label.h()) / 2,
				(g() - label.g()) / 2);
	}

	public final void setLabelColor(final org.andengine.e.d.a color) {

		// There is no null check here, so initLabel must run before this is called.
		label.b(color);

	}
	public final void initLabel(final org.andengine.opengl.a.a_2 font) {

		label = new a_2(0, 0, font, "", 20, bufferManager);
		label.b(org.andengine.e.d.a.b_3);
		a(label);

	}

	@Override
	public final boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Returning false when this check fails leaves the touch unhandled by this sprite.
		if (!(l() && m().k() && k() && (!m().l() || m().m().k())))
			return false;

		if (pSceneTouchEvent.e() == 0) {
			
			if (G()) {
				H();
				a(stateValue);
			}
			
			// Exceptions from the listener or the sound are printed and swallowed, so the sticky
			// state below is still applied.
			try
			{
				// Notify click listener and play touch sound
				if(clickListener != null)
				{
					clickListener.run();
				}
				if (soundPlayer != null && GameGlobals.audio.isEnabled("imd.xocdia.sound"))
					soundPlayer.e();

			}
			catch (org.andengine.a.c.a.b e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			}
			// pressed records that this branch changed the state, so the release branch restores
			// only what was changed here.
			if (sticky) {
				// adjust button state
				a(stateValue+1);
				pressed = true;
			}
		} else if (pSceneTouchEvent.e() == 1) {
			// The point must be strictly inside 0..h() and 0..g(), so edge points don't count. A
			// sticky button also needs P() to still equal stateValue+1.
			if (releaseListener != null && pTouchAreaLocalX > 0
					&& pTouchAreaLocalX < h() && pTouchAreaLocalY > 0
					&& pTouchAreaLocalY < g() && !(sticky && P()!=(stateValue+1))) {
				// Notify caller
				releaseListener.run();
			}
			
			// remove pressed state
			if (sticky && pressed ) {
				a(stateValue);
				pressed = false;
			}
		}

		// Every event that passes the first check is consumed, including e() values other than 0
		// and 1.
		return true;
	}


	public final String getText() {
		// This requires initLabel to have been called first.
		return String.valueOf(label.d());
	}

	/**
	 * Set listener called when mouse up or touch up
	 * 
	 * @param act
	 */
	public final void setReleaseListener(final Action act) {
		releaseListener = act;
	}

	/**
	 * Set listener called when mouse click/ touch click (occurs right after mouse down/touch down)
	 * @param act
	 */
	public final void setClickListener(final Action act) {
		clickListener = act;
	}

	public final void setSticky(final boolean nSticky) {
		sticky = nSticky;
	}

	/**
	 * Runs at most one listener, preferring release. No sound is played and the state is not
	 * changed.
	 */
	public final void triggerClick() {
		//if neither releaselistener nor clicklistener exist, do nothing
		if(releaseListener != null) { releaseListener.run();}
		else if(clickListener != null) { clickListener.run();}
	}

	public final void setState(final int state) {
		stateValue = state;
		a(stateValue);
	}

	public final int getState() {
		return stateValue;
	}
}
