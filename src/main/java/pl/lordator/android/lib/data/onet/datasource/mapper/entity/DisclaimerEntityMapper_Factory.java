/*
 * Creates DisclaimerEntityMapper objects with no arguments; create always returns the same
 * factory, held in InstanceHolder.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.entity;

import dagger.internal.Factory;

public final class DisclaimerEntityMapper_Factory implements Factory<DisclaimerEntityMapper> {
  @Override
  public DisclaimerEntityMapper get() {
    return newInstance();
  }

  public static DisclaimerEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisclaimerEntityMapper newInstance() {
    // Each call makes a separate mapper; none is kept.
    return new DisclaimerEntityMapper();
  }

  public static final class InstanceHolder {
    private static final DisclaimerEntityMapper_Factory INSTANCE = new DisclaimerEntityMapper_Factory();

    private InstanceHolder() {}
  }
}
