/*
 * Adapts AudioPlayerInitializer's two static configuration methods to a Kotlin one-argument
 * function, with kind choosing which method a call reaches.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import ka.BaseConfiguration;
import ka.ExtraTitle2;

import kotlin.jvm.functions.Function1;

public final class AudioPlayerInitializerFunction implements Function1 {
  public final int kind;

  public final AudioPlayerInitializer initializer;

  public AudioPlayerInitializerFunction(AudioPlayerInitializer audioPlayerInitializer,
      int i) {
    this.kind = i;
    this.initializer = audioPlayerInitializer;
  }

  @Override
  public final Object invoke(Object obj) {
    // Only 0 selects the base configuration. Every other kind, such as 1 or -5, goes to the UI
    // configuration and casts the argument to ExtraTitle2.
    switch (this.kind) {
      case 0:
        return AudioPlayerInitializer.configureBaseConfiguration(this.initializer, (BaseConfiguration) obj);
      default:
        return AudioPlayerInitializer.configureUiConfiguration(this.initializer, (ExtraTitle2) obj);
    }
  }
}
