/*
 * Supplies NextQueryDomainMapper instances, which SneakPeekListDomainMapper_Factory passes into
 * list mappers; the mapper takes no arguments, so create reuses a single factory instance.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import dagger.internal.Factory;

public final class NextQueryDomainMapper_Factory implements Factory<NextQueryDomainMapper> {
  @Override
  public NextQueryDomainMapper get() {
    // Builds a new mapper on every call; nothing is cached.
    return newInstance();
  }

  public static NextQueryDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextQueryDomainMapper newInstance() {
    return new NextQueryDomainMapper();
  }

  public static final class InstanceHolder {
    private static final NextQueryDomainMapper_Factory INSTANCE = new NextQueryDomainMapper_Factory();

    private InstanceHolder() {}
  }
}
