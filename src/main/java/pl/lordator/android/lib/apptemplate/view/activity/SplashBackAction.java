/*
 * Runs one of two SplashActivity actions as an RxJava Action0: id 0 calls the static performAction
 * helper and any other id calls onBackButtonClicked.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import rx.functions.Action0;

public final class SplashBackAction implements Action0 {
  public final int id;
  public final SplashActivity activity;

  @Override
  public final void call() {
    switch(id) {
      case 0: SplashActivity.performAction(this.activity); break;
      default: this.activity.onBackButtonClicked(); break;
    }
  }

  public SplashBackAction(SplashActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }
}
