/*
 * Creates PermissionTool for the dependency graph by constructing it and then injecting the
 * ActivityKeeperForPermissionRequest from the provider.
 */
package pl.lordator.lib.dailyneeds.core.internal.permission;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionTool_Factory implements Factory<PermissionTool> {
  private final Provider<ActivityKeeperForPermissionRequest> activityKeeperProvider;

  public PermissionTool_Factory(Provider<ActivityKeeperForPermissionRequest> activityKeeperProvider) {
    this.activityKeeperProvider = activityKeeperProvider;
  }

  @Override
  public PermissionTool get() {
    PermissionTool instance = newInstance();
    // activityKeeper must be set before ensurePermission or permissionStatus runs, since both read
    // it at once.
    PermissionTool_MembersInjector.injectActivityKeeper(instance, activityKeeperProvider.get());
    return instance;
  }

  public static PermissionTool_Factory create(
      Provider<ActivityKeeperForPermissionRequest> activityKeeperProvider) {
    return new PermissionTool_Factory(activityKeeperProvider);
  }

  public static PermissionTool newInstance() {
    return new PermissionTool();
  }
}
