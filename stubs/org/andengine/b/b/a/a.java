// Stand-in for the 2D engine's physics handler (no drawing): only what the game calls.
package org.andengine.b.b.a;

/** The game never gives it a velocity, so a step leaves its entity where it is. */
public class a implements org.andengine.b.b.d {
    private final org.andengine.c.a_2 entity;

    public a(org.andengine.c.a_2 entity) {
        this.entity = entity;
    }

    /** Reset (stops it). */
    public void b() {
    }

    @Override
    public void a(float seconds) {
    }

    @Override
    public void d_() {
        b();
    }
}
