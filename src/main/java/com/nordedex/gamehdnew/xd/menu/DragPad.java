/*
 * Touch target that GateScene builds first and passes its labels and buttons to through dragPad.a.
 * While scene.k() holds, it consumes every touch and tracks the finger by event code.
 */
package com.nordedex.gamehdnew.xd.menu;

import org.andengine.input.a.a_2;

final class DragPad extends org.andengine.c.e.c {
	final GateScene scene;
	/**
	 * lastX and lastY hold the previous touch point, so code 2 applies only the change since the
	 * last event; codes 1 and 4 reset both to 0.
	 */
	float lastX = 0f;
	float lastY = 0f;

	DragPad(GateScene s, org.andengine.opengl.c.c.b regMenu,
			org.andengine.opengl.d.e engine) {
		super(0, 0, regMenu, engine);
		scene = s;
	}

	@Override
	public boolean a(a_2 e, float touchX, float touchY) {
		if (scene.k()) {
			if (e.e() == 0) {
				lastX = e.b();
				lastY = e.c();
			} else if (e.e() == 2) {
				// Example: lastX 100 and a new x of 130 pass o() + 30 to a.
				a(o() + (e.b() - lastX), p() + (e.c() - lastY));
				lastX = e.b();
				lastY = e.c();
			} else if (e.e() == 1) {
				lastX = 0f;
				lastY = 0f;
				// Recomputes the same coordinates the GateScene constructor passed to dragPad.a.
				scene.dragPad.a(scene.h() / 2f - scene.dragPad.h() / 2f,
						scene.g() / 2f - scene.dragPad.g() / 2f);
			} else if (e.e() == 4) {
				lastX = 0f;
				lastY = 0f;
				scene.dragPad.a(scene.h() / 2f - scene.dragPad.h() / 2f,
						scene.g() / 2f - scene.dragPad.g() / 2f);
			}
			return true;
		} else {
			// When k() is false the touch is not consumed.
			return false;
		}
	}
}
