// Stand-in for the 2D engine's horizontal move modifier (no drawing): only what the game calls.
package org.andengine.c.a;

import org.andengine.c.a_2;

public class f extends EntityModifier {
    /** Pixels a second: the duration follows from the distance. */
    private static final float SPEED = 100f;
    private final float fromX, toX;

    public f(float fromX, float toX, d listener) {
        super(Math.abs(toX - fromX) / SPEED, listener, null);
        this.fromX = fromX;
        this.toX = toX;
    }

    @Override
    protected void apply(a_2 entity, float percentage) {
        entity.a(fromX + (toX - fromX) * percentage, entity.p());
    }
}
