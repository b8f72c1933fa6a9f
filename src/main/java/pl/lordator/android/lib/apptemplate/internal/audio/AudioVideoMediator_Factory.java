/*
 * Lets Dagger build AudioVideoMediator from the nested AppConfiguration type of
 * AppTemplateApplicationConfiguration and an AudioPlayer. create stores one provider for each
 * dependency. get resolves them and passes the values to newInstance, which calls the constructor
 * with the configuration first and the player second.
 */
package pl.lordator.android.lib.apptemplate.internal.audio;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioVideoMediator_Factory implements Factory<AudioVideoMediator> {
  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  @Override
  public AudioVideoMediator get() {
    // Each call resolves both providers again and builds a new mediator; this class keeps no
    // instance of its own.
    return newInstance(appConfigurationProvider.get(), audioPlayerProvider.get());
  }

  private AudioVideoMediator_Factory(Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  public static AudioVideoMediator_Factory create(
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new AudioVideoMediator_Factory(appConfigurationProvider, audioPlayerProvider);
  }

  public static AudioVideoMediator newInstance(AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      AudioPlayer audioPlayer) {
    return new AudioVideoMediator(appConfiguration, audioPlayer);
  }
}
