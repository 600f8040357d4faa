/*
 * Handles the mail screen's cancel action, choosing by the cancel button's current label. With the
 * "no" label it answers the pending contact request with response 0 for the stored sender and
 * messageId. With any other label it deletes the message whose id is in messageId.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.service.ContactHelper;
import com.nordedex.gamehdnew.xd.service.DeleteMessageHelper;

final class ConfirmCallback implements Action {
   final MailScreen owner;

   ConfirmCallback(MailScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void run() {
      if(this.owner.cancelButton.getText().equals(this.owner.host.getStringResource(R.string.lbl_no))) {
         try {
            // Failures in either branch go to host.onException instead of propagating out of run.
            ContactHelper.sendAddContactResponse(0, this.owner.sender, this.owner.messageId);
         } catch (Exception error) {
            this.owner.host.onException(error);
         }

      } else {
         try {
            DeleteMessageHelper.deleteMessage(this.owner.messageId);
         } catch (Exception error) {
            this.owner.host.onException(error);
         }

      }
   }
}
