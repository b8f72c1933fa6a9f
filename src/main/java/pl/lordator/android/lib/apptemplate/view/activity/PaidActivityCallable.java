/*
 * Wraps two device-limit queries on a PaidActivity in one Callable, chosen by id and run only when
 * call() is invoked.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import java.util.concurrent.Callable;

public final class PaidActivityCallable implements Callable {
  public final int id;
  public final PaidActivity activity;

  @Override
  public final Object call() {
    switch(id) {
      case 0: return PaidActivity.queryDeviceLimit(this.activity);
      // Every id other than 0 lands here, including negative ones.
      default: return PaidActivity.queryDeviceLimitForSuccess(this.activity);
    }
  }

  public PaidActivityCallable(PaidActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }
}
