/*
 * Builds CategoryEntityMapper instances that need no dependencies. get() delegates to
 * newInstance(), so every call yields a new mapper, while create() returns one shared factory kept
 * in InstanceHolder.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity.config;

import dagger.internal.Factory;

public final class CategoryEntityMapper_Factory implements Factory<CategoryEntityMapper> {
  @Override
  public CategoryEntityMapper get() {
    return newInstance();
  }

  public static CategoryEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryEntityMapper newInstance() {
    return new CategoryEntityMapper();
  }

  public static final class InstanceHolder {
    private static final CategoryEntityMapper_Factory INSTANCE = new CategoryEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
