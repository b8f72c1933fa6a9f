/*
 * Packs several small callbacks into one object. The int given to the constructor decides where
 * the one-argument call sends its value. The other methods hand their arguments to SplashPresenter
 * helpers, or return getFirst() of what they receive.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import pl.lordator.android.lib.toolkit.domain.Unit;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public final class CallbackAdapter implements Action1, x.g, Func2 {
  public CallbackAdapter(final int switchingField) {
    this.switchingField = switchingField;
  }

  public final int switchingField;

  @java.lang.Override()
  public void call(final java.lang.Object value) {
    // Selector 0 casts the value to String and passes it to
    // PushSettingsPresenter$createTokenSender$2.logError. Any other selector treats the value as a
    // Throwable for SplashPresenter.logPrefetchError. A value of the wrong type throws
    // ClassCastException at the cast.
    switch (switchingField) {
      case 0:
        PushSettingsPresenter$createTokenSender$2.logError((java.lang.String) value);
        break;
      default:
        SplashPresenter.logPrefetchError((java.lang.Throwable) value);
    }
  }

  @java.lang.Override()
  public java.lang.Object apply_2(final java.lang.Object pair) {
    return ((w.g) pair).getFirst();
  }

  @java.lang.Override()
  public java.lang.Object call(final java.lang.Object data, final java.lang.Object adLoaded) {
    // The arguments are only cast; SplashPresenter.alwaysTrue ignores both and returns TRUE.
    return SplashPresenter.alwaysTrue((Unit) data, (java.lang.Boolean) adLoaded);
  }

  public java.lang.Object call_2(final java.lang.Object throwable) {
    // Any throwable maps to FALSE through SplashPresenter.alwaysFalse.
    return SplashPresenter.alwaysFalse((java.lang.Throwable) throwable);
  }
}
