/*
 * Builds AudioPlayerContextMenuHandler instances for Dagger. The factory holds one provider per
 * constructor argument. Each get() call asks both providers for a value and passes them to
 * newInstance, which calls the constructor.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;

public final class AudioPlayerContextMenuHandler_Factory implements Factory {
  private final Provider articleBridgeProvider;

  private final Provider audioPlayerProvider;

  @Override
  public AudioPlayerContextMenuHandler get() {
    // The providers are untyped, so each result is cast. A provider that yields another type fails
    // here with a ClassCastException.
    return newInstance((ArticleBridge) articleBridgeProvider.get(), (AudioPlayer) audioPlayerProvider.get());
  }

  private AudioPlayerContextMenuHandler_Factory(
      Provider articleBridgeProvider,
      Provider audioPlayerProvider) {
    this.articleBridgeProvider = articleBridgeProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  public static AudioPlayerContextMenuHandler_Factory create(
      Provider articleBridgeProvider,
      Provider audioPlayerProvider) {
    return new AudioPlayerContextMenuHandler_Factory(articleBridgeProvider, audioPlayerProvider);
  }

  public static AudioPlayerContextMenuHandler newInstance(ArticleBridge articleBridge,
      AudioPlayer audioPlayer) {
    return new AudioPlayerContextMenuHandler(articleBridge, audioPlayer);
  }
}
