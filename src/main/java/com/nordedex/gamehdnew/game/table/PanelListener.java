/*
 * On submit, sends the chat box's current input through the host event handler with the name of
 * GameGlobals.connection's account, which must already exist.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.xd.chat.ChatListener;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

final class PanelListener implements ChatListener {
    PanelListener(final LayoutTask parent) {
        this.parent = parent;
    }

    final LayoutTask parent;

    @Override
    public void onSubmit() {
        this.parent.scene.gameHost.getEventHandler().sendChat(this.parent.scene.chatBox.getInput(), GameGlobals.connection.getAccount().getName());
    }
}
