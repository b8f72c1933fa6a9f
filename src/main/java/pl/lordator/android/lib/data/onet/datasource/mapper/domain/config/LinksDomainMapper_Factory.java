/*
 * Hands out new LinksDomainMapper objects through a single shared factory; the mapper takes no
 * dependencies, so get needs no providers.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.config;

import dagger.internal.Factory;

public final class LinksDomainMapper_Factory implements Factory<LinksDomainMapper> {
  @Override
  public LinksDomainMapper get() {
    return newInstance();
  }

  public static LinksDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinksDomainMapper newInstance() {
    return new LinksDomainMapper();
  }

  /**
   * The nested holder delays creating the shared factory until create first reads it.
   */
  public static final class InstanceHolder {
    private static final LinksDomainMapper_Factory INSTANCE = new LinksDomainMapper_Factory();

    private InstanceHolder() {}
  }
}
