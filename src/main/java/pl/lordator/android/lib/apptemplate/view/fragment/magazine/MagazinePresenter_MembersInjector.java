/*
 * Dagger members injector that sets the one field-injected dependency of MagazinePresenter, the
 * paid-content list item decorator. MagazinePresenter_Factory calls the static inject method
 * directly after construction instead of using an instance of this class.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator;

public final class MagazinePresenter_MembersInjector implements MembersInjector<MagazinePresenter> {
  private final Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider;

  private MagazinePresenter_MembersInjector(
      Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider) {
    this.paidContentListItemDecoratorProvider = paidContentListItemDecoratorProvider;
  }

  public static MembersInjector<MagazinePresenter> create(
      Provider<PaidContentListItemDecorator> paidContentListItemDecoratorProvider) {
    return new MagazinePresenter_MembersInjector(paidContentListItemDecoratorProvider);
  }

  @Override
  public void injectMembers(MagazinePresenter instance) {
    injectPaidContentListItemDecorator(instance, paidContentListItemDecoratorProvider.get());
  }

  public static void injectPaidContentListItemDecorator(MagazinePresenter instance,
      PaidContentListItemDecorator paidContentListItemDecorator) {
    // Direct assignment, so the field must not be private or final; each call replaces any
    // decorator set before.
    instance.paidContentListItemDecorator = paidContentListItemDecorator;
  }
}
