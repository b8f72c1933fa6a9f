/*
 * Creates ActivityKeeperForPermissionRequest for the dependency graph by constructing it and then
 * setting its Context field from the provider.
 */
package pl.lordator.lib.dailyneeds.core.internal.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityKeeperForPermissionRequest_Factory implements Factory<ActivityKeeperForPermissionRequest> {
  private final Provider<Context> contextProvider;

  public ActivityKeeperForPermissionRequest_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityKeeperForPermissionRequest get() {
    ActivityKeeperForPermissionRequest instance = newInstance();
    // The Context must be set before run(), which uses it to reach the Application; each get()
    // builds a new keeper with its own subject.
    ActivityKeeperForPermissionRequest_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ActivityKeeperForPermissionRequest_Factory create(Provider<Context> contextProvider) {
    return new ActivityKeeperForPermissionRequest_Factory(contextProvider);
  }

  public static ActivityKeeperForPermissionRequest newInstance() {
    return new ActivityKeeperForPermissionRequest();
  }
}
