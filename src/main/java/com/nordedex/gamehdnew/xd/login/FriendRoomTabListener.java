/*
 * Click handler for the lobby's first tab; it posts FriendRoomTabRunnable to the UI thread instead
 * of touching the panel directly.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.listener.Action;

final class FriendRoomTabListener
  implements Action
{
  final LobbyPanel panel;

  FriendRoomTabListener(LobbyPanel lobbyPanel)
  {
    this.panel = lobbyPanel;
  }
  
  @Override
  public final void run()
  {
    this.panel.gameContext.getActivity().runOnUiThread(new FriendRoomTabRunnable(this));
  }
}
