// Stand-in for the 2D engine's scene (no drawing): only what the game calls, plus its touch areas.
package org.andengine.c.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b extends org.andengine.c.a_2 {
    private final List<e> touchAreas = new CopyOnWriteArrayList<>();
    /** True: the last registered area is asked first. */
    private volatile boolean frontToBack = true;

    public b() {
    }

    public void a(e area) {
        touchAreas.add(area);
    }

    /** A shape passed without a cast is registered as a touch area (not attached). */
    public void a(org.andengine.c.d.a shape) {
        a((e) shape);
    }

    /** Touch areas asked in the order registered. */
    public void d() {
        frontToBack = false;
    }

    /** Touch areas asked last registered first. */
    public void e() {
        frontToBack = true;
    }

    /**
     * Hands a touch (scene coordinates) to the visible areas that contain it, until one returns
     * true; true when one did.
     */
    public boolean engineTouch(org.andengine.input.a.a_2 event) {
        Object[] areas = touchAreas.toArray();
        for (int i = 0; i < areas.length; i++) {
            e area = (e) areas[frontToBack ? areas.length - 1 - i : i];
            if (area instanceof org.andengine.c.d.a) {
                org.andengine.c.d.a shape = (org.andengine.c.d.a) area;
                if (!shape.engineShown()) {
                    continue;
                }
                float[] local = shape.engineHit(event.b(), event.c());
                if (local != null && area.a(event, local[0], local[1])) {
                    return true;
                }
            } else if (area.a(event, event.b(), event.c())) {
                return true;
            }
        }
        return false;
    }
}
