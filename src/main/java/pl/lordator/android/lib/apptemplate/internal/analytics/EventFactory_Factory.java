/*
 * Supplies EventFactory to Dagger through its Factory interface: get builds a new EventFactory on
 * every call, while create returns one shared factory held by a lazily loaded holder class.
 */
package pl.lordator.android.lib.apptemplate.internal.analytics;

import dagger.internal.Factory;

public final class EventFactory_Factory implements Factory<EventFactory> {
  @Override
  public EventFactory get() {
    return newInstance();
  }

  public static EventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventFactory newInstance() {
    return new EventFactory();
  }

  public static final class InstanceHolder {
    static final EventFactory_Factory INSTANCE = new EventFactory_Factory();

    private InstanceHolder() {
    }
  }
}
