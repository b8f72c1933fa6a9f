/*
 * Creates NextQueryEntityMapper objects with its no-argument constructor, a new one each get,
 * through a single shared factory.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class NextQueryEntityMapper_Factory implements Factory<NextQueryEntityMapper> {
  @Override
  public NextQueryEntityMapper get() {
    return newInstance();
  }

  /**
   * Returns the same object on every call, taken from InstanceHolder.
   */
  public static NextQueryEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextQueryEntityMapper newInstance() {
    return new NextQueryEntityMapper();
  }

  public static final class InstanceHolder {
    private static final NextQueryEntityMapper_Factory INSTANCE = new NextQueryEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
