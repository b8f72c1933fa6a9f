/*
 * Produces DetailsModelMapper instances for the dependency graph. Each get call builds a mapper
 * with the no-argument constructor and then sets its paywall manager through
 * DetailsModelMapper_MembersInjector, so every returned mapper already has the field the
 * subscription filter needs.
 */
package pl.lordator.android.lib.apptemplate.mapper;

import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DetailsModelMapper_Factory implements Factory<DetailsModelMapper> {
    private final Provider<PaywallManager> paywallManagerProvider;

    private DetailsModelMapper_Factory(Provider<PaywallManager> paywallManagerProvider) {
        this.paywallManagerProvider = paywallManagerProvider;
    }

    @Override
    public DetailsModelMapper get() {
        // Field injection has to follow construction, because the constructor takes no arguments.
        DetailsModelMapper instance = newInstance();
        // Queries the provider once per get call, so each mapper receives whatever PaywallManager
        // the provider returns at that moment.
        DetailsModelMapper_MembersInjector.injectPaywallManager(instance, paywallManagerProvider.get());
        return instance;
    }

    public static DetailsModelMapper_Factory create(
            Provider<PaywallManager> paywallManagerProvider) {
        return new DetailsModelMapper_Factory(paywallManagerProvider);
    }

    public static DetailsModelMapper newInstance() {
        return new DetailsModelMapper();
    }
}
