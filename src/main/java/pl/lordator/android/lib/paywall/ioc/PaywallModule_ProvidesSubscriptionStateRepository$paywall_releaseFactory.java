/*
 * Supplies a SubscriptionStateRepository that PaywallModule builds from a single
 * PlaySubscriptionInfo dependency. Each get asks the provider once and passes the value to the
 * module through the static helper; a null result from the module raises a NullPointerException.
 */
package pl.lordator.android.lib.paywall.ioc;

import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionInfo;
import pl.lordator.android.lib.paywall.subscription.play.repository.SubscriptionStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesSubscriptionStateRepository$paywall_releaseFactory implements Factory<SubscriptionStateRepository> {
  private final PaywallModule module;

  private final Provider<PlaySubscriptionInfo> playSubscriptionInfoProvider;

  private PaywallModule_ProvidesSubscriptionStateRepository$paywall_releaseFactory(
      PaywallModule module,
      Provider<PlaySubscriptionInfo> playSubscriptionInfoProvider) {
    this.module = module;
    this.playSubscriptionInfoProvider = playSubscriptionInfoProvider;
  }

  @Override
  public SubscriptionStateRepository get() {
    // The provider is queried on every call, so this factory keeps nothing between calls.
    return providesSubscriptionStateRepository$paywall_release(module, playSubscriptionInfoProvider.get());
  }

  public static PaywallModule_ProvidesSubscriptionStateRepository$paywall_releaseFactory create(
      PaywallModule module,
      Provider<PlaySubscriptionInfo> playSubscriptionInfoProvider) {
    return new PaywallModule_ProvidesSubscriptionStateRepository$paywall_releaseFactory(module, playSubscriptionInfoProvider);
  }

  /**
   * Lets callers supply a PlaySubscriptionInfo directly, skipping the provider but keeping the
   * same null check.
   */
  public static SubscriptionStateRepository providesSubscriptionStateRepository$paywall_release(
      PaywallModule instance, PlaySubscriptionInfo playSubscriptionInfo) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionStateRepository$paywall_release(playSubscriptionInfo));
  }
}
