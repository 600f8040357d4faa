/*
 * On the UI thread, passes 0 to the first tab and 1 to the second, then loads the server's player
 * list (mode 0).
 */
package com.nordedex.gamehdnew.xd.login;

final class WaitingRoomTabRunnable
  implements Runnable
{
  final WaitingRoomTabListener listener;

  WaitingRoomTabRunnable(WaitingRoomTabListener tabListener)
  {
    this.listener = tabListener;
  }

  @Override
  public final void run()
  {
    this.listener.panel.tabs[0].a(0);
    this.listener.panel.tabs[1].a(1);
    this.listener.panel.loadPlayers(0);
  }
}
