// Stand-in for the 2D engine's rotation modifier (no drawing): only what the game calls.
package org.andengine.c.a;

import org.andengine.c.a_2;

public class g extends EntityModifier {
    private final float from, to;

    public g(float duration, float from, float to) {
        super(duration, null, null);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(a_2 entity, float percentage) {
        entity.a_(from + (to - from) * percentage);
    }
}
