/*
 * Runs on the UI thread after LoadCardsCallback. It renders the cached cardList with
 * ItemImage.XU_IMAGE through showCards, then cancels the progress task. If rendering throws, it
 * still cancels the task and hands the exception to the host.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.assets.ItemImage;
import com.nordedex.gamehdnew.xd.task.ProgressTask;

final class ShowCardsRunnable
  implements Runnable
{
  final LoadCardsCallback callback;
  private final ProgressTask loader;

  ShowCardsRunnable(LoadCardsCallback paramLoadCardsCallback, ProgressTask paramProgressTask)
  {
    this.callback = paramLoadCardsCallback;
    this.loader = paramProgressTask;
  }

  @Override
  public final void run()
  {
    try
    {
      this.callback.runner.tab.owner.showCards(ItemImage.XU_IMAGE, this.callback.runner.tab.owner.cardList);
      this.loader.cancel();
    }
    catch (Exception localException)
    {
      this.loader.cancel();
      this.callback.runner.tab.owner.host.onException(localException);
    }
  }
}
