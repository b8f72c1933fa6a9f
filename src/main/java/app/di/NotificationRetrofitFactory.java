/*
 * Yields the Retrofit client made by NotificationModule, either on each get of a factory made by
 * create or directly through the static method, and throws NullPointerException if the module
 * returns null.
 */
package app.di;

import dagger.internal.Factory;
import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NotificationRetrofitFactory implements Factory {
  public final NotificationModule module;

  public NotificationRetrofitFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideNotificationRetrofit(module);
  }

  public static NotificationRetrofitFactory create(NotificationModule module) {
    return new NotificationRetrofitFactory(module);
  }

  public static Retrofit provideNotificationRetrofit(NotificationModule instance) {
    return checkNotNullFromProvides(instance.provideNotificationRetrofit());
  }
}
