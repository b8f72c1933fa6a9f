/*
 * Forwards androidx Observer updates to one of two static handlers on PaywallSubscriptionDialog,
 * chosen by the kind given at construction.
 */
package pl.lordator.android.lib.paywall.subscription.status;

import androidx.lifecycle.Observer;

import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus;

public final class DialogStatusObserver implements Observer {
  public final int kind;

  public final PaywallSubscriptionDialog dialog;

  public DialogStatusObserver(PaywallSubscriptionDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Object p0) {
    // Kind 0 expects a SubscriptionStatus, and every other kind expects a
    // PaywallSubscriptionStatusDialogType; a value of the wrong type throws ClassCastException at
    // the cast.
    switch (kind) {
      case 0 ->
              PaywallSubscriptionDialog.onSubscriptionStatusChanged(dialog, (SubscriptionStatus) p0);
      default ->
              PaywallSubscriptionDialog.onDialogTypeChanged(dialog, (PaywallSubscriptionStatusDialogType) p0);
    }
  }
}
