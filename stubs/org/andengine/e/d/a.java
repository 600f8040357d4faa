// Stand-in for the 2D engine's colour (no drawing): only what the game calls.
package org.andengine.e.d;

public class a {
    public static final a a = new a(1, 1, 1);
    public static final a b_3 = new a(0, 0, 0);
    public static final a c = new a(1, 1, 0);
    public static final a d = new a(0.5f, 0.5f, 0.5f);
    /** A packed ARGB grey, for Android views. */
    public static final int p = 0xFF808080;

    private final float red, green, blue, alpha;

    public a(float red, float green, float blue) {
        this(red, green, blue, 1);
    }

    public a(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }
}
