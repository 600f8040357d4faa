// Stand-in for the 2D engine's move modifier (no drawing): only what the game calls.
package org.andengine.c.a;

import org.andengine.c.a_2;

public class e extends EntityModifier {
    private final float fromX, toX, fromY, toY;

    public e(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null, null);
    }

    /** Without a duration: one second. */
    public e(float fromX, float toX, float fromY, float toY, org.andengine.e.h.a.d ease) {
        this(1f, fromX, toX, fromY, toY, null, ease);
    }

    public e(float duration, float fromX, float toX, float fromY, float toY, d listener) {
        this(duration, fromX, toX, fromY, toY, listener, null);
    }

    public e(float duration, float fromX, float toX, float fromY, float toY, d listener, org.andengine.e.h.a.d ease) {
        super(duration, listener, ease);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void apply(a_2 entity, float percentage) {
        entity.a(fromX + (toX - fromX) * percentage, fromY + (toY - fromY) * percentage);
    }
}
