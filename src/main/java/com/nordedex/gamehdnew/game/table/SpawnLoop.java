package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.widgets.FallingSprite;

import org.andengine.c.c_2;

final class SpawnLoop implements Runnable {
    final GameScene owner;

    SpawnLoop(final GameScene parent) {
        this.owner = parent;
    }

    @Override
    public void run() {
        try {
            while (this.owner.running) {
                Thread.sleep(10L);
                this.owner.host.getScene().a(new SpawnTask(this));
                for (int i = 0; i < this.owner.v(); i++) {
                    final c_2 child = this.owner.e(i);
                    if (child instanceof FallingSprite) {
                        ((FallingSprite) child).updateFalling();
                    }
                }
            }
        } catch (final Exception e) {
        }
    }
}
