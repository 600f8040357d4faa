/*
 * WanderSprite subclass that also implements org.andengine.c.c.e. Its a override returns false for
 * every event and coordinate pair. activate and deactivate switch a private flag that starts
 * false.
 */
package com.nordedex.gamehdnew.xd.widgets;

import org.andengine.input.a.a_2;

public final class TouchSprite extends com.nordedex.gamehdnew.xd.ui.WanderSprite implements
		org.andengine.c.c.e
{
	private boolean active = false;
	
	public TouchSprite(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObject)
	{
		super(x, y, textureRegion, vertexBufferObject);
	}
	
	@Override
	public final boolean a(a_2 sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		return false;
	}

	public final void activate()
	{
		this.active = true;
	}

	public final void deactivate()
	{
		this.active = false;
	}
}
