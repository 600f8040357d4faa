/*
 * Handles back on the info panel. When the message view is showing, it restores the events title
 * and list; otherwise the host's listener returns to the lobby.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;

final class BackRunnable implements Runnable {
   final InfoPanel panel;

   BackRunnable(InfoPanel infoPanel) {
      this.panel = infoPanel;
   }

   @Override
   public final void run() {
      // 0 is View.VISIBLE and 8 is View.GONE.
      if(this.panel.messageView.getVisibility() == 0) {
         this.panel.setMessage(this.panel.host.getStringResource(R.string.lbl_TitleInFo));
         this.panel.messageView.setVisibility(8);
         this.panel.scrollView.setVisibility(0);
      } else {
         this.panel.host.getListener().backToLobby();
      }

   }
}
