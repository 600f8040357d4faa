/*
 * Empties the serial and card inputs of the top-up screen on the UI thread after
 * SubmitFormCallback rejects a submission.
 */
package com.nordedex.gamehdnew.xd.login;

final class ClearInputsRunnable implements Runnable {
   final SubmitFormCallback callback;

   ClearInputsRunnable(SubmitFormCallback submitCallback) {
      this.callback = submitCallback;
   }

   @Override
   public final void run() {
      this.callback.owner.serialInput.setText("");
      this.callback.owner.cardInput.setText("");
   }
}
