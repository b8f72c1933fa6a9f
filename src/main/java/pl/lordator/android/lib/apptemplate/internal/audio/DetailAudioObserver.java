/*
 * Adapts one androidx Observer to two DetailAudioController callbacks, chosen by the kind given at
 * construction.
 */
package pl.lordator.android.lib.apptemplate.internal.audio;

import androidx.lifecycle.Observer;

import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus;

public final class DetailAudioObserver implements Observer {
  public final int kind;
  public final DetailAudioController controller;

  public DetailAudioObserver(DetailAudioController controller, int kind) {
    this.kind = kind;
    this.controller = controller;
  }

  @Override
  public final void onChanged(Object it) {
    // Kind 0 casts the value to SubscriptionStatus; any other kind casts it to Boolean. A value of
    // another type throws ClassCastException.
    switch (kind) {
      case 0: DetailAudioController.dispatchSubscriptionStatus(controller, (SubscriptionStatus) it);
        break;
      default: DetailAudioController.dispatchIsPlaying(controller, (Boolean) it);
        break;
      }
  }
}
