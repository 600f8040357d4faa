/*
 * Posted from FriendPanel.isAvailable: calls the panel's a_(false), which hides its scroll view on
 * a state change, then returns to the lobby unless GameState.paused is set.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.table.GameState;

final class CloseFriendRunnable implements Runnable {
   final FriendPanel panel;

   CloseFriendRunnable(FriendPanel friendPanel) {
      this.panel = friendPanel;
   }

   @Override
   public final void run() {
      this.panel.a_(false);
      if(!GameState.paused) {
         this.panel.host.getSceneManager().backToLobby();
      }

   }
}
