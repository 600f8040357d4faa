/*
 * Runnable that, when run, calls three methods on the FallingSprite it wraps in a fixed order: a_
 * with false, then z, then w.
 */
package com.nordedex.gamehdnew.xd.pool2;

import com.nordedex.gamehdnew.xd.widgets.FallingSprite;

final class LoadFinishRunnable implements Runnable {
    private final FallingSprite scene;
    final GameLoadTask outer;
    
    LoadFinishRunnable(GameLoadTask outer, FallingSprite scene) {
        this.outer = outer;
        this.scene = scene;
    }
    
    @Override
    public final void run() {
        scene.a_(false);
        scene.z();
        scene.w();
    }
}
