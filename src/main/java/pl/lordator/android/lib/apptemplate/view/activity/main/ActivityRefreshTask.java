/*
 * Runnable that acts on a MainActivity according to a mode number: 0 calls
 * MainActivity.updateViewPagerEnabled with the activity, and any other value calls the activity's
 * refresh().
 */
package pl.lordator.android.lib.apptemplate.view.activity.main;

public final class ActivityRefreshTask
  implements Runnable {
  public final int switching;
  public final MainActivity dialog;

  public ActivityRefreshTask(MainActivity mainActivity, int n) {
    this.switching = n;
    this.dialog = mainActivity;
  }

  @Override
  public final void run() {
    switch (this.switching) {
      case 0: {
        MainActivity mainActivity = this.dialog;
        MainActivity.updateViewPagerEnabled(mainActivity);
        return;
      }
    }
    MainActivity mainActivity = this.dialog;
    mainActivity.refresh();
  }
}
