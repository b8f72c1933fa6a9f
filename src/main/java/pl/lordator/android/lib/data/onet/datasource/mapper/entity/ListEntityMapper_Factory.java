/*
 * Builds a new ListEntityMapper on every get, through one shared factory with no dependencies.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class ListEntityMapper_Factory implements Factory<ListEntityMapper> {
  @Override
  public ListEntityMapper get() {
    return newInstance();
  }

  public static ListEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListEntityMapper newInstance() {
    return new ListEntityMapper();
  }

  /**
   * Holds that shared factory, which is created when create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final ListEntityMapper_Factory INSTANCE = new ListEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
