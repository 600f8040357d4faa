/*
 * Wheel's main entity; a_ keeps only values that isInRange accepts, from 215 to 265 inclusive, and
 * drops the rest.
 */
package com.nordedex.gamehdnew.xd.wheel;

import org.andengine.opengl.d.e;

final class WheelBody extends org.andengine.c.b.d{

		final Wheel wheel;

		WheelBody(Wheel wheel,e game) {
			super(-175,-712,1128,1128,game);
			this.wheel=wheel;
		}

		@Override
		public void a_(float y) {
			if(this.wheel.isInRange(y))
				super.a_(y);
		}
		
}
