/*
 * Turns touches over the wheel into changes of its q() value, using a touch angle taken from atan2
 * around a fixed point. Touch down records the angle and raises spinning and released, and each
 * move adds twice the angle change. Touch up or outside clears spinning and starts a modifier back
 * to the rest value.
 */
package com.nordedex.gamehdnew.xd.wheel;

import org.andengine.c.a.g;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.e;

final class WheelTouchArea extends org.andengine.c.b.d {

		private final float x = 389;
		private final float y = 364 + 200;
		private final float offset = -148;
		final Wheel wheel;

		WheelTouchArea(Wheel wheel, e game) {
			super(-175, -712, 1128, 1128, game);
			this.wheel=wheel;
		}

		// Synchronized: WheelSpinner changes the same flags and modifiers while holding this area.
		@Override
		public synchronized boolean a(a_2 touchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// With y = 564, the centre terms are x + y = 953 and offset + y = 416.
			float radians = (float) Math.atan2(touchEvent.b() - (x + y),
					-(touchEvent.c() + pTouchAreaLocalY - (offset + y)));
			// touch down
			if (touchEvent.e() == 0) {
				wheel.angle = org.andengine.e.g.a.a(radians);
				wheel.rotationModifier.b();
				wheel.wheel.z();
				wheel.released = true;
				wheel.spinning = true;
			}
			// touch move
			if(touchEvent.e() == 2)
			{
				float i= org.andengine.e.g.a.a(radians);
				// An angle change of 5 adds 10; WheelBody ignores results outside 215 to 265.
				wheel.wheel.a_(wheel.wheel.q()+2*(i - wheel.angle));
				wheel.angle = i;
				// WheelSpinner then restarts its idle count, so the return to rest waits for 30
				// ticks of 50 ms without moves.
				wheel.released = true;
			}
			// touch up
			if(touchEvent.e() == 1)
			{
				wheel.spinning = false;
				wheel.frames = 0;
				// The rest value is 220 + 1 + 22.5 - 5 = 238.5; the modifier's first argument is
				// the distance over 5, so 258.5 gives 4.
				if(wheel.wheel.q()!=wheel.lowerLimit + 1 + Math
						.abs((wheel.lowerLimit - wheel.upperLimit) / 2f) - 5)
				{
					wheel.wheel.a(new g(Math.abs(wheel.wheel.q()-(wheel.lowerLimit + 1 + Math
							.abs((wheel.lowerLimit - wheel.upperLimit) / 2f) - 5))/5.f,wheel.wheel.q(),
							(wheel.lowerLimit + 1 + Math
									.abs((wheel.lowerLimit - wheel.upperLimit) / 2f) - 5)
							));
				}
			}
			// touch outside
			if(touchEvent.e() == 4)
			{
				wheel.spinning = false;
				wheel.frames = 0;
				if(wheel.wheel.q()!=wheel.lowerLimit + 1 + Math
						.abs((wheel.lowerLimit - wheel.upperLimit) / 2f) - 5)
				{
					wheel.wheel.a(new g(Math.abs(wheel.wheel.q()-(wheel.lowerLimit + 1 + Math
							.abs((wheel.lowerLimit - wheel.upperLimit) / 2f) - 5))/5.f,wheel.wheel.q(),
							(wheel.lowerLimit + 1 + Math
									.abs((wheel.lowerLimit - wheel.upperLimit) / 2f) - 5)
							));
				}
			}

			return false;
		}
}
