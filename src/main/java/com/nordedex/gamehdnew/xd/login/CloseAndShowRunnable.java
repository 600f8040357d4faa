/*
 * Calls a_(false) on the card top-up screen, then returns to the lobby through the scene manager
 * unless GameState.paused is set.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.table.GameState;

final class CloseAndShowRunnable implements Runnable {
   final CardTopUpScreen owner;

   CloseAndShowRunnable(CardTopUpScreen screen) {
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
