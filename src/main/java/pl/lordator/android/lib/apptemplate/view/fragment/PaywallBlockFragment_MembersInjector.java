/*
 * Assigns the six dependency fields of a PaywallBlockFragment, each from its own Provider. create
 * wraps the providers in an injector; injectMembers asks each provider for one instance, casts it
 * to the field's type and hands it to the matching static setter, which writes the package-private
 * field directly. The static setters can also be called on their own to set a single field.
 */
package pl.lordator.android.lib.apptemplate.view.fragment;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.paywall.subscription.SubscriptionPresenter;
import pl.lordator.android.lib.paywall.Paywall;

import dagger.internal.Provider;

public final class PaywallBlockFragment_MembersInjector implements MembersInjector<PaywallBlockFragment> {
    /**
     * Raw Providers, so get returns Object and injectMembers casts each result; a provider that
     * yields the wrong type fails there with a ClassCastException.
     */
    private final Provider paywallAnalyticsProvider;
    private final Provider subscriptionPresenterProvider;
    private final Provider appConfigurationProvider;
    private final Provider articleBridgeProvider;
    private final Provider accountProvider;
    private final Provider paywallProvider;

    /**
     * Private so instances come only from create, which takes the providers in the same order.
     */
    private PaywallBlockFragment_MembersInjector(Provider paywallAnalyticsProvider, Provider subscriptionPresenterProvider, Provider appConfigurationProvider, Provider articleBridgeProvider, Provider accountProvider, Provider paywallProvider) {
        this.paywallAnalyticsProvider = paywallAnalyticsProvider;
        this.subscriptionPresenterProvider = subscriptionPresenterProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.articleBridgeProvider = articleBridgeProvider;
        this.accountProvider = accountProvider;
        this.paywallProvider = paywallProvider;
    }

    public static MembersInjector<PaywallBlockFragment> create(Provider paywallAnalyticsProvider, Provider subscriptionPresenterProvider, Provider appConfigurationProvider, Provider articleBridgeProvider, Provider accountProvider, Provider paywallProvider) {
        return new PaywallBlockFragment_MembersInjector(paywallAnalyticsProvider, subscriptionPresenterProvider, appConfigurationProvider, articleBridgeProvider, accountProvider, paywallProvider);
    }

    @Override
    public void injectMembers(PaywallBlockFragment paywallBlockFragment) {
        // Each provider is asked once per injected fragment, in this order; whether it returns a
        // new or shared instance is up to the provider.
        injectPaywallAnalytics(paywallBlockFragment, (PaywallAnalytics) this.paywallAnalyticsProvider.get());
        injectSubscriptionPresenter(paywallBlockFragment, (SubscriptionPresenter) this.subscriptionPresenterProvider.get());
        injectAppConfiguration(paywallBlockFragment, (AppTemplateApplicationConfiguration.AppConfiguration) this.appConfigurationProvider.get());
        injectArticleBridge(paywallBlockFragment, (ArticleBridge) this.articleBridgeProvider.get());
        injectAccount(paywallBlockFragment, (Account) this.accountProvider.get());
        injectPaywall(paywallBlockFragment, (Paywall) this.paywallProvider.get());
    }

    /**
     * Each setter assigns without checks, so a null from a provider leaves that field null.
     */
    public static void injectPaywallAnalytics(PaywallBlockFragment paywallBlockFragment, PaywallAnalytics paywallAnalytics) {
        paywallBlockFragment.paywallAnalytics = paywallAnalytics;
    }

    public static void injectSubscriptionPresenter(PaywallBlockFragment paywallBlockFragment, SubscriptionPresenter subscriptionPresenter) {
        paywallBlockFragment.subscriptionPresenter = subscriptionPresenter;
    }

    public static void injectAppConfiguration(PaywallBlockFragment paywallBlockFragment, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        paywallBlockFragment.appConfiguration = appConfiguration;
    }

    public static void injectAccount(PaywallBlockFragment paywallBlockFragment, Account account) {
        paywallBlockFragment.account = account;
    }

    public static void injectPaywall(PaywallBlockFragment paywallBlockFragment, Paywall paywall) {
        paywallBlockFragment.paywall = paywall;
    }

    public static void injectArticleBridge(PaywallBlockFragment paywallBlockFragment, ArticleBridge articleBridge) {
        paywallBlockFragment.articleBridge = articleBridge;
    }
}
