/*
 * Routes an activity result to one of two static OnetKonto handlers, chosen by the mode fixed at
 * construction.
 */
package pl.lordator.android.lib.onetkonto;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultCallback implements ActivityResultCallback {
  public ResultCallback(OnetKonto onetKonto, int kind) {
    this.mode = kind;
    this.owner = onetKonto;
  }

  @Override
  public final void onActivityResult(Object result) {
    // Mode 0 goes to the dashboard handler; every other value, such as 1, falls to the account
    // handler.
    switch (mode) {
      case 0:
        OnetKonto.handleDashboardResult(owner, (ActivityResult) result);
        break;
      default:
        OnetKonto.handleAccountResult(owner, (ActivityResult) result);
        break;
    }
  }

  public final int mode;

  public final OnetKonto owner;
}
