/*
 * Builds and shows the add-friend dialog on the UI thread, taking its title, prompt and button
 * labels from the host's string resources.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.dialog.DialogBuilder;
import com.nordedex.gamehdnew.xd.dialog.InputMode;

final class AddFriendDialogRunnable implements Runnable {
   final AddFriendCallback callback;

   AddFriendDialogRunnable(AddFriendCallback addCallback) {
      this.callback = addCallback;
   }

   @Override
   public final void run() {
      // The done button gets an AddFriendInputCallback, which sends the typed name; cancel is
      // given null, so no handler of this class runs for it.
      String doneLabel = this.callback.owner.host.getStringResource(R.string.dialog_button_done);
      String cancelLabel = this.callback.owner.host.getStringResource(R.string.dialog_button_cancel);
      (new DialogBuilder()).setTitle(this.callback.owner.host.getStringResource(R.string.lbl_AddFriend)).setMessage(this.callback.owner.host.getStringResource(R.string.lbl_NhapName)).setButtons(doneLabel, new AddFriendInputCallback(this), cancelLabel, null).show(this.callback.owner.host.getActivity(), true, InputMode.NONE);
   }
}
