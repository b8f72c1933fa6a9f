/*
 * Dagger members injector for MainNavigationView. It holds one provider per @Inject field, and
 * when injectMembers runs it writes each provider's value straight into the view's package-visible
 * fields. The providers are untyped, so each value is cast to the field's type at assignment.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Named;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.util.AccessibilityFeatureDetector;

import dagger.internal.Provider;

public final class MainNavigationView_MembersInjector implements MembersInjector<MainNavigationView> {
  /**
   * Supplies the optional list decoration. Its value may be null, which the view checks before
   * adding it.
   */
  private final Provider listDecorationProvider;

  private final Provider appConfigurationProvider;

  private final Provider accessibilityFeatureDetectorProvider;

  private MainNavigationView_MembersInjector(
      Provider listDecorationProvider,
      Provider appConfigurationProvider,
      Provider accessibilityFeatureDetectorProvider) {
    this.listDecorationProvider = listDecorationProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.accessibilityFeatureDetectorProvider = accessibilityFeatureDetectorProvider;
  }

  /**
   * The only way to build an instance, since the constructor is private. The providers are stored
   * in the order given.
   */
  public static MembersInjector<MainNavigationView> create(
      Provider listDecorationProvider,
      Provider appConfigurationProvider,
      Provider accessibilityFeatureDetectorProvider) {
    return new MainNavigationView_MembersInjector(
        listDecorationProvider, appConfigurationProvider, accessibilityFeatureDetectorProvider);
  }

  /**
   * Asks each provider for a value on every call, in the order decoration, configuration,
   * accessibility detector. A value of the wrong type fails here with ClassCastException.
   */
  @Override
  public void injectMembers(MainNavigationView instance) {
    injectListDecoration(instance, (RecyclerView.ItemDecoration) listDecorationProvider.get());
    injectAppConfiguration(instance,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    injectAccessibilityFeatureDetector(instance,
        (AccessibilityFeatureDetector) accessibilityFeatureDetectorProvider.get());
  }

  /**
   * Each static setter assigns a single field, so it can also be called directly to set that one
   * dependency alone.
   */
  @Named("itemDecorationNavigation")
  public static void injectListDecoration(
      MainNavigationView instance, @Nullable RecyclerView.ItemDecoration listDecoration) {
    instance.listDecoration = listDecoration;
  }

  public static void injectAppConfiguration(
      MainNavigationView instance, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectAccessibilityFeatureDetector(
      MainNavigationView instance, AccessibilityFeatureDetector accessibilityFeatureDetector) {
    instance.accessibilityFeatureDetector = accessibilityFeatureDetector;
  }
}
