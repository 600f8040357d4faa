/*
 * Click action for the card tab of CardTopUpScreen: it posts a ResetFormRunnable wrapping this
 * listener to the activity's UI thread, where the runnable can reach the screen through owner.
 */
package com.nordedex.gamehdnew.xd.login;

import android.app.Activity;

import com.nordedex.gamehdnew.xd.listener.Action;

final class CardTabListener
  implements Action
{
  final CardTopUpScreen owner;
  private final Activity activity;

  CardTabListener(CardTopUpScreen paramCardTopUpScreen, Activity paramActivity)
  {
    this.owner = paramCardTopUpScreen;
    this.activity = paramActivity;
  }

  @Override
  public final void run()
  {
    this.activity.runOnUiThread(new ResetFormRunnable(this));
  }
}
