/*
 * Handles the add-friend button's release by posting an AddFriendDialogRunnable for the owning
 * FriendPanel onto the activity's UI thread.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class AddFriendCallback implements Action {
   final FriendPanel owner;

   AddFriendCallback(FriendPanel panel) {
      this.owner = panel;
   }

   @Override
   public final void run() {
      this.owner.host.getActivity().runOnUiThread(new AddFriendDialogRunnable(this));
   }
}
