// Stand-in for the 2D engine's physics world (real Box2D, 32 pixels a metre): only what the game calls.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An update handler that steps a real World, then its connectors. */
public class d implements org.andengine.b.b.d {
    public static final float PIXELS_PER_METRE = 32f;

    static {
        Box2D.init();
    }

    private final World world;
    private final List<a> connectors = new CopyOnWriteArrayList<>();

    /** gravity in metres a second squared. */
    public d(Vector2 gravity, boolean allowSleep) {
        world = new World(gravity, allowSleep);
    }

    /** Creates a body. */
    public synchronized Body a(BodyDef def) {
        return world.createBody(def);
    }

    /** Registers a connector. */
    public void a(a connector) {
        connectors.add(connector);
    }

    @Override
    public synchronized void a(float seconds) {
        if (seconds > 0) {
            world.step(seconds, 8, 3);
        }
        for (a connector : connectors) {
            connector.update();
        }
    }

    @Override
    public void d_() {
    }
}
