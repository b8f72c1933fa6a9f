/*
 * Supplies TaxonomiesExtendedDomainMapper instances, which SneakPeekDomainMapper_Factory injects.
 * The mapper's @Inject constructor takes nothing, so create returns one shared factory and get
 * builds a new mapper each time.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import dagger.internal.Factory;

public final class TaxonomiesExtendedDomainMapper_Factory implements Factory<TaxonomiesExtendedDomainMapper> {
  @Override
  public TaxonomiesExtendedDomainMapper get() {
    return newInstance();
  }

  public static TaxonomiesExtendedDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxonomiesExtendedDomainMapper newInstance() {
    return new TaxonomiesExtendedDomainMapper();
  }

  public static final class InstanceHolder {
    private static final TaxonomiesExtendedDomainMapper_Factory INSTANCE = new TaxonomiesExtendedDomainMapper_Factory();

    private InstanceHolder() {}
  }
}
