// Stand-in for one of the 2D engine's ease functions (linear, no drawing): only what the game calls.
package org.andengine.e.h.a;

public class b implements d {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float elapsed, float duration) {
        return elapsed / duration;
    }
}
