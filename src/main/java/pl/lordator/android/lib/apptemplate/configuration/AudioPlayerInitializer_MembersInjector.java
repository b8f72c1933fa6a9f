/*
 * Fills the four injected fields of an existing AudioPlayerInitializer. injectMembers pulls one
 * value from each provider and hands it to the matching static setter, in the order context,
 * appConfiguration, listener, contextMenuHandler. AudioPlayerInitializer_Factory also calls these
 * static setters directly, so the field writes are kept in one place.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import dagger.internal.Provider;

import android.content.Context;

import dagger.MembersInjector;

public final class AudioPlayerInitializer_MembersInjector implements MembersInjector<AudioPlayerInitializer> {
  private final Provider contextProvider;

  private final Provider appConfigurationProvider;

  private final Provider listenerProvider;

  private final Provider contextMenuHandlerProvider;

  private AudioPlayerInitializer_MembersInjector(Provider contextProvider,
      Provider appConfigurationProvider,
      Provider listenerProvider,
      Provider contextMenuHandlerProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.listenerProvider = listenerProvider;
    this.contextMenuHandlerProvider = contextMenuHandlerProvider;
  }

  public static MembersInjector<AudioPlayerInitializer> create(
      Provider contextProvider,
      Provider appConfigurationProvider,
      Provider listenerProvider,
      Provider contextMenuHandlerProvider) {
    return new AudioPlayerInitializer_MembersInjector(contextProvider, appConfigurationProvider, listenerProvider, contextMenuHandlerProvider);
  }

  /**
   * Each call asks every provider again, so calling it twice on the same instance overwrites all
   * four fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(AudioPlayerInitializer instance) {
    injectContext(instance, (Context) contextProvider.get());
    injectAppConfiguration(instance,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    injectListener(instance, (AudioPlayer) listenerProvider.get());
    injectContextMenuHandler(instance, (AudioPlayerContextMenuHandler) contextMenuHandlerProvider.get());
  }

  /**
   * The static setters assign the field directly without checking the value, so a null from a
   * provider is stored as it is.
   */
  public static void injectAppConfiguration(AudioPlayerInitializer instance,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectContext(AudioPlayerInitializer instance, Context context) {
    instance.context = context;
  }

  public static void injectContextMenuHandler(AudioPlayerInitializer instance,
      AudioPlayerContextMenuHandler contextMenuHandler) {
    instance.contextMenuHandler = contextMenuHandler;
  }

  /**
   * The parameter is typed AudioPlayer, so the initializer's listener is the player object itself,
   * not a separate callback type.
   */
  public static void injectListener(AudioPlayerInitializer instance, AudioPlayer listener) {
    instance.listener = listener;
  }
}
