/*
 * Sprite advanced one step per updateFalling call. Once p() passes 300 it also lowers r(). When
 * r() drops under 0.2 it parks itself at (-100, -100) and passes itself to the GameLoadTask's c
 * method.
 */
package com.nordedex.gamehdnew.xd.widgets;

import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.pool2.GameLoadTask;

public final class FallingSprite extends org.andengine.c.e.c
{
    private GameLoadTask loadTask;
	
	public FallingSprite(org.andengine.opengl.c.c.b textureRegion, GameHost host, GameLoadTask loadTask)
	{
		super(0, 0, textureRegion, host.getEngine());
		this.loadTask = loadTask;
	}
	
	public final synchronized void updateFalling()
	{
		// Each call adds 1 to p() while keeping o(), and adds 1 to q() through a_.
		this.a(this.o(), this.p() + 1);
		this.a_(this.q() + 1);
		if (this.p() > 300)
		{
			// At 0.01 per call, an r() of 1 needs about 80 further calls to fall under 0.2.
			this.c(this.r() - 0.01f);
			if (this.r() < 0.2f)
			{
				this.a(-100, -100);
				this.loadTask.c(this);
			}
		}
	}
}
