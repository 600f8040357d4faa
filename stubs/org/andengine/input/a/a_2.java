// Stand-in for the 2D engine's touch event (no drawing): only what the game calls.
package org.andengine.input.a;

public class a_2 {
    private final int action;
    private final float x, y;

    /** action: 0 down, 1 up, 2 move, 3 cancel, 4 outside (as MotionEvent). */
    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public int e() {
        return action;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }
}
