/*
 * Sets the push service provider field of an existing ApplicationLifecycle;
 * ApplicationLifecycle_Factory calls the static injectPushServiceProvider directly after
 * construction.
 */
package pl.lordator.android.lib.apptemplate;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.internal.push.PushServiceProvider;

import dagger.internal.Provider;

public final class ApplicationLifecycle_MembersInjector implements MembersInjector<ApplicationLifecycle> {
  private final Provider pushServiceProvider;

  private ApplicationLifecycle_MembersInjector(Provider pushServiceProvider) {
    this.pushServiceProvider = pushServiceProvider;
  }

  public static MembersInjector<ApplicationLifecycle> create(
      Provider pushServiceProvider) {
    return new ApplicationLifecycle_MembersInjector(pushServiceProvider);
  }

  public static void injectPushServiceProvider(ApplicationLifecycle instance,
      PushServiceProvider pushServiceProvider) {
    instance.pushServiceProvider = pushServiceProvider;
  }

  @Override
  public void injectMembers(ApplicationLifecycle instance) {
    // Calls get() on each use and overwrites the field, so injecting the same object twice may
    // replace its push service provider.
    injectPushServiceProvider(instance, (PushServiceProvider) pushServiceProvider.get());
  }
}
