/*
 * Supplies AudioButtons to Dagger through its Factory interface: get builds a new AudioButtons on
 * every call, while create returns one shared factory held by a lazily loaded holder class.
 */
package pl.lordator.android.lib.apptemplate.internal.audio;

import dagger.internal.Factory;

public final class AudioButtons_Factory implements Factory<AudioButtons> {
  @Override
  public AudioButtons get() {
    return newInstance();
  }

  public static AudioButtons_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioButtons newInstance() {
    return new AudioButtons();
  }

  public static final class InstanceHolder {
    static final AudioButtons_Factory INSTANCE = new AudioButtons_Factory();

    private InstanceHolder() {
    }
  }
}
