package com.nordedex.gamehdnew.xd.wheel;

import org.andengine.c.a.g;
import org.andengine.c.c_2;

/**
 * Polls every 50 ms. A touch sets released, which restarts the count. After 30 quiet ticks, about
 * 1.5 s, the wheel eases back to 238.5.
 */
final class WheelSpinner implements Runnable {

	final Wheel wheel;

		WheelSpinner(Wheel wheel) {
			this.wheel=wheel;
		}
		@Override
		public void run() {
			while(true)
			{
				// The touch area changes the same flags and modifiers in its synchronized a().
				synchronized(wheel.tapArea)
				{
					if(wheel.spinning)
					{
						if (!wheel.released)
						{
							wheel.frames++;
						}
						else
						{
							wheel.released = false;
							wheel.frames = 0;
						}
					
						// after 30 idle ticks rotate back to the rest position
						if(wheel.frames==30)
						{
							wheel.spinning = false;
							wheel.frames = 0;
							if(wheel.wheel.q()!=wheel.lowerLimit + 1 + Math
									.abs((wheel.lowerLimit - wheel.upperLimit) / 2f) - 5)
							{
								// Duration is the distance divided by 5. From 258.5 that is 4.
								wheel.wheel.a(new g(Math.abs(wheel.wheel.q()-(wheel.lowerLimit + 1 + Math
										.abs((wheel.lowerLimit - wheel.upperLimit) / 2f) - 5))/5.f,wheel.wheel.q(),
									(wheel.lowerLimit + 1 + Math
											.abs((wheel.lowerLimit - wheel.upperLimit) / 2f) - 5)
									));
							}
					
						}
					}
				}
				// Runs every tick whether spinning or not. Each item gets the negated q() of the
				// wheel.
				for(int i =0 ; i<wheel.items.size();i++)
				{
					((c_2)wheel.items.get(i)).a_(-wheel.wheel.q());
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// Wheel.stop() ends the loop.
					return;
				}
			}
			
		}
}
