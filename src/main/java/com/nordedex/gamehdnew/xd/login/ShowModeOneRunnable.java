package com.nordedex.gamehdnew.xd.login;

/**
 * Clears the list first so old rows never show under the new tab. Then it marks the sent tab,
 * hides the form and stores mode "1".
 */
final class ShowModeOneRunnable implements Runnable {
   final ShowModeOneCallback callback;

   ShowModeOneRunnable(ShowModeOneCallback modeCallback) {
      this.callback = modeCallback;
   }

   @Override
   public final void run() {
      this.callback.owner.listTable.removeAllViews();
      this.callback.owner.sentTab.setState(1);
      this.callback.owner.inboxTab.setState(0);
      this.callback.owner.composeTab.setState(0);
      this.callback.owner.setFormVisible(false);
      // The mode field and the value passed to showMessage are kept the same.
      this.callback.owner.mode = "1";
      this.callback.owner.host.getSceneManager().loadMail("1");
   }
}
