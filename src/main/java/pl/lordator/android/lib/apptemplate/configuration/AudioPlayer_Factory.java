/*
 * Supplies AudioPlayer instances for Dagger through constructor injection. get() reads an
 * AudioPlayerAnalytics and a Paywall from the two providers and passes them to newInstance.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.internal.audio.AudioPlayerAnalytics;
import pl.lordator.android.lib.paywall.Paywall;

public final class AudioPlayer_Factory implements Factory {
  private final Provider analyticsProvider;

  private final Provider paywallProvider;

  @Override
  public AudioPlayer get() {
    return newInstance((AudioPlayerAnalytics) analyticsProvider.get(), (Paywall) paywallProvider.get());
  }

  private AudioPlayer_Factory(Provider analyticsProvider,
      Provider paywallProvider) {
    this.analyticsProvider = analyticsProvider;
    this.paywallProvider = paywallProvider;
  }

  public static AudioPlayer_Factory create(Provider analyticsProvider,
      Provider paywallProvider) {
    return new AudioPlayer_Factory(analyticsProvider, paywallProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a player without a factory. It
   * only forwards to the constructor.
   */
  public static AudioPlayer newInstance(AudioPlayerAnalytics analytics, Paywall paywall) {
    return new AudioPlayer(analytics, paywall);
  }
}
