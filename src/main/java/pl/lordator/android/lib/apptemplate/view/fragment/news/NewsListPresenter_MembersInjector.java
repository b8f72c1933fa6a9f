/*
 * Sets the paid content decorator field on a NewsListPresenter that has already been constructed.
 * It does so either from a Provider via injectMembers, or directly through the static method that
 * the presenter factory calls after construction.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import dagger.internal.Provider;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator;

public final class NewsListPresenter_MembersInjector implements MembersInjector<NewsListPresenter> {
  private final Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider;

  private NewsListPresenter_MembersInjector(
      Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider) {
    this.paidContentListItemDecoratorProvider = paidContentListItemDecoratorProvider;
  }

  @Override
  public void injectMembers(NewsListPresenter instance) {
    injectPaidContentListItemDecorator(instance, paidContentListItemDecoratorProvider.get());
  }

  public static MembersInjector<NewsListPresenter> create(
      Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider) {
    return new NewsListPresenter_MembersInjector(paidContentListItemDecoratorProvider);
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * presenter's package. No null check is made on the value.
   */
  public static void injectPaidContentListItemDecorator(NewsListPresenter instance,
      PaidContentListItemDecorator paidContentListItemDecorator) {
    instance.paidContentListItemDecorator = paidContentListItemDecorator;
  }
}
