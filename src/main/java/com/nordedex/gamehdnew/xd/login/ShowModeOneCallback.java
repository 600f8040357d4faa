/*
 * Handles the sent tab by posting ShowModeOneRunnable to the UI thread, which selects that tab and
 * loads mail list "1".
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class ShowModeOneCallback implements Action {
   final MailScreen owner;

   ShowModeOneCallback(MailScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void run() {
      this.owner.host.getActivity().runOnUiThread(new ShowModeOneRunnable(this));
   }
}
