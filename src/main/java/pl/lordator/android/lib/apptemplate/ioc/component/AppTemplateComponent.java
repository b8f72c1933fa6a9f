package pl.lordator.android.lib.apptemplate.ioc.component;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.ApplicationLifecycle;
import pl.lordator.android.lib.apptemplate.view.activity.PushOnboardingActivity;
import pl.lordator.android.lib.apptemplate.view.activity.PushSettingsActivity;
import pl.lordator.android.lib.apptemplate.view.fragment.PushSettingsFragment;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.PaywallAccount;

/**
 * The app template's DI component, as Injector hands it out. The app's component extends it.
 */
public interface AppTemplateComponent {

    OnetAnalytics onetAnalytics();

    Paywall paywall();

    PaywallAccount paywallAccount();

    void inject(ApplicationLifecycle applicationLifecycle);

    void inject(PushOnboardingActivity activity);

    void inject(PushSettingsActivity activity);

    void inject(PushSettingsFragment fragment);
}
