/*
 * Creates AudioPlayerInitializer instances for Dagger through field injection. get() builds the
 * object with the no-argument constructor, then takes a value from each of the four providers and
 * stores it through AudioPlayerInitializer_MembersInjector's static setters. They run in the same
 * order as that injector's injectMembers, so both paths fill the same fields.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class AudioPlayerInitializer_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider appConfigurationProvider;

  private final Provider listenerProvider;

  private final Provider contextMenuHandlerProvider;

  @Override
  public AudioPlayerInitializer get() {
    // The fields are set only after construction, so none of the four injected values is in place
    // while the constructor runs.
    AudioPlayerInitializer instance = newInstance();
    AudioPlayerInitializer_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    AudioPlayerInitializer_MembersInjector.injectAppConfiguration(instance,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    // The field named listener receives the AudioPlayer that listenerProvider supplies.
    AudioPlayerInitializer_MembersInjector.injectListener(instance, (AudioPlayer) listenerProvider.get());
    AudioPlayerInitializer_MembersInjector.injectContextMenuHandler(instance,
        (AudioPlayerContextMenuHandler) contextMenuHandlerProvider.get());
    return instance;
  }

  private AudioPlayerInitializer_Factory(Provider contextProvider,
      Provider appConfigurationProvider,
      Provider listenerProvider,
      Provider contextMenuHandlerProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.listenerProvider = listenerProvider;
    this.contextMenuHandlerProvider = contextMenuHandlerProvider;
  }

  public static AudioPlayerInitializer_Factory create(Provider contextProvider,
      Provider appConfigurationProvider,
      Provider listenerProvider,
      Provider contextMenuHandlerProvider) {
    return new AudioPlayerInitializer_Factory(contextProvider, appConfigurationProvider, listenerProvider, contextMenuHandlerProvider);
  }

  /**
   * Returns a bare instance with none of the four fields set. A caller that needs a usable object
   * must inject them, as get() does.
   */
  public static AudioPlayerInitializer newInstance() {
    return new AudioPlayerInitializer();
  }
}
