/*
 * Creates UuidDomainMapper objects through its no-argument constructor, a new one on each get
 * call.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.gallery;

import dagger.internal.Factory;

public final class UuidDomainMapper_Factory implements Factory<UuidDomainMapper> {
  @Override
  public UuidDomainMapper get() {
    return newInstance();
  }

  public static UuidDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UuidDomainMapper newInstance() {
    return new UuidDomainMapper();
  }

  /**
   * Its single static field is the factory that create returns every time.
   */
  public static final class InstanceHolder {
    private static final UuidDomainMapper_Factory INSTANCE = new UuidDomainMapper_Factory();

    private InstanceHolder() {}
  }
}
