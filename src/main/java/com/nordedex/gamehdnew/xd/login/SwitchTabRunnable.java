/*
 * Switches CardTopUpScreen to its SMS view on the UI thread. It sets cardTab to state 0 and smsTab
 * to state 1 and hides the form. It then starts a ProgressTask showing a loading message, with
 * LoadCardsCallback as its work; the callback receives the task so it can cancel it.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class SwitchTabRunnable
  implements Runnable
{
  final SmsTabListener tab;

  SwitchTabRunnable(SmsTabListener paramSmsTabListener)
  {
    this.tab = paramSmsTabListener;
  }

  @Override
  public final void run()
  {
   this.tab.owner.cardTab.setState(0);
   this.tab.owner.smsTab.setState(1);
   this.tab.owner.setPanelVisible(false);
    ProgressTask progressTask = new ProgressTask(this.tab.owner.host.getActivity());
    progressTask.setup(new LoadCardsCallback(this, progressTask), "Loading", this.tab.owner.host.getStringResource(R.string.loading_loading), true);
    progressTask.execute("");
  }
}
