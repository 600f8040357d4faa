/*
 * Click action for the SMS tab of CardTopUpScreen: it posts a SwitchTabRunnable to the activity's
 * UI thread, which starts the card list load.
 */
package com.nordedex.gamehdnew.xd.login;

import android.app.Activity;

import com.nordedex.gamehdnew.xd.listener.Action;

final class SmsTabListener
  implements Action
{
  final CardTopUpScreen owner;
  private final Activity activity;

  SmsTabListener(CardTopUpScreen paramCardTopUpScreen, Activity paramActivity)
  {
    this.owner = paramCardTopUpScreen;
    this.activity = paramActivity;
  }

  @Override
  public final void run()
  {
    this.activity.runOnUiThread(new SwitchTabRunnable(this));
  }
}
