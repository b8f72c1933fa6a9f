/*
 * Turns the module's detector method into a Factory. create() stores the module and an application
 * provider. Each get() asks that provider for the application and calls the module method again,
 * so no detector is kept between calls.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.internal.util.AccessibilityFeatureDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a new AccessibilityFeatureDetector for the application on each get().
 */
public final class AnalyticsModule_ProvidesAccessibilityFeatureDetectorFactory
    implements Factory<AccessibilityFeatureDetector> {
  private final AnalyticsModule module;
  private final Provider<AppTemplateApplication> applicationProvider;

  private AnalyticsModule_ProvidesAccessibilityFeatureDetectorFactory(AnalyticsModule module,
      Provider<AppTemplateApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccessibilityFeatureDetector get() {
    return providesAccessibilityFeatureDetector(module, applicationProvider.get());
  }

  /**
   * The constructor is private, so instances come only from here.
   */
  public static AnalyticsModule_ProvidesAccessibilityFeatureDetectorFactory create(
      AnalyticsModule module, Provider<AppTemplateApplication> applicationProvider) {
    return new AnalyticsModule_ProvidesAccessibilityFeatureDetectorFactory(module, applicationProvider);
  }

  public static AccessibilityFeatureDetector providesAccessibilityFeatureDetector(
      AnalyticsModule instance, AppTemplateApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returned null,
    // so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesAccessibilityFeatureDetector(application));
  }
}
