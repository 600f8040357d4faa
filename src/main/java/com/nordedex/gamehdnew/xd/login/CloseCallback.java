/*
 * Calls a_(false) on the mail screen, then returns to the lobby through the scene manager unless
 * GameState.paused is set.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.table.GameState;

final class CloseCallback implements Runnable {
   final MailScreen owner;

   CloseCallback(MailScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void run() {
      this.owner.a_(false);
      if(!GameState.paused) {
         this.owner.host.getSceneManager().backToLobby();
      }

   }
}
