/*
 * Builds NavigationPresenter instances for Dagger from twelve providers. The first nine supply the
 * constructor arguments through newInstance. The last three, the privacy wrapper, paywall manager
 * and deep link navigator, are assigned afterwards as fields through the static setters of
 * NavigationPresenter_MembersInjector. Each get call asks every provider for a value once, so
 * whether presenters share dependencies depends on how those providers are scoped. The constructor
 * is private, so a factory is obtained only through create.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<FetchController> fetchControllerProvider;

  private final Provider<OnetAnalytics> onetAnalyticsProvider;

  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<Account> accountProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<List<CustomNavigationModel>> customNavigationModelsProvider;

  private final Provider<Paywall> paywallProvider;

  private final Provider<PrivacyWrapper> privacyWrapperProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  /**
   * Kept private so that factories come only from create; it only stores the providers and
   * resolves nothing.
   */
  private NavigationPresenter_Factory(Provider<Context> contextProvider,
      Provider<FetchController> fetchControllerProvider,
      Provider<OnetAnalytics> onetAnalyticsProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<Account> accountProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<List<CustomNavigationModel>> customNavigationModelsProvider,
      Provider<Paywall> paywallProvider, Provider<PrivacyWrapper> privacyWrapperProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.fetchControllerProvider = fetchControllerProvider;
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.accountProvider = accountProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.customNavigationModelsProvider = customNavigationModelsProvider;
    this.paywallProvider = paywallProvider;
    this.privacyWrapperProvider = privacyWrapperProvider;
    this.paywallManagerProvider = paywallManagerProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
  }

  @Override
  public NavigationPresenter get() {
    // Every call builds a new presenter, since newInstance always runs the constructor. The nine
    // values are fetched in constructor argument order, and the three field injections below must
    // run before the instance is returned, or those fields stay unset.
    NavigationPresenter instance = newInstance(contextProvider.get(), fetchControllerProvider.get(), onetAnalyticsProvider.get(), appConfigurationProvider.get(), remoteConfigurationProvider.get(), accountProvider.get(), postExecutionThreadProvider.get(), customNavigationModelsProvider.get(), paywallProvider.get());
    // Field injection runs only after construction, so the presenter's constructor cannot rely on
    // this factory having set privacyWrapper, paywallManager or deepLinkNavigator yet.
    NavigationPresenter_MembersInjector.injectPrivacyWrapper(instance, privacyWrapperProvider.get());
    NavigationPresenter_MembersInjector.injectPaywallManager(instance, paywallManagerProvider.get());
    NavigationPresenter_MembersInjector.injectDeepLinkNavigator(instance, deepLinkNavigatorProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. No dependency is requested until get() is called.
   */
  public static NavigationPresenter_Factory create(Provider<Context> contextProvider,
      Provider<FetchController> fetchControllerProvider,
      Provider<OnetAnalytics> onetAnalyticsProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<Account> accountProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<List<CustomNavigationModel>> customNavigationModelsProvider,
      Provider<Paywall> paywallProvider, Provider<PrivacyWrapper> privacyWrapperProvider,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider) {
    return new NavigationPresenter_Factory(contextProvider, fetchControllerProvider, onetAnalyticsProvider, appConfigurationProvider, remoteConfigurationProvider, accountProvider, postExecutionThreadProvider, customNavigationModelsProvider, paywallProvider, privacyWrapperProvider, paywallManagerProvider, deepLinkNavigatorProvider);
  }

  /**
   * Constructs a presenter from values that are already resolved, with no field injection.
   * privacyWrapper, paywallManager and deepLinkNavigator are left for the caller or for get() to
   * assign.
   */
  public static NavigationPresenter newInstance(Context context, FetchController fetchController,
      OnetAnalytics onetAnalytics, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      RemoteConfiguration remoteConfiguration, Account account,
      PostExecutionThread postExecutionThread,
      @Nullable List<CustomNavigationModel> customNavigationModels, Paywall paywall) {
    return new NavigationPresenter(context, fetchController, onetAnalytics, appConfiguration, remoteConfiguration, account, postExecutionThread, customNavigationModels, paywall);
  }
}
