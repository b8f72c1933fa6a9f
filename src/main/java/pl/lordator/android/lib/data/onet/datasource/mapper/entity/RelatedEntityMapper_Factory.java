/*
 * Supplies new RelatedEntityMapper objects on each get through a single shared factory that holds
 * no state.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class RelatedEntityMapper_Factory implements Factory<RelatedEntityMapper> {
  @Override
  public RelatedEntityMapper get() {
    return newInstance();
  }

  /**
   * Returns the lazily created holder instance, never a new factory.
   */
  public static RelatedEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelatedEntityMapper newInstance() {
    return new RelatedEntityMapper();
  }

  public static final class InstanceHolder {
    private static final RelatedEntityMapper_Factory INSTANCE = new RelatedEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
