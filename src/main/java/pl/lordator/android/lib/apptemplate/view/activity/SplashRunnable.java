/*
 * Wraps three SplashActivity steps in one Runnable, chosen by id: 0 runs the scheduled task, 1
 * resumes showing content and any other id cancels the timeout.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

public final class SplashRunnable implements Runnable {
  public final int id;
  public final SplashActivity activity;

  @Override
  public final void run() {
    switch(id) {
      case 0: SplashActivity.performScheduledTask(this.activity); break;
      case 1: this.activity.resumeShowingContent(); break;
      default: this.activity.cancelTimeout(); break;
    }
  }

  public SplashRunnable(SplashActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }
}
