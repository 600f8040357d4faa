/*
 * Receives the name typed in the add-friend dialog, sends an add-contact request for it through
 * ContactHelper, and reports any exception to the host.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.StringFilter;
import com.nordedex.gamehdnew.xd.service.ContactHelper;

final class AddFriendInputCallback implements StringFilter {
   final AddFriendDialogRunnable callback;

   AddFriendInputCallback(AddFriendDialogRunnable dialogRunnable) {
      this.callback = dialogRunnable;
   }

   @Override
   public final boolean matches(String name) {
      try {
         ContactHelper.sendAddContact(name);
         // False is returned on success and on failure alike, so the result never reflects the
         // request's outcome.
         return false;
      } catch (Exception error) {
         this.callback.callback.owner.host.onException(error);
         return false;
      }
   }
}
