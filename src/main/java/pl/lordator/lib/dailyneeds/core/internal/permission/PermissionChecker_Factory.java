/*
 * Creates PermissionChecker objects for the dependency graph: get() builds one with the
 * no-argument constructor and then injects the Context from the provider, giving a new instance on
 * every call.
 */
package pl.lordator.lib.dailyneeds.core.internal.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionChecker_Factory implements Factory<PermissionChecker> {
  private final Provider<Context> contextProvider;

  public PermissionChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    PermissionChecker instance = newInstance();
    // The checker is returned only after its Context is set.
    PermissionChecker_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PermissionChecker_Factory create(Provider<Context> contextProvider) {
    return new PermissionChecker_Factory(contextProvider);
  }

  public static PermissionChecker newInstance() {
    return new PermissionChecker();
  }
}
