// Stand-in for the 2D engine's entity interface (no drawing): only what the game calls.
package org.andengine.c;

public interface c_2 {
    void a(c_2 child);

    boolean k();

    boolean l();

    c_2 m();

    void a_(float rotation);
}
