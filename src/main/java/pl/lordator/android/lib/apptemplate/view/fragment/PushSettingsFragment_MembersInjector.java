package pl.lordator.android.lib.apptemplate.view.fragment;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.view.presenter.PushSettingsPresenter;

import ub.Provider2;

/**
 * Sets the presenter field of PushSettingsFragment from a Provider2.
 */
public final class PushSettingsFragment_MembersInjector implements MembersInjector<PushSettingsFragment> {
    private final Provider2 presenterProvider;

    private PushSettingsFragment_MembersInjector(Provider2 presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PushSettingsFragment> create(Provider2 presenterProvider) {
        return new PushSettingsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PushSettingsFragment pushSettingsFragment) {
        // get() is called on every injection. A provider yielding any other type fails this cast
        // with ClassCastException.
        injectPresenter(pushSettingsFragment, (PushSettingsPresenter) this.presenterProvider.get());
    }

    public static void injectPresenter(PushSettingsFragment pushSettingsFragment, PushSettingsPresenter pushSettingsPresenter) {
        pushSettingsFragment.presenter = pushSettingsPresenter;
    }
}
