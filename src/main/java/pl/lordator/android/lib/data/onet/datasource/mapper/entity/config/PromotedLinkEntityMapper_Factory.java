/*
 * Supplies a new PromotedLinkEntityMapper on each get() call through newInstance(), while create()
 * returns a single shared factory.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity.config;

import dagger.internal.Factory;

public final class PromotedLinkEntityMapper_Factory
    implements Factory<PromotedLinkEntityMapper> {
  @Override
  public PromotedLinkEntityMapper get() {
    return newInstance();
  }

  public static PromotedLinkEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotedLinkEntityMapper newInstance() {
    return new PromotedLinkEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this field once, the first time InstanceHolder is touched, and in the
     * shown code only create() touches it.
     */
    private static final PromotedLinkEntityMapper_Factory INSTANCE = new PromotedLinkEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
