/*
 * Supplies LinesDomainMapper instances for Dagger; the mapper needs no dependencies, so one shared
 * factory serves every caller and each get call constructs a new mapper.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain;

import dagger.internal.Factory;

public final class LinesDomainMapper_Factory implements Factory<LinesDomainMapper> {
  @Override
  public LinesDomainMapper get() {
    return newInstance();
  }

  public static LinesDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinesDomainMapper newInstance() {
    return new LinesDomainMapper();
  }

  public static final class InstanceHolder {
    private static final LinesDomainMapper_Factory INSTANCE = new LinesDomainMapper_Factory();

    private InstanceHolder() {}
  }
}
