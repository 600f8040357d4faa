package com.nordedex.gamehdnew.xd.login;

/**
 * Opens the compose form. Unlike the other two tabs, it leaves the mode field alone and does not
 * call showMessage.
 */
final class ShowModeTwoRunnable implements Runnable {
   final ShowModeTwoCallback callback;

   ShowModeTwoRunnable(ShowModeTwoCallback modeCallback) {
      this.callback = modeCallback;
   }

   @Override
   public final void run() {
      this.callback.owner.listTable.removeAllViews();
      this.callback.owner.sentTab.setState(0);
      this.callback.owner.inboxTab.setState(0);
      this.callback.owner.composeTab.setState(1);
      this.callback.owner.setFormVisible(true);
   }
}
