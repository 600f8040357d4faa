/*
 * While GameState.paused is set and more than one participant remains, each a() call lowers the
 * integer in stateText by one and repositions it against panel; at zero, or with one participant
 * left, stateText gets a_(false).
 */
package com.nordedex.gamehdnew.game.table;

final class CountdownTask implements org.andengine.b.b.c.a {
    final RoomController owner;

    CountdownTask(final RoomController parent) {
        this.owner = parent;
    }

    @Override
    public void a() {
        try {
            if (GameState.paused) {
                if (this.owner.participants.size() > 1) {
                    // For example, text "3" becomes "2"; text that is not a number throws, and the
                    // catch below silently drops it.
                    if (Integer.valueOf(String.valueOf(this.owner.stateText.d())) > 0) {
                        this.owner.stateText.a(String.valueOf(Integer.valueOf(String.valueOf(this.owner.stateText.d())) - 1));
                        this.owner.stateText.a(this.owner.panel.h() / 2.0F - this.owner.stateText.h() / 2.0F,
                                this.owner.panel.g() / 2.0F - this.owner.stateText.g() / 2.0F);
                    } else {
                        this.owner.stateText.a_(false);
                    }
                } else {
                    this.owner.stateText.a_(false);
                }
            }
        } catch (Exception ex) {
        }
    }
}
