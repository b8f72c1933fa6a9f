/*
 * Builds PlaySubscriptionStateRepository objects for Dagger from a PlaySubscriptionInfo provider.
 * create only stores the provider. Each get() call reads a PlaySubscriptionInfo from it and passes
 * it to newInstance, which calls the repository constructor, so a new repository is made on every
 * call.
 */
package pl.lordator.android.lib.paywall.subscription.play.repository;

import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaySubscriptionStateRepository_Factory implements Factory<PlaySubscriptionStateRepository> {
  private final Provider<PlaySubscriptionInfo> playSubscriptionInfoProvider;

  private PlaySubscriptionStateRepository_Factory(
      Provider<PlaySubscriptionInfo> playSubscriptionInfoProvider) {
    this.playSubscriptionInfoProvider = playSubscriptionInfoProvider;
  }

  @Override
  public PlaySubscriptionStateRepository get() {
    return newInstance(playSubscriptionInfoProvider.get());
  }

  public static PlaySubscriptionStateRepository_Factory create(
      Provider<PlaySubscriptionInfo> playSubscriptionInfoProvider) {
    return new PlaySubscriptionStateRepository_Factory(playSubscriptionInfoProvider);
  }

  /**
   * Static, so callers holding a PlaySubscriptionInfo can build a repository without a factory or
   * provider.
   */
  public static PlaySubscriptionStateRepository newInstance(
      PlaySubscriptionInfo playSubscriptionInfo) {
    return new PlaySubscriptionStateRepository(playSubscriptionInfo);
  }
}
