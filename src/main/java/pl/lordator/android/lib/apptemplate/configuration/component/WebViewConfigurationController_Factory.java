package pl.lordator.android.lib.apptemplate.configuration.component;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.paywall.Paywall;

/**
 * Creates the controller with the empty constructor and then sets its paywall and account fields.
 * Each get() returns a new controller.
 */
public final class WebViewConfigurationController_Factory implements Factory<WebViewConfigurationController> {
    private final Provider<Paywall> paywallProvider;

    private final Provider<Account> accountProvider;

    @Override
    public WebViewConfigurationController get() {
        WebViewConfigurationController webViewConfigurationController = newInstance();
        webViewConfigurationController.account = accountProvider.get();
        webViewConfigurationController.paywall = paywallProvider.get();
        return webViewConfigurationController;
    }

    private WebViewConfigurationController_Factory(Provider<Paywall> paywallProvider, Provider<Account> accountProvider) {
        this.paywallProvider = paywallProvider;
        this.accountProvider = accountProvider;
    }

    public static WebViewConfigurationController_Factory create(Provider<Paywall> paywallProvider, Provider<Account> accountProvider) {
        return new WebViewConfigurationController_Factory(paywallProvider, accountProvider);
    }

    public static WebViewConfigurationController newInstance() {
        return new WebViewConfigurationController();
    }
}
