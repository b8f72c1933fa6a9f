package pl.lordator.android.lib.apptemplate.view.presenter;

import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController;

/**
 * create only keeps the provider. The controller is resolved, and a new SplashPresenter built, on
 * each get.
 */
public final class SplashPresenter_Factory implements ub.b_2 {
  private final ub.e applicationPrefetchControllerProvider;

  private SplashPresenter_Factory(
      ub.e applicationPrefetchControllerProvider) {
    this.applicationPrefetchControllerProvider = applicationPrefetchControllerProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance((ApplicationPrefetchController) applicationPrefetchControllerProvider.get());
  }

  public static SplashPresenter_Factory create(
      ub.e applicationPrefetchControllerProvider) {
    return new SplashPresenter_Factory(applicationPrefetchControllerProvider);
  }

  public static SplashPresenter newInstance(
      ApplicationPrefetchController applicationPrefetchController) {
    return new SplashPresenter(applicationPrefetchController);
  }
}
