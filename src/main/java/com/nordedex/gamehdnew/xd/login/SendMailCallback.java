/*
 * Handles the mail screen's main button by posting SendMailRunnable to the activity's UI thread,
 * where the label-based branching happens.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class SendMailCallback implements Action {
   final MailScreen owner;

   SendMailCallback(MailScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void run() {
      this.owner.host.getActivity().runOnUiThread(new SendMailRunnable(this));
   }
}
