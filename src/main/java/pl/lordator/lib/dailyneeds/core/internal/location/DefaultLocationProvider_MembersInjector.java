/*
 * Fills DefaultLocationProvider's package-visible @Inject fields, either on an existing instance
 * through injectMembers with the stored providers, or one field at a time through the static
 * inject methods that DefaultLocationProvider_Factory calls. It writes the fields directly, so it
 * must stay in the same package and the fields must stay non-private.
 */
package pl.lordator.lib.dailyneeds.core.internal.location;

import dagger.MembersInjector;

import rxlocation.ReactiveLocationProvider;

import javax.inject.Provider;

import pl.lordator.lib.dailyneeds.core.internal.permission.PermissionChecker;
import pl.lordator.lib.dailyneeds.core.internal.permission.PermissionTool;

public final class DefaultLocationProvider_MembersInjector implements MembersInjector<DefaultLocationProvider> {
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<PermissionTool> permissionToolProvider;

  public DefaultLocationProvider_MembersInjector(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<PermissionTool> permissionToolProvider) {
    this.reactiveLocationProvider = reactiveLocationProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.permissionToolProvider = permissionToolProvider;
  }

  /**
   * Static equivalent of the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<DefaultLocationProvider> create(
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<PermissionTool> permissionToolProvider) {
    return new DefaultLocationProvider_MembersInjector(reactiveLocationProvider, permissionCheckerProvider, permissionToolProvider);
  }

  @Override
  public void injectMembers(DefaultLocationProvider instance) {
    // Overwrites whatever the fields held; a second injectMembers call replaces the dependencies
    // with new provider results.
    injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectPermissionTool(instance, permissionToolProvider.get());
  }

  public static void injectPermissionChecker(DefaultLocationProvider instance,
      PermissionChecker permissionChecker) {
    // Plain assignment with no null check, so whatever is passed, null included, is stored as is.
    instance.permissionChecker = permissionChecker;
  }

  public static void injectPermissionTool(DefaultLocationProvider instance,
      PermissionTool permissionTool) {
    instance.permissionTool = permissionTool;
  }

  public static void injectReactiveLocationProvider(DefaultLocationProvider instance,
      ReactiveLocationProvider reactiveLocationProvider) {
    instance.reactiveLocationProvider = reactiveLocationProvider;
  }
}
