/*
 * Builds an ArticlePaywallDialogDelegate by taking a PaywallDialog from its provider and handing
 * it to PaidContentModule. The factory keeps the module and the provider it was built with. Each
 * get() asks the provider again, so whether the dialog is shared depends on how that provider is
 * bound.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.apptemplate.paywall.delegate.ArticlePaywallDialogDelegate;
import pl.lordator.android.lib.apptemplate.paywall.dialog.PaywallDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaidContentModule_ProvideArticlePaywallDialogDelegateFactory implements Factory<ArticlePaywallDialogDelegate> {
    private final PaidContentModule module;

    /**
     * Held unresolved, so the dialog is obtained only when get() runs and not when the factory is
     * constructed.
     */
    private final Provider<PaywallDialog> paywallDialogProvider;

    public PaidContentModule_ProvideArticlePaywallDialogDelegateFactory(PaidContentModule module,
                                                                     Provider<PaywallDialog> paywallDialogProvider) {
        this.module = module;
        this.paywallDialogProvider = paywallDialogProvider;
    }

    public static PaidContentModule_ProvideArticlePaywallDialogDelegateFactory create(PaidContentModule module,
                                                                                   Provider<PaywallDialog> paywallDialogProvider) {
        return new PaidContentModule_ProvideArticlePaywallDialogDelegateFactory(module, paywallDialogProvider);
    }

    public static ArticlePaywallDialogDelegate provideArticlePaywallDialogDelegate(PaidContentModule instance,
                                                                                   PaywallDialog paywallDialog) {
        // Rejects a null delegate from the module with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideArticlePaywallDialogDelegate(paywallDialog));
    }

    @Override
    public ArticlePaywallDialogDelegate get() {
        // The dialog provider is resolved on every call, before the module method runs.
        return provideArticlePaywallDialogDelegate(module, paywallDialogProvider.get());
    }
}
