// Stand-in for the 2D engine's math helpers (no drawing): only what the game calls.
package org.andengine.e.g;

public final class a {
    private a() {
    }

    /** Radians to degrees. */
    public static float a(float radians) {
        return (float) Math.toDegrees(radians);
    }

    /** Degrees to radians. */
    public static float b(float degrees) {
        return (float) Math.toRadians(degrees);
    }
}
