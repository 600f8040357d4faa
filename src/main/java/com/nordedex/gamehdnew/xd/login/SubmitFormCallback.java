/*
 * Submits the card top-up form. When the card tab is selected and both inputs pass the length
 * check, it sends serial, code and gate code to the server, shows the "anui" message and presses
 * back. Otherwise it shows the "wrong" message and clears both inputs on the UI thread.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.service.ServerDataHelper;
import com.nordedex.gamehdnew.xd.util.CardGate;

final class SubmitFormCallback implements Action {
   final CardTopUpScreen owner;

   SubmitFormCallback(CardTopUpScreen screen) {
      this.owner = screen;
   }

   @Override
   public final void run() {
      // Both inputs must hold 6 to 14 characters while the card tab is selected
      if(this.owner.cardTab.getState() == 1 && this.owner.serialInput.getText().toString().length() < 15 && this.owner.cardInput.getText().toString().length() < 15 && this.owner.cardInput.getText().toString().length() > 5 && this.owner.serialInput.getText().toString().length() > 5) {
         String serial = this.owner.serialInput.getText().toString();
         String code = this.owner.cardInput.getText().toString();
         // The gate sent is the code that CardGate.fromName maps the spinner's selected item text
         // to.
         String gate = CardGate.fromName(this.owner.amountSpinner.getSelectedItem().toString()).getCode();
         ServerDataHelper.chargeByCard(serial, code, gate);
         // The message and onBackPressed follow chargeByCard directly, and nothing is read back
         // from it.
         this.owner.host.showMessage(this.owner.host.getStringResource(R.string.anui), 4);
         this.owner.host.onBackPressed();
      } else {
         // Worked cases: a 5-character serial fails the length check and lands here, as does a
         // 15-character card code, as does any input while cardTab's state is not 1.
         this.owner.host.showMessage(this.owner.host.getStringResource(R.string.wrong), 4);
         // Clearing is posted to the UI thread because EditText changes must happen there.
         this.owner.host.getActivity().runOnUiThread(new ClearInputsRunnable(this));
      }
   }
}
