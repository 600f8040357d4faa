package com.nordedex.gamehdnew.xd.login;

/**
 * Clears the list first so old rows never show under the new tab. Then it marks the inbox tab,
 * hides the form and stores mode "0".
 */
final class ShowModeZeroRunnable implements Runnable {
   final ShowModeZeroCallback callback;

   ShowModeZeroRunnable(ShowModeZeroCallback modeCallback) {
      this.callback = modeCallback;
   }

   @Override
   public final void run() {
      this.callback.owner.listTable.removeAllViews();
      this.callback.owner.sentTab.setState(0);
      this.callback.owner.inboxTab.setState(1);
      this.callback.owner.composeTab.setState(0);
      this.callback.owner.setFormVisible(false);
      // The mode field and the value passed to showMessage are kept the same.
      this.callback.owner.mode = "0";
      this.callback.owner.host.getSceneManager().loadMail("0");
   }
}
