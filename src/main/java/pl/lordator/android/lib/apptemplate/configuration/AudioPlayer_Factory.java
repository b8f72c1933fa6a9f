package pl.lordator.android.lib.apptemplate.configuration;

import pl.lordator.android.lib.apptemplate.internal.audio.AudioPlayerAnalytics;
import pl.lordator.android.lib.paywall.Paywall;

/**
 * Builds an AudioPlayer, reading the analytics and paywall sources again on every get call.
 */
public final class AudioPlayer_Factory implements ub.b_2 {
  private final ub.e analyticsProvider;

  private final ub.e paywallProvider;

  @Override
  public AudioPlayer get() {
    return newInstance((AudioPlayerAnalytics) analyticsProvider.get(), (Paywall) paywallProvider.get());
  }

  private AudioPlayer_Factory(ub.e analyticsProvider,
      ub.e paywallProvider) {
    this.analyticsProvider = analyticsProvider;
    this.paywallProvider = paywallProvider;
  }

  public static AudioPlayer_Factory create(ub.e analyticsProvider,
      ub.e paywallProvider) {
    return new AudioPlayer_Factory(analyticsProvider, paywallProvider);
  }

  /**
   * Static path for callers that already hold both instances.
   */
  public static AudioPlayer newInstance(AudioPlayerAnalytics analytics, Paywall paywall) {
    return new AudioPlayer(analytics, paywall);
  }
}
