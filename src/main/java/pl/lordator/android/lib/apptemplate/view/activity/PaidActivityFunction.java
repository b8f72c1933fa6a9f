/*
 * Routes one argument to one of four PaidActivity handlers, chosen by id, after casting it to the
 * type that handler takes.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import kotlin.jvm.functions.Function1;

import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent;
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData;

public final class PaidActivityFunction implements Function1 {
  public final int id;
  public final PaidActivity activity;

  @Override
  public final Object invoke(Object p1) {
    switch(id) {
      case 0: return PaidActivity.onSuccessPageFlow(this.activity, (PaidActivity.SuccessPageFlow) p1);
      case 1: return PaidActivity.onDeviceLimitPayable(this.activity, (DeviceLimitData) p1);
      case 2: return PaidActivity.onDeviceLimitSuccessPage(this.activity, (DeviceLimitData) p1);
      // Every id other than 0, 1 and 2, negative ones included, reaches the account-event handler,
      // so p1 must then be an AccountEvent or the cast throws ClassCastException.
      default: return PaidActivity.onAccountEvent(this.activity, (AccountEvent) p1);
    }
  }

  public PaidActivityFunction(PaidActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }
}
