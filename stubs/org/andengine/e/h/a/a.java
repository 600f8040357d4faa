// Stand-in for one of the 2D engine's ease functions (sine in-out, no drawing): only what the game calls.
package org.andengine.e.h.a;

public class a implements d {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float elapsed, float duration) {
        float t = elapsed / duration;
        return (float) (-0.5 * (Math.cos(Math.PI * t) - 1));
    }
}
