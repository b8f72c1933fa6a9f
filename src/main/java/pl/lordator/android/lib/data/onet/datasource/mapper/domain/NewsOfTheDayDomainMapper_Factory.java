/*
 * Dependency-free factory for NewsOfTheDayDomainMapper: create hands back one shared factory held
 * in InstanceHolder, while get and newInstance construct a new mapper on each call.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import dagger.internal.Factory;

public final class NewsOfTheDayDomainMapper_Factory implements Factory<NewsOfTheDayDomainMapper> {
  @Override
  public NewsOfTheDayDomainMapper get() {
    return newInstance();
  }

  public static NewsOfTheDayDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsOfTheDayDomainMapper newInstance() {
    return new NewsOfTheDayDomainMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded.
     */
    private static final NewsOfTheDayDomainMapper_Factory INSTANCE = new NewsOfTheDayDomainMapper_Factory();

    private InstanceHolder() {}
  }
}
