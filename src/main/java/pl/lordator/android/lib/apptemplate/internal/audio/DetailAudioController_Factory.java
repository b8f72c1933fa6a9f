/*
 * Lets Dagger build DetailAudioController from four dependencies: AudioButtons, AudioPlayer,
 * Paywall and AudioPlayerAnalytics. create stores a provider for each one. get resolves all four
 * and forwards them to newInstance, which passes them to the constructor in that same order.
 * newInstance also serves callers that already hold the four objects.
 */
package pl.lordator.android.lib.apptemplate.internal.audio;

import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer;
import pl.lordator.android.lib.paywall.Paywall;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DetailAudioController_Factory implements Factory<DetailAudioController> {
  private final Provider<AudioButtons> audioButtonsProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<Paywall> paywallProvider;

  private final Provider<AudioPlayerAnalytics> audioPlayerAnalyticsProvider;

  @Override
  public DetailAudioController get() {
    // The providers are queried again on every call, so each get builds a fresh controller; shared
    // dependencies come only from whatever the providers return.
    return newInstance(audioButtonsProvider.get(), audioPlayerProvider.get(), paywallProvider.get(), audioPlayerAnalyticsProvider.get());
  }

  private DetailAudioController_Factory(Provider<AudioButtons> audioButtonsProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<Paywall> paywallProvider,
      Provider<AudioPlayerAnalytics> audioPlayerAnalyticsProvider) {
    this.audioButtonsProvider = audioButtonsProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.paywallProvider = paywallProvider;
    this.audioPlayerAnalyticsProvider = audioPlayerAnalyticsProvider;
  }

  /**
   * The parameter order matches the constructor's, and each provider is typed, so swapping two
   * arguments of different types fails to compile.
   */
  public static DetailAudioController_Factory create(
      Provider<AudioButtons> audioButtonsProvider, Provider<AudioPlayer> audioPlayerProvider,
      Provider<Paywall> paywallProvider,
      Provider<AudioPlayerAnalytics> audioPlayerAnalyticsProvider) {
    return new DetailAudioController_Factory(audioButtonsProvider, audioPlayerProvider, paywallProvider, audioPlayerAnalyticsProvider);
  }

  public static DetailAudioController newInstance(AudioButtons audioButtons,
      AudioPlayer audioPlayer, Paywall paywall, AudioPlayerAnalytics audioPlayerAnalytics) {
    return new DetailAudioController(audioButtons, audioPlayer, paywall, audioPlayerAnalytics);
  }
}
