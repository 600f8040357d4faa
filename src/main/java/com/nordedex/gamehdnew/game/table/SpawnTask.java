/*
 * Each run may add one pooled FallingSprite to the game scene, then calls updateFalling on every
 * FallingSprite child.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.widgets.FallingSprite;

import org.andengine.c.c_2;

final class SpawnTask implements Runnable {
    final SpawnLoop parent;

    SpawnTask(final SpawnLoop parent) {
        this.parent = parent;
    }

    /**
     * nextInt(1000) yields 0 to 999, so only 996 to 999 pass the spawn check: 4 chances in 1000
     * per run.
     */
    @Override
    public void run() {
        // occasionally drops a pooled sprite at a random position
        if (this.parent.owner.random.nextInt(1000) > 995) {
            FallingSprite mAnimatedColour = (FallingSprite) this.parent.owner.objectPool.c();
            if (mAnimatedColour.l()) {
                mAnimatedColour.w();
            }
            // nextInt needs a positive bound, so scoreLabel's h() and g() must cast to at least 1;
            // y then falls between -100 and g() - 101.
            mAnimatedColour.a(this.parent.owner.random.nextInt((int) this.parent.owner.scoreLabel.h()),
                    this.parent.owner.random.nextInt((int) this.parent.owner.scoreLabel.g()) - 100);
            this.parent.owner.a(mAnimatedColour);
        }
        for (int i = 0; i < this.parent.owner.v(); i++) {
            final c_2 child = this.parent.owner.e(i);
            if (child instanceof FallingSprite) {
                ((FallingSprite) child).updateFalling();
            }
        }
    }
}
