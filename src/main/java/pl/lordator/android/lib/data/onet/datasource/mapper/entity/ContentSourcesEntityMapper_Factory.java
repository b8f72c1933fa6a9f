/*
 * Gives out a new ContentSourcesEntityMapper on each get, through a factory with no state and no
 * dependencies.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class ContentSourcesEntityMapper_Factory implements Factory<ContentSourcesEntityMapper> {
  @Override
  public ContentSourcesEntityMapper get() {
    return newInstance();
  }

  public static ContentSourcesEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentSourcesEntityMapper newInstance() {
    return new ContentSourcesEntityMapper();
  }

  /**
   * Lazy holder for the one shared factory; the private constructor stops the holder itself from
   * being instantiated.
   */
  public static final class InstanceHolder {
    private static final ContentSourcesEntityMapper_Factory INSTANCE = new ContentSourcesEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
