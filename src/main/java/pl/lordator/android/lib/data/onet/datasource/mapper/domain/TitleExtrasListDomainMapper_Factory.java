/*
 * Provides TitleExtrasListDomainMapper instances, the title-extras dependency of
 * SneakPeekDomainMapper_Factory. Since construction needs no arguments, create hands out the one
 * factory kept in InstanceHolder, and each get returns a new mapper.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import dagger.internal.Factory;

public final class TitleExtrasListDomainMapper_Factory implements Factory<TitleExtrasListDomainMapper> {
  @Override
  public TitleExtrasListDomainMapper get() {
    return newInstance();
  }

  public static TitleExtrasListDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleExtrasListDomainMapper newInstance() {
    return new TitleExtrasListDomainMapper();
  }

  public static final class InstanceHolder {
    private static final TitleExtrasListDomainMapper_Factory INSTANCE = new TitleExtrasListDomainMapper_Factory();

    private InstanceHolder() {}
  }
}
