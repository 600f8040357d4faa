// Stand-in for the 2D engine's entity modifier base (no drawing): the timing the modifiers share.
package org.andengine.c.a;

import org.andengine.c.a_2;

public abstract class EntityModifier {
    private final float duration;
    private final d listener;
    private final org.andengine.e.h.a.d ease;
    private float elapsed;
    private boolean started;
    private boolean finished;

    protected EntityModifier(float duration, d listener, org.andengine.e.h.a.d ease) {
        this.duration = duration;
        this.listener = listener;
        this.ease = ease;
    }

    /** Advances by seconds; true once finished (the listener's a() has then run). */
    public boolean engineStep(a_2 entity, float seconds) {
        if (finished) {
            return true;
        }
        if (!started) {
            started = true;
            onStart(entity);
            if (listener != null) {
                listener.b();
            }
        }
        elapsed = Math.min(duration, elapsed + seconds);
        float percentage = duration <= 0 ? 1 : ease == null ? elapsed / duration : ease.getPercentage(elapsed, duration);
        apply(entity, percentage);
        if (elapsed >= duration) {
            finished = true;
            if (listener != null) {
                listener.a();
            }
        }
        return finished;
    }

    protected void onStart(a_2 entity) {
    }

    protected abstract void apply(a_2 entity, float percentage);
}
