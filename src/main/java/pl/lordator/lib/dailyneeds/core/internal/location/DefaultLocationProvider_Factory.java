/*
 * Builds DefaultLocationProvider instances for the dependency graph: get() calls the no-argument
 * constructor and then fills the three injected fields through
 * DefaultLocationProvider_MembersInjector, pulling each dependency from its own Provider. Fields
 * are set after construction, so the constructor cannot rely on them.
 */
package pl.lordator.lib.dailyneeds.core.internal.location;

import dagger.internal.Factory;

import rxlocation.ReactiveLocationProvider;

import javax.inject.Provider;

import pl.lordator.lib.dailyneeds.core.internal.permission.PermissionChecker;
import pl.lordator.lib.dailyneeds.core.internal.permission.PermissionTool;

public final class DefaultLocationProvider_Factory implements Factory<DefaultLocationProvider> {
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<PermissionTool> permissionToolProvider;

  public DefaultLocationProvider_Factory(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<PermissionTool> permissionToolProvider) {
    this.reactiveLocationProvider = reactiveLocationProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.permissionToolProvider = permissionToolProvider;
  }

  @Override
  public DefaultLocationProvider get() {
    // Each get() returns a new object and asks every provider again; any sharing comes from the
    // providers' own bindings.
    DefaultLocationProvider instance = newInstance();
    DefaultLocationProvider_MembersInjector.injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
    DefaultLocationProvider_MembersInjector.injectPermissionChecker(instance, permissionCheckerProvider.get());
    DefaultLocationProvider_MembersInjector.injectPermissionTool(instance, permissionToolProvider.get());
    return instance;
  }

  /**
   * Static entry point a component uses to wire the three providers into one factory.
   */
  public static DefaultLocationProvider_Factory create(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<PermissionTool> permissionToolProvider) {
    return new DefaultLocationProvider_Factory(reactiveLocationProvider, permissionCheckerProvider, permissionToolProvider);
  }

  /**
   * Returns an object whose reactiveLocationProvider, permissionChecker and permissionTool are
   * still null; they must be injected before currentLocation is used.
   */
  public static DefaultLocationProvider newInstance() {
    return new DefaultLocationProvider();
  }
}
