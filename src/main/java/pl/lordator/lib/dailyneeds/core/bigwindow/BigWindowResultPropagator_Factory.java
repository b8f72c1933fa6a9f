/*
 * Supplies BigWindowResultPropagator instances through the Factory interface. get constructs a new
 * propagator on every call, while create always returns one shared factory.
 */
package pl.lordator.lib.dailyneeds.core.bigwindow;

import dagger.internal.Factory;

public final class BigWindowResultPropagator_Factory implements Factory<BigWindowResultPropagator> {
  @Override
  public BigWindowResultPropagator get() {
    return newInstance();
  }

  public static BigWindowResultPropagator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BigWindowResultPropagator newInstance() {
    return new BigWindowResultPropagator();
  }

  /**
   * Holds that shared factory; the JVM builds it on first access to this class.
   */
  public static final class InstanceHolder {
    private static final BigWindowResultPropagator_Factory INSTANCE = new BigWindowResultPropagator_Factory();

    private InstanceHolder() {
    }
  }
}
