/*
 * Resets the card top-up screen on the UI thread, reached as owner.owner. It selects the card tab
 * and deselects SMS, shows the form panel, hides the list scroll view, and empties both inputs.
 */
package com.nordedex.gamehdnew.xd.login;

final class ResetFormRunnable implements Runnable {
   final CardTabListener owner;

   ResetFormRunnable(CardTabListener listener) {
      this.owner = listener;
   }

   @Override
   public final void run() {
      this.owner.owner.cardTab.setState(1);
      this.owner.owner.smsTab.setState(0);
      this.owner.owner.setPanelVisible(true);
      this.owner.owner.listScroll.setVisibility(8);
      this.owner.owner.serialInput.setText("");
      this.owner.owner.cardInput.setText("");
   }
}
