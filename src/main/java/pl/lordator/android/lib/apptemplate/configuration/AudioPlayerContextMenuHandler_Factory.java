package pl.lordator.android.lib.apptemplate.configuration;

import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;

/**
 * Builds an AudioPlayerContextMenuHandler from an article bridge and an audio player, reading both
 * sources again on every get call.
 */
public final class AudioPlayerContextMenuHandler_Factory implements ub.b_2 {
  private final ub.e articleBridgeProvider;

  private final ub.e audioPlayerProvider;

  @Override
  public AudioPlayerContextMenuHandler get() {
    return newInstance((ArticleBridge) articleBridgeProvider.get(), (AudioPlayer) audioPlayerProvider.get());
  }

  private AudioPlayerContextMenuHandler_Factory(
      ub.e articleBridgeProvider,
      ub.e audioPlayerProvider) {
    this.articleBridgeProvider = articleBridgeProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  public static AudioPlayerContextMenuHandler_Factory create(
      ub.e articleBridgeProvider,
      ub.e audioPlayerProvider) {
    return new AudioPlayerContextMenuHandler_Factory(articleBridgeProvider, audioPlayerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no sources.
   */
  public static AudioPlayerContextMenuHandler newInstance(ArticleBridge articleBridge,
      AudioPlayer audioPlayer) {
    return new AudioPlayerContextMenuHandler(articleBridge, audioPlayer);
  }
}
