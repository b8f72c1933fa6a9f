/*
 * Builds a PaidContentVerifier by handing the Piano and app configurations to
 * PaidContentModule.providePaidContentVerifier. create stores a module instance and two providers,
 * and each get call resolves both providers at that moment before calling the static
 * providePaidContentVerifier. Callers that already hold the two configuration values can call that
 * static method directly and skip the providers. Either path rejects a null result before it is
 * returned.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.PianoConfiguration;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaidContentModule_ProvidePaidContentVerifierFactory implements Factory<PaidContentVerifier> {
    private final PaidContentModule module;

    private final Provider<PianoConfiguration> pianoConfigurationProvider;

    private final Provider<AppConfiguration> appConfigurationProvider;

    /**
     * Private so that instances come only through create.
     */
    private PaidContentModule_ProvidePaidContentVerifierFactory(PaidContentModule module,
            Provider<PianoConfiguration> pianoConfigurationProvider,
            Provider<AppConfiguration> appConfigurationProvider) {
        this.module = module;
        this.pianoConfigurationProvider = pianoConfigurationProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    @Override
    public PaidContentVerifier get() {
        // Both providers are queried on every call, Piano configuration first, so nothing is
        // cached here; whether repeated calls return the same configuration objects depends on how
        // the providers are scoped.
        return providePaidContentVerifier(module, pianoConfigurationProvider.get(), appConfigurationProvider.get());
    }

    public static PaidContentModule_ProvidePaidContentVerifierFactory create(PaidContentModule module,
            Provider<PianoConfiguration> pianoConfigurationProvider,
            Provider<AppConfiguration> appConfigurationProvider) {
        return new PaidContentModule_ProvidePaidContentVerifierFactory(module, pianoConfigurationProvider, appConfigurationProvider);
    }

    public static PaidContentVerifier providePaidContentVerifier(PaidContentModule instance,
            PianoConfiguration pianoConfiguration, AppConfiguration appConfiguration) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null verifier is never handed out.
        return Preconditions.checkNotNullFromProvides(instance.providePaidContentVerifier(pianoConfiguration, appConfiguration));
    }
}
