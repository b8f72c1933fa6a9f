/*
 * Lets Dagger build AudioPlayerAnalytics from an OnetAnalytics and an ApplicationLifecycle. create
 * keeps one provider for each dependency. get pulls a value from each provider and passes both, in
 * constructor order, to newInstance. newInstance can also be used on its own with ready-made
 * arguments.
 */
package pl.lordator.android.lib.apptemplate.internal.audio;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.ApplicationLifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioPlayerAnalytics_Factory implements Factory<AudioPlayerAnalytics> {
  private final Provider<OnetAnalytics> onetAnalyticsProvider;

  private final Provider<ApplicationLifecycle> applicationLifecycleProvider;

  @Override
  public AudioPlayerAnalytics get() {
    // Nothing is cached here, so each call queries both providers again and builds a new
    // AudioPlayerAnalytics.
    return newInstance(onetAnalyticsProvider.get(), applicationLifecycleProvider.get());
  }

  private AudioPlayerAnalytics_Factory(Provider<OnetAnalytics> onetAnalyticsProvider,
      Provider<ApplicationLifecycle> applicationLifecycleProvider) {
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.applicationLifecycleProvider = applicationLifecycleProvider;
  }

  public static AudioPlayerAnalytics_Factory create(
      Provider<OnetAnalytics> onetAnalyticsProvider,
      Provider<ApplicationLifecycle> applicationLifecycleProvider) {
    return new AudioPlayerAnalytics_Factory(onetAnalyticsProvider, applicationLifecycleProvider);
  }

  public static AudioPlayerAnalytics newInstance(OnetAnalytics onetAnalytics,
      ApplicationLifecycle applicationLifecycle) {
    return new AudioPlayerAnalytics(onetAnalytics, applicationLifecycle);
  }
}
