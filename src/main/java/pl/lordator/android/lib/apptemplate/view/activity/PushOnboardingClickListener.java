/*
 * Forwards a view click to a PushOnboardingActivity and passes the clicked view through. Id 0
 * picks the skip handler and every other id picks the turn-on handler.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import android.view.View;

public final class PushOnboardingClickListener implements View.OnClickListener {
  public final int id;
  public final PushOnboardingActivity activity;

  @Override
  public final void onClick(View p1) {
    switch(id) {
      case 0: PushOnboardingActivity.handleSkipClick(this.activity, p1); break;
      default: PushOnboardingActivity.handleTurnOnClick(this.activity, p1); break;
    }
  }

  public PushOnboardingClickListener(PushOnboardingActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }
}
