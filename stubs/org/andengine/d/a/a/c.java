// Stand-in for the 2D engine's physics fixture factory (real Box2D): only what the game calls.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.FixtureDef;

public final class c {
    private c() {
    }

    /** A fixture definition: density 1, elasticity 0.5, friction 0.5. */
    public static FixtureDef a() {
        FixtureDef def = new FixtureDef();
        def.density = 1;
        def.restitution = 0.5f;
        def.friction = 0.5f;
        return def;
    }
}
