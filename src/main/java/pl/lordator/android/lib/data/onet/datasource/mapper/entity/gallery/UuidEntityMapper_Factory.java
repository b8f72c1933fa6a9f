/*
 * Produces UuidEntityMapper objects: every get() builds a fresh mapper with no arguments.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity.gallery;

import dagger.internal.Factory;

public final class UuidEntityMapper_Factory implements Factory<UuidEntityMapper> {
  @Override
  public UuidEntityMapper get() {
    return newInstance();
  }

  public static UuidEntityMapper_Factory create() {
    // Returns the same factory object on every call, and the holder is initialized lazily when
    // this line first runs.
    return InstanceHolder.INSTANCE;
  }

  public static UuidEntityMapper newInstance() {
    return new UuidEntityMapper();
  }

  public static final class InstanceHolder {
    private static final UuidEntityMapper_Factory INSTANCE = new UuidEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
