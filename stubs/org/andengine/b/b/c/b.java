// Stand-in for the 2D engine's timer handler (no drawing): calls back once a second, again and again.
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.d {
    private static final float INTERVAL = 1f;
    private final a callback;
    private float elapsed;

    public b(a callback) {
        this.callback = callback;
    }

    @Override
    public void a(float seconds) {
        elapsed += seconds;
        while (elapsed >= INTERVAL) {
            elapsed -= INTERVAL;
            callback.a();
        }
    }

    @Override
    public void d_() {
        elapsed = 0;
    }
}
