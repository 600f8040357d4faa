/*
 * Does the work of the SMS tab's ProgressTask. It loads cardList from ServerDataHelper only when
 * the screen has none cached, then posts ShowCardsRunnable to the UI thread. On any exception it
 * cancels the progress task and passes the error to the host. isChecked always returns true.
 */
package com.nordedex.gamehdnew.xd.login;

import com.app.core.Checkable;
import com.nordedex.gamehdnew.xd.service.ServerDataHelper;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class LoadCardsCallback
  implements Checkable
{
  final SwitchTabRunnable runner;
  private final ProgressTask loader;

  LoadCardsCallback(SwitchTabRunnable paramSwitchTabRunnable, ProgressTask paramProgressTask)
  {
    this.runner = paramSwitchTabRunnable;
    this.loader = paramProgressTask;
  }

  @Override
  public final boolean isChecked()
  {
    try
    {
      if (this.runner.tab.owner.cardList == null){
        this.runner.tab.owner.cardList = ServerDataHelper.loadChargeIndex();
      }
      this.runner.tab.owner.host.getActivity().runOnUiThread(new ShowCardsRunnable(this, this.loader));
    }
    catch (Exception localException)
    {
      this.loader.cancel();
      this.runner.tab.owner.host.onException(localException);
    }
    return true;
  }
}
