/*
 * Runs the mail screen's main button on the UI thread, choosing the action from the button's
 * current label. With the send-mail label it sends the compose fields as a send_msg request and
 * opens the inbox tab. With the OK label it answers the pending contact request with response 1
 * and opens the inbox. With any other label it switches to the compose tab and relabels the button
 * so the next press sends. Every exception goes to host.onException.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.service.ContactHelper;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.app.net.Message;

final class SendMailRunnable implements Runnable {
   final SendMailCallback callback;

   SendMailRunnable(SendMailCallback mailCallback) {
      this.callback = mailCallback;
   }

   @Override
   public final void run() {
      try {
         if(this.callback.owner.replyButton.getText().equals(this.callback.owner.host.getStringResource(R.string.lbl_SendMail))) {
            String title = String.valueOf(this.callback.owner.subjectInput.getText());
            String receiver = String.valueOf(this.callback.owner.toInput.getText());
            String content = String.valueOf(this.callback.owner.bodyInput.getText());
            // With no open connection nothing is sent, yet the inbox tab is still opened below.
            if(GameGlobals.connection != null && GameGlobals.connection.isConnected()) {
               Message message = new Message();
               // The request carries the fields content, receiver_name and msg_title; the response
               // is not read.
               message.put("content", content);
               message.put("receiver_name", receiver);
               message.put("msg_title", title);
               GameGlobals.connection.request("xxx", "send_msg", message);
            }

            this.callback.owner.inboxTab.triggerClick();
         } else if(this.callback.owner.replyButton.getText().equals(this.callback.owner.host.getStringResource(R.string.lbl_OK))) {
            ContactHelper.sendAddContactResponse(1, this.callback.owner.sender, this.callback.owner.messageId);
            this.callback.owner.inboxTab.triggerClick();
         } else {
            // Switches to compose: only composeTab gets state 1, and the body is cleared while
            // subject and recipient keep their text. The new send-mail label routes the next press
            // to the first branch.
            this.callback.owner.inboxTab.setState(0);
            this.callback.owner.sentTab.setState(0);
            this.callback.owner.composeTab.setState(1);
            this.callback.owner.bodyInput.setText("");
            this.callback.owner.replyButton.setLabelText(this.callback.owner.host.getStringResource(R.string.lbl_SendMail));
            this.callback.owner.cancelButton.a_(false);
         }
      } catch (Exception error) {
         this.callback.owner.host.onException(error);
      }
   }
}
