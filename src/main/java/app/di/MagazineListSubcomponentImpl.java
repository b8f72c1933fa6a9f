/*
 * Makes MagazinePresenter objects for the magazine list and takes every dependency from the parent
 * AppComponentImpl's providers. magazineListPresenter first constructs the presenter with its
 * constructor arguments. Then injectMagazinePresenter sets the paid-content decorator, so
 * construction comes before member injection. Each call builds a new presenter, ObservableUseCase
 * and PaidContentListItemDecorator. The other objects come from the parent's providers, which
 * decide whether they are shared.
 */
package app.di;

import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;
import pl.lordator.android.lib.apptemplate.ioc.component.MagazineListSubcomponent;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator_Factory;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter_Factory;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter_MembersInjector;

public final class MagazineListSubcomponentImpl implements MagazineListSubcomponent {
	/**
	 * Parent component whose provider fields supply all shared dependencies; this class keeps no
	 * other state.
	 */
	public final AppComponentImpl component;
	
	public MagazineListSubcomponentImpl(AppComponentImpl appComponent) {
		this.component = appComponent;
	}
	@Override
	public MagazinePresenter magazineListPresenter() {
		// Each provider's get result is cast to the type the presenter factory expects. The
		// ObservableUseCase is built here from the worker ThreadExecutor and the UI
		// PostExecutionThread, so it is new for every presenter.
		return injectMagazinePresenter(
			MagazinePresenter_Factory.newInstance(
				(FetchController) component.provideFetchControllerProvider.get(),
				(ImageUrlProvider) component.provideImageUrlProvider.get(),
				new ObservableUseCase((ThreadExecutor) component.provideThreadExecutorProvider.get(), (PostExecutionThread) component.provideUIThreadExecutorProvider.get()),
				(AppTemplateAdvertisementConfiguration.Advertisement) component.providesAdvertisementProvider.get(),
				(AppTemplateAdvertisementConfiguration.SponsoringBanner) component.providesSponsoringBannerProvider.get(),
				(AppTemplateViewConfiguration.ListConfiguration) component.provideListConfigurationProvider.get(),
				(SneakPeekListDecorator) component.provideModificationConfigurationProvider.get(),
				(AdvertisementListProvider) component.provideAdvertisementMagazineDecoratorProvider.get(),
				(ListElementsInjectionConfiguration) component.provideDailyneedsConfigurationProvider.get()
			)
		);
	}
	
	private MagazinePresenter injectMagazinePresenter(MagazinePresenter instance) {
		// The verifier is injected into the new decorator before the decorator is attached, so the
		// presenter never holds a decorator without its verifier.
		PaidContentListItemDecorator paidContentListItemDecorator = PaidContentListItemDecorator_Factory.newInstance();
		PaidContentListItemDecorator_MembersInjector.injectPaidContentVerifier(
			paidContentListItemDecorator,
			(PaidContentVerifier) component.providePaidContentVerifierProvider.get()
		);
		MagazinePresenter_MembersInjector.injectPaidContentListItemDecorator(
			instance,
			paidContentListItemDecorator
		);
		// Returns the same object that was passed in, now with its decorator set.
		return instance;
	}
}
