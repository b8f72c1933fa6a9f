/*
 * Supplies an ArticlePaidContentDelegate by resolving the PaidContentVerifier from its provider
 * and calling the module's instance method. The factory keeps the module and the provider from
 * construction and resolves the verifier only when get() runs.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.apptemplate.paywall.delegate.ArticlePaidContentDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaidContentModule_ProvideArticlePaidContentDelegateFactory implements Factory<ArticlePaidContentDelegate> {
    /**
     * Module instance whose method builds the delegate; that method is not static, so a module
     * object is required.
     */
    private final PaidContentModule module;

    private final Provider<PaidContentVerifier> paidContentVerifierProvider;

    @Override
    public ArticlePaidContentDelegate get() {
        // Each call creates a new delegate, since this class does not itself apply the singleton
        // scope declared on the module method.
        return provideArticlePaidContentDelegate(module, paidContentVerifierProvider.get());
    }

    private PaidContentModule_ProvideArticlePaidContentDelegateFactory(
            PaidContentModule module, Provider<PaidContentVerifier> paidContentVerifierProvider) {
        this.module = module;
        this.paidContentVerifierProvider = paidContentVerifierProvider;
    }

    public static PaidContentModule_ProvideArticlePaidContentDelegateFactory create(
            PaidContentModule module, Provider<PaidContentVerifier> paidContentVerifierProvider) {
        return new PaidContentModule_ProvideArticlePaidContentDelegateFactory(
                module, paidContentVerifierProvider);
    }

    public static ArticlePaidContentDelegate provideArticlePaidContentDelegate(
            PaidContentModule instance, PaidContentVerifier paidContentVerifier) {
        // A null delegate from the module is turned into an exception.
        return Preconditions.checkNotNullFromProvides(
                instance.provideArticlePaidContentDelegate(paidContentVerifier));
    }
}
