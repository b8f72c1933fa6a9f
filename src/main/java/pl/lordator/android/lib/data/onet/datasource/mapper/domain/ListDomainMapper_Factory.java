/*
 * Dependency-free Dagger factory for ListDomainMapper: create returns a single shared factory, and
 * get builds a new mapper on every call.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import dagger.internal.Factory;

public final class ListDomainMapper_Factory implements Factory<ListDomainMapper> {
  @Override
  public ListDomainMapper get() {
    return newInstance();
  }

  public static ListDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListDomainMapper newInstance() {
    return new ListDomainMapper();
  }

  /**
   * The holder defers creating the one factory until create first touches it, relying on JVM class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final ListDomainMapper_Factory INSTANCE = new ListDomainMapper_Factory();

    private InstanceHolder() {}
  }
}
