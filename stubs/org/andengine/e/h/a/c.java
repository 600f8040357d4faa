// Stand-in for one of the 2D engine's ease functions (quadratic out, no drawing): only what the game calls.
package org.andengine.e.h.a;

public class c implements d {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float elapsed, float duration) {
        float t = elapsed / duration;
        return t * (2 - t);
    }
}
