/*
 * Produces NewsOfTheDayEntityMapper objects without dependencies; one factory instance, kept in
 * InstanceHolder, is shared by all create callers.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class NewsOfTheDayEntityMapper_Factory implements Factory<NewsOfTheDayEntityMapper> {
  @Override
  public NewsOfTheDayEntityMapper get() {
    return newInstance();
  }

  public static NewsOfTheDayEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A new mapper per call, whether reached through get or directly.
   */
  public static NewsOfTheDayEntityMapper newInstance() {
    return new NewsOfTheDayEntityMapper();
  }

  public static final class InstanceHolder {
    private static final NewsOfTheDayEntityMapper_Factory INSTANCE = new NewsOfTheDayEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
