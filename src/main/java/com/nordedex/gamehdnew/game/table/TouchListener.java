/*
 * While rootLayer.k() holds, consumes every touch and turns e() 0 followed by e() 1 within 300 ms
 * into a tap that opens player info for ownBubble's round record.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.listener.TouchFilter;

import org.andengine.input.a.a_2;

final class TouchListener implements TouchFilter {
    TouchListener(final RoomController parent) {
        this.scene = parent;
    }

    final RoomController scene;

    @Override
    public boolean handleTouch(a_2 mTouchEvent) {
        if (this.scene.rootLayer.k()) {
            // a release within 300 ms of the press counts as a tap
            if (mTouchEvent.e() == 0) {
                this.scene.tapPending = true;
                // Each press adds a timer task, and an older one can close a newer window: with
                // presses at 0 and 200 ms and a release at 350 ms, the task due at 300 ms has
                // already cleared the flag.
                this.scene.spawnTimer.schedule(new ResetTouchTask(this), 300L);
            } else if (mTouchEvent.e() == 1 && this.scene.tapPending) {
                if (this.scene.ownBubble.getRound() == null) {
                    return true;
                }
                // Option 0 shows the local profile, and option 2 passes the record to
                // showPlayerMenu; see SceneManager.showPlayerInfo.
                if (!this.scene.ownBubble.getRound().equals(this.scene.getLocalParticipant())) {
                    this.scene.gameHost.getSceneManager().showPlayerInfo(this.scene.ownBubble.getRound(), 2);
                } else {
                    this.scene.gameHost.getSceneManager().showPlayerInfo(this.scene.ownBubble.getRound(), 0);
                }
            }
            return true;
        }
        return false;
    }
}
