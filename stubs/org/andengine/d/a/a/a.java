// Stand-in for the 2D engine's physics connector (real Box2D): only what the game calls.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/** After each world step: its shape centred on its body (32 pixels a metre), at the body's angle. */
public class a {
    private final org.andengine.c.d.a shape;
    private final Body body;

    public a(org.andengine.c.d.a shape, Body body) {
        this.shape = shape;
        this.body = body;
    }

    void update() {
        Vector2 p = body.getPosition();
        shape.a(p.x * d.PIXELS_PER_METRE - shape.h() / 2, p.y * d.PIXELS_PER_METRE - shape.g() / 2);
        shape.a_((float) Math.toDegrees(body.getAngle()));
    }
}
