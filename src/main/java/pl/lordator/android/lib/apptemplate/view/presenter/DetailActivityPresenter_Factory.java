/*
 * Builds DetailActivityPresenter objects for dependency injection: get() takes one
 * DetailUrlPresenter and one DetailPagerPresenter from the stored providers and passes them to
 * newInstance, which calls the constructor. The constructor is private, so create() is the only
 * way to obtain a factory.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DetailActivityPresenter_Factory implements Factory<DetailActivityPresenter> {
  private final Provider<DetailUrlPresenter> detailUrlPresenterProvider;

  private final Provider<DetailPagerPresenter> detailPagerPresenterProvider;

  private DetailActivityPresenter_Factory(
          Provider<DetailUrlPresenter> detailUrlPresenterProvider,
          Provider<DetailPagerPresenter> detailPagerPresenterProvider) {
    this.detailUrlPresenterProvider = detailUrlPresenterProvider;
    this.detailPagerPresenterProvider = detailPagerPresenterProvider;
  }

  @Override
  public DetailActivityPresenter get() {
    // Each call asks both providers again, so whether the two presenters are shared between calls
    // depends on how those providers are scoped.
    return newInstance(detailUrlPresenterProvider.get(), detailPagerPresenterProvider.get());
  }

  public static DetailActivityPresenter_Factory create(
      Provider<DetailUrlPresenter> detailUrlPresenterProvider,
      Provider<DetailPagerPresenter> detailPagerPresenterProvider) {
    return new DetailActivityPresenter_Factory(
            detailUrlPresenterProvider, detailPagerPresenterProvider);
  }

  public static DetailActivityPresenter newInstance(
            DetailUrlPresenter detailUrlPresenter, DetailPagerPresenter detailPagerPresenter) {
    return new DetailActivityPresenter(detailUrlPresenter, detailPagerPresenter);
  }
}
