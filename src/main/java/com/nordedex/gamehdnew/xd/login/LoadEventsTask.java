/*
 * Loads the event list from the server for InfoPanel and hands display back to the UI thread.
 * isChecked checks the shared GameGlobals connection, sends a load_event request whose id is the
 * current millisecond time, and stores the response's vector_event into panel.events. Whether or
 * not that succeeds, it then posts ShowEventsRunnable and returns true.
 */
package com.nordedex.gamehdnew.xd.login;

import com.app.core.Checkable;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.app.net.Message;
import com.app.net.common.ProtocolException;

final class LoadEventsTask implements Checkable {
   final InfoPanel panel;

   LoadEventsTask(InfoPanel infoPanel) {
      this.panel = infoPanel;
   }

   @Override
   public final boolean isChecked() {
      try {
         if(GameGlobals.connection == null || !GameGlobals.connection.isConnected()) {
            // A missing or closed connection is raised as a ProtocolException, so it reaches
            // host.onException by the same path as a failed request.
            throw new ProtocolException("IMDE_LOSTCONNECT");
         }

         Message request = new Message();
         request.setId(String.valueOf(System.currentTimeMillis()));
         Message response = GameGlobals.connection.request("abc", "load_event", request);
         this.panel.events = response.getVector("vector_event");
      } catch (Exception error) {
         this.panel.host.onException(error);
      }

      // This is posted even after a failure, so the progress task is still cancelled. The table
      // then shows the previously loaded events, or stays empty if none were ever loaded.
      this.panel.host.getActivity().runOnUiThread(new ShowEventsRunnable(this));
      return true;
   }
}
