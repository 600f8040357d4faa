/*
 * A sprite tied to a Box2D body and a camera object. moveTowardCenter sets the body's velocity
 * from half of camera.h() and camera.g() minus o() and p(). setInfo passes the choice's value to
 * the inherited a and stores the Choice, and clear drops it.
 */
package com.nordedex.gamehdnew.xd.physics2;

import com.badlogic.gdx.physics.box2d.Body;
import com.nordedex.gamehdnew.xd.listener.Choice;

import org.andengine.c.d.c;
import org.andengine.opengl.d.e;

public final class PhysicsSprite extends org.andengine.c.e.a {
	private Body body;
	private c camera;
	private Choice info;

	public PhysicsSprite(org.andengine.opengl.c.c.c m, e pTextureRegion, c camera) {
		super(0, 0, m, pTextureRegion);
		this.camera = camera;
	}

	public final void moveTowardCenter() {
		// Each component is five times the gap: h() 800 and o() 300 give (400 - 300) * 5 = 500.
		final float direcX = (camera.h() / 2 - o()) * 5;
		final float direcY = (camera.g() / 2 - p()) * 5;
		// setBody must have run first, otherwise body is null here.
		body.setLinearVelocity(direcX, direcY);
	}

	public final void setBody(Body body) {
		this.body = body;
	}

	public final void setInfo(Choice choice) {
		a(Integer.valueOf(choice.getValue()).intValue());
		info = choice;
	}

	public final void clear() {
		info = null;
	}
	
	public final Body getBody() {
		return body;
	}
}
