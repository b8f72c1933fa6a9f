/*
 * Supplies NotificationAPI instances. Each get call pulls a Retrofit from the stored provider and
 * passes it to NotificationModule, and the static provideNotificationAPI does the null check.
 * create and the constructor only store the module and the provider, so no Retrofit is fetched
 * until get runs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import pl.lordator.android.appcoral.notification.NotificationAPI;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NotificationApiFactory implements Factory {
  public final NotificationModule module;

  public final Provider retrofitProvider;

  public NotificationApiFactory(NotificationModule module, Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationAPI get() {
    // The cast is needed because the provider field has no type argument.
    Retrofit retrofit = (Retrofit) retrofitProvider.get();
    return provideNotificationAPI(module, retrofit);
  }

  public static NotificationApiFactory create(
      NotificationModule module, Provider retrofitProvider) {
    return new NotificationApiFactory(module, retrofitProvider);
  }

  public static NotificationAPI provideNotificationAPI(NotificationModule instance, Retrofit retrofit) {
    return checkNotNullFromProvides(instance.provideNotificationAPI(retrofit));
  }
}
