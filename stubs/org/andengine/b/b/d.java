// Stand-in for the 2D engine's update handler (no drawing): only what the game calls.
package org.andengine.b.b;

public interface d {
    /** One step of the update loop. */
    void a(float seconds);

    /** Reset. */
    void d_();
}
