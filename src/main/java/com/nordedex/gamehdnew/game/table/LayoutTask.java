/*
 * Creates the room's chat box, sized and placed from fixed base values scaled by
 * GameGlobals.scaleX and scaleY, hooks PanelListener to it, starts it as GONE and adds it to the
 * host layout.
 */
package com.nordedex.gamehdnew.game.table;

import android.view.View;
import android.widget.RelativeLayout;

import com.nordedex.gamehdnew.xd.chat.ChatBox;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

final class LayoutTask implements Runnable {
    LayoutTask(final RoomController parent) {
        this.scene = parent;
    }

    final RoomController scene;

    @Override
    public void run() {
        // The int cast truncates; e.g. scaleX 1.5 gives 349.5, so the width is 349.
        int mWidth = (int) (233.0F * GameGlobals.scaleX);
        int mHeight = (int) (396.0F * GameGlobals.scaleY);
        int mTopMargin = (int) (62.0F * GameGlobals.scaleY);
        int mLeftMargin = (int) (10.0F * GameGlobals.scaleX);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(mWidth, mHeight);
        mLayoutParams.topMargin = mTopMargin;
        mLayoutParams.leftMargin = mLeftMargin;
        // Later tasks such as ShowViewTask read this field and need it set first.
        this.scene.chatBox = new ChatBox(this.scene.gameHost, GameGlobals.scaleX, GameGlobals.scaleY);
        this.scene.chatBox.setListener(new PanelListener(this));
        this.scene.chatBox.setVisibility(View.GONE);
        this.scene.gameHost.getLayout().addView(this.scene.chatBox, mLayoutParams);
    }
}
