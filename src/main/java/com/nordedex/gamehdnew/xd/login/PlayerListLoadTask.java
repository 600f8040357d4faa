/*
 * Loads the player list for LobbyPanel and then posts PlayerListUpdateRunnable to the UI thread to
 * display it. The result passes through panel.playerList. On any exception the progress task is
 * cancelled and the host's onException handles the error.
 */
package com.nordedex.gamehdnew.xd.login;

import com.app.core.Checkable;
import com.nordedex.gamehdnew.xd.service.GameEventHandler;
import com.nordedex.gamehdnew.xd.service.ServerDataHelper;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.app.net.Message;
import com.app.net.common.ProtocolException;

import java.util.Vector;

final class PlayerListLoadTask
  implements Checkable
{
  final LobbyPanel panel;
  private final int mode;
  
  PlayerListLoadTask(LobbyPanel lobbyPanel, int mode)
  {
    this.panel = lobbyPanel;
    this.mode = mode;
  }
  
  @Override
  public final boolean isChecked()
  {
    try
    {
      // mode 0 asks the server for its players, any other mode loads the friend list
      if (this.mode == 0)
      {
        // A missing or disconnected connection is turned into a ProtocolException, so it takes the
        // same catch path as a failed request.
        if ((GameGlobals.connection == null) || (!GameGlobals.connection.isConnected()))
        {
          throw new ProtocolException("IMDE_LOSTCONNECT");
        }
        Message request = new Message();
        // The current time in milliseconds serves as the request id.
        request.setId(String.valueOf(System.currentTimeMillis()));
        Vector rawPlayers = GameGlobals.connection.request("xxx", "load_player_server", request)
          .getVector("vtPlayerList");
        Vector players = new Vector();
        // Each raw entry is itself a Vector, which GameEventHandler.parseRoomPlayer converts.
        for (int i = 0; i < rawPlayers.size(); i++)
        {
          players.add(
          		GameEventHandler.parseRoomPlayer((Vector)rawPlayers.get(i)));
        }
        this.panel.playerList = players;
      }
      else
      {
        this.panel.playerList = ServerDataHelper.loadFriends();
      }
      
      this.panel.gameContext.getActivity().runOnUiThread(new PlayerListUpdateRunnable(this, this.mode));
    }
    catch (Exception exception)
    {
      this.panel.loadingTask.cancel();
      this.panel.gameContext.onException(exception);
    }
    // Returns true on both success and failure; errors are reported only through the catch block.
    return true;
  }
}
