/*
 * Applies a loaded list on the UI thread: it clears the table, shows panel.playerList if present
 * and resets it to null so the same list is not shown twice, then cancels the progress task.
 */
package com.nordedex.gamehdnew.xd.login;

final class PlayerListUpdateRunnable
  implements Runnable
{
  final PlayerListLoadTask task;
  private final int mode;
  
  PlayerListUpdateRunnable(PlayerListLoadTask loadTask, int mode)
  {
    this.task = loadTask;
    this.mode = mode;
  }
  
  @Override
  public final void run()
  {
    this.task.panel.playerTable.removeAllViews();
    if (this.task.panel.playerList != null)
    {
      this.task.panel.showPlayers(this.task.panel.playerList, this.mode);
      this.task.panel.playerList = null;
    }
    this.task.panel.loadingTask.cancel();
  }
}
