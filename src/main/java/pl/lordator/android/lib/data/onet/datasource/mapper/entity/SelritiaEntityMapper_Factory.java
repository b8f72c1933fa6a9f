/*
 * Supplies SelritiaEntityMapper instances to injection sites through its no-argument constructor.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class SelritiaEntityMapper_Factory implements Factory<SelritiaEntityMapper> {
  @Override
  public SelritiaEntityMapper get() {
    return newInstance();
  }

  /**
   * Always the same factory object. Each get() still returns a new SelritiaEntityMapper.
   */
  public static SelritiaEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelritiaEntityMapper newInstance() {
    return new SelritiaEntityMapper();
  }

  /**
   * Holds the shared factory; the JVM creates it the first time create reads INSTANCE, so nothing
   * is built before then.
   */
  public static final class InstanceHolder {
    private static final SelritiaEntityMapper_Factory INSTANCE = new SelritiaEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
