/*
 * Builds RegionEntityMapper objects with no constructor arguments; a new mapper per get call, with
 * one factory shared by all.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class RegionEntityMapper_Factory implements Factory<RegionEntityMapper> {
  @Override
  public RegionEntityMapper get() {
    return newInstance();
  }

  public static RegionEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegionEntityMapper newInstance() {
    return new RegionEntityMapper();
  }

  /**
   * The private constructor keeps this holder from being instantiated; only its static field is
   * used.
   */
  public static final class InstanceHolder {
    private static final RegionEntityMapper_Factory INSTANCE = new RegionEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
