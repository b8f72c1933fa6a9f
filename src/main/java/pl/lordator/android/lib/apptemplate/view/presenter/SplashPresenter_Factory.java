/*
 * Dagger factory for SplashPresenter. create stores a provider of the prefetch controller, and
 * each get() asks it for a controller and builds a fresh presenter through newInstance. Callers
 * can also use newInstance directly with their own controller.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import dagger.internal.Factory;

import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController;

public final class SplashPresenter_Factory implements Factory {
  private final Provider applicationPrefetchControllerProvider;

  private SplashPresenter_Factory(
      Provider applicationPrefetchControllerProvider) {
    this.applicationPrefetchControllerProvider = applicationPrefetchControllerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each call yields a new presenter; the untyped provider's value is cast to
    // ApplicationPrefetchController.
    return newInstance((ApplicationPrefetchController) applicationPrefetchControllerProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider applicationPrefetchControllerProvider) {
    return new SplashPresenter_Factory(applicationPrefetchControllerProvider);
  }

  public static SplashPresenter newInstance(
      ApplicationPrefetchController applicationPrefetchController) {
    return new SplashPresenter(applicationPrefetchController);
  }
}
