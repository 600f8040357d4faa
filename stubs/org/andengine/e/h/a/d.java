// Stand-in for the 2D engine's ease function (no drawing): only what the modifiers need.
package org.andengine.e.h.a;

public interface d {
    /** Eased share (0..1) of the time elapsed out of duration. */
    float getPercentage(float elapsed, float duration);
}
