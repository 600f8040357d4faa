/*
 * Click handler for the lobby's second tab; it posts WaitingRoomTabRunnable to the UI thread
 * rather than updating the panel directly.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class WaitingRoomTabListener
  implements Action
{
  final LobbyPanel panel;

  WaitingRoomTabListener(LobbyPanel lobbyPanel)
  {
    this.panel = lobbyPanel;
  }
  
  @Override
  public final void run()
  {
    this.panel.gameContext.getActivity().runOnUiThread(new WaitingRoomTabRunnable(this));
  }
}
