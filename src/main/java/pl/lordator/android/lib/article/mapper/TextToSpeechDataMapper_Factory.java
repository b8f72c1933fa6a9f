/*
 * Supplies TextToSpeechDataMapper instances as a dagger Factory: create returns one shared factory
 * kept in a nested holder class, and each get builds a new mapper.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;

public final class TextToSpeechDataMapper_Factory implements Factory<TextToSpeechDataMapper> {
  @Override
  public TextToSpeechDataMapper get() {
    return newInstance();
  }

  public static TextToSpeechDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextToSpeechDataMapper newInstance() {
    return new TextToSpeechDataMapper();
  }

  /**
   * The JVM initialises this holder, and so INSTANCE, only on first use through create.
   */
  public static final class InstanceHolder {
    static final TextToSpeechDataMapper_Factory INSTANCE = new TextToSpeechDataMapper_Factory();

    private InstanceHolder() {
    }
  }
}
