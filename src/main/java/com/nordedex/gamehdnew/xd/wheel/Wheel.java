package com.nordedex.gamehdnew.xd.wheel;

import java.util.Vector;

import org.andengine.c.c_2;
import org.andengine.opengl.d.e;

/**
 * Wheel sprite with a hidden touch area. The rest value is 220+1+22.5-5 = 238.5. WheelBody accepts
 * only values from 215 to 265.
 */
public class Wheel {

	/**
	 * the wheel sprite, can be touched and turned
	 */

	org.andengine.c.d.d wheel;

	boolean spinning = false;
	boolean released = false;
	float angle;
	int frames = 0;
	Thread spinThread = new Thread(new WheelSpinner(this));
	Vector items;

	float upperLimit = 265;
	float lowerLimit = 220;
	org.andengine.b.b.a.a rotationModifier;
	/**
	 * tapArea is the hidden touchable area over the wheel
	 */
	org.andengine.c.d.d tapArea;

	public final org.andengine.c.d.d getWheel() {
		return this.wheel;
	}

	public Wheel(e game) {
		this.items = new Vector();
		wheel = new WheelBody(this, game);
		this.wheel.a_(lowerLimit + 1 + Math.abs((lowerLimit - upperLimit) / 2f) - 5);

		this.wheel.e(0f);
		tapArea = new WheelTouchArea(this, game);
		this.tapArea.a_(false);
		// The spin thread is started in the constructor, and its loop runs until stop().
		spinThread.start();
	}

	/**
	 * Ends the spin thread, when the wheel is no longer used.
	 */
	public final void stop() {
		spinThread.interrupt();
	}

	public void addItem(Object item) {
		this.items.add(item);
		this.wheel.a((c_2) item);
	}

	/**
	 * Must run before any touch, because WheelTouchArea uses rotationModifier on touch-down.
	 */
	public final void attachTo(org.andengine.c.c.b sc) {
		sc.a((org.andengine.c.c.e) this.tapArea);
		sc.d();
		sc.e();
		this.rotationModifier = new org.andengine.b.b.a.a(this.wheel);
		this.wheel.a(this.rotationModifier);

	}

	public final boolean isInRange(float y) {
		if (y > upperLimit)
		{
			return false;
		}
		// The lower bound is lowerLimit-5 = 215, and the upper bound is 265, inclusive.
		if (y < lowerLimit - 5)
		{
			return false;
		}
		return true;
	}

	public final void settle() {
		this.wheel.a_(lowerLimit + 1 + Math
				.abs((lowerLimit - upperLimit) / 2f) - 5);
	}

}
