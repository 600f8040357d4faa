package com.nordedex.gamehdnew.game.table;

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
                // The task walks the children on the update thread, where they are attached.
                this.owner.host.getScene().a(new SpawnTask(this));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
