/*
 * Injects a PushSettingsFragment's single dependency: create wraps one raw Provider, and
 * injectMembers fetches an instance, casts it to PushSettingsPresenter and stores it through
 * injectPresenter.
 */
package pl.lordator.android.lib.apptemplate.view.fragment;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.view.presenter.PushSettingsPresenter;

import dagger.internal.Provider;

/**
 * Sets the presenter field of PushSettingsFragment from a Provider.
 */
public final class PushSettingsFragment_MembersInjector implements MembersInjector<PushSettingsFragment> {
    /**
     * Untyped, so the cast in injectMembers is where a provider of the wrong type fails.
     */
    private final Provider presenterProvider;

    private PushSettingsFragment_MembersInjector(Provider presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PushSettingsFragment> create(Provider presenterProvider) {
        return new PushSettingsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PushSettingsFragment pushSettingsFragment) {
        injectPresenter(pushSettingsFragment, (PushSettingsPresenter) this.presenterProvider.get());
    }

    public static void injectPresenter(PushSettingsFragment pushSettingsFragment, PushSettingsPresenter pushSettingsPresenter) {
        // Writes the field directly, which needs it visible within this package; a null is stored
        // as given.
        pushSettingsFragment.presenter = pushSettingsPresenter;
    }
}
