/*
 * Sets the paywallManager field of an existing DetailsModelMapper, either from a stored provider
 * through injectMembers or directly through the static injectPaywallManager, which
 * DetailsModelMapper_Factory calls after construction.
 */
package pl.lordator.android.lib.apptemplate.mapper;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;

import dagger.internal.Provider;

public final class DetailsModelMapper_MembersInjector implements MembersInjector<DetailsModelMapper> {
    private final Provider<PaywallManager> paywallManagerProvider;

    private DetailsModelMapper_MembersInjector(Provider<PaywallManager> paywallManagerProvider) {
        this.paywallManagerProvider = paywallManagerProvider;
    }

    @Override
    public void injectMembers(DetailsModelMapper instance) {
        // Resolves the provider on each call and overwrites any manager already set.
        injectPaywallManager(instance, paywallManagerProvider.get());
    }

    public static MembersInjector<DetailsModelMapper> create(
            Provider<PaywallManager> paywallManagerProvider) {
        return new DetailsModelMapper_MembersInjector(paywallManagerProvider);
    }

    public static void injectPaywallManager(DetailsModelMapper instance,
            PaywallManager paywallManager) {
        // Direct assignment with no null check; a null here makes the mapper's subscription check
        // throw when it calls the manager.
        instance.paywallManager = paywallManager;
    }
}
