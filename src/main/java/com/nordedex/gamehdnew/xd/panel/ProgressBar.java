/*
 * Frame sprite with a fill sprite child. barWidth is taken once from the fill texture's d(), and
 * setPercent scales it by percent / 100 and passes the result to the fill's g().
 */
package com.nordedex.gamehdnew.xd.panel;

import org.andengine.opengl.d.e;

public final class ProgressBar extends org.andengine.c.e.c {
	private float barWidth;
	
	private org.andengine.c.e.c fillBar;
	
	public ProgressBar(org.andengine.opengl.c.c.b frameTexture, org.andengine.opengl.c.c.b fillTexture, e vertexBufferObjectManager) {
		super(0, 0, frameTexture, vertexBufferObjectManager);
		barWidth = fillTexture.d();
		
		fillBar = new org.andengine.c.e.c(0, 0, fillTexture, vertexBufferObjectManager);
		this.a(fillBar);
	}
	
	// values outside 0..100 show an empty bar
	public final void setPercent(float percent) {
		if (percent < 0 || percent > 100) {
			percent = 0;
		}
		// For example, barWidth 200 and percent 25 give 200 / 100 * 25 = 50.
		fillBar.g(barWidth / 100 * percent);
	}
}
