/*
 * Adapts StateInfo's callbacks to a Kotlin Function1 so that one class can serve as any of five
 * one-argument handlers. The id chosen at construction fixes which StateInfo method invoke calls
 * and how it casts its argument.
 */
package pl.lordator.android.lib.paywall.price;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus;

// Routes a callback to the StateInfo handler selected by callbackId.
public final class StateInfoDispatcher implements Function1 {
  /**
   * Values 0 to 3 pick specific handlers; any other value, such as 4 or -1, falls to the default
   * onPlayStatusReceived branch.
   */
  public final int callbackId;

  public final StateInfo stateInfo;

  public StateInfoDispatcher(StateInfo stateInfo, int callbackId) {
    this.callbackId = callbackId;
    this.stateInfo = stateInfo;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument's type must match the id, because the cast is unchecked until runtime: passing
    // a SubscriptionStatus to an id-0 dispatcher throws ClassCastException.
    switch (this.callbackId) {
      case 0:
        return StateInfo.onPlayStatusError(this.stateInfo, (Throwable) obj);
      case 1:
        return StateInfo.onPlayStatusUpdated(this.stateInfo, (SubscriptionStatus) obj);
      case 2:
        return StateInfo.onPianoStatusError(this.stateInfo, (Throwable) obj);
      case 3:
        return StateInfo.onTermsFetched(this.stateInfo, (Unit) obj);
      default:
        return StateInfo.onPlayStatusReceived(this.stateInfo, (SubscriptionStatus) obj);
    }
  }
}
