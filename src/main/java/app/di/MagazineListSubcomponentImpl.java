package app.di;

import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.apptemplate.ioc.component.MagazineListSubcomponent;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator_Factory;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator_MembersInjector;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter_Factory;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazinePresenter_MembersInjector;

public final class MagazineListSubcomponentImpl implements MagazineListSubcomponent {
	public final AppComponentImpl component;
	
	public MagazineListSubcomponentImpl(AppComponentImpl appComponent) {
		this.component = appComponent;
	}
	@Override
	public MagazinePresenter magazineListPresenter() {
		// Each call builds a new presenter, ObservableUseCase and decorator, and reads every
		// provider at that moment. The arguments must follow newInstance's parameter order.
		MagazinePresenter magazinePresenter = injectMagazinePresenter(
			MagazinePresenter_Factory.newInstance(
				component.fetchControllerProvider.get(),
				component.imageUrlProviderProvider.get(),
				new ObservableUseCase(component.threadExecutorProvider.get(), component.postExecutionThreadProvider.get()),
				component.advertisementProvider.get(),
				component.sponsoringBannerProvider.get(),
				component.listConfigurationProvider.get(),
				component.modificationConfigurationProvider.get(),
				component.advertisementMagazineDecoratorProvider.get(),
				component.dailyneedsConfigurationProvider.get()
			)
		);
		return magazinePresenter;
	}
	
	/**
	 * Members are injected after construction. The decorator gets its verifier before it is handed
	 * to the presenter, so the presenter never holds a decorator without one.
	 */
	private MagazinePresenter injectMagazinePresenter(MagazinePresenter instance) {
		PaidContentListItemDecorator paidContentListItemDecorator = PaidContentListItemDecorator_Factory.newInstance();
		PaidContentListItemDecorator_MembersInjector.injectPaidContentVerifier(
			paidContentListItemDecorator,
			component.paidContentVerifierProvider.get()
		);
		MagazinePresenter_MembersInjector.injectPaidContentListItemDecorator(
			instance,
			paidContentListItemDecorator
		);
		return instance;
	}
}
