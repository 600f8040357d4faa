// Stand-in for the 2D engine's sound (no sound): it counts its plays.
package org.andengine.a.c;

public class a_2 {
    private int plays;

    public a_2() {
    }

    /** Plays it. */
    public synchronized void e() {
        plays++;
    }

    public synchronized int getPlayCount() {
        return plays;
    }
}
