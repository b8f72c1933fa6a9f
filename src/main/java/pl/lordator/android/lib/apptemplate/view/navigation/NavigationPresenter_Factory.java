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

import inject.InstanceFactory;
import inject.InstanceProvider;

/**
 * Builds a NavigationPresenter from twelve providers. The first nine are passed to the
 * constructor, and the last three are written into fields after construction.
 */
public final class NavigationPresenter_Factory implements InstanceFactory<NavigationPresenter> {
  private final InstanceProvider<Context> contextProvider;

  private final InstanceProvider<FetchController> fetchControllerProvider;

  private final InstanceProvider<OnetAnalytics> onetAnalyticsProvider;

  private final InstanceProvider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final InstanceProvider<RemoteConfiguration> remoteConfigurationProvider;

  private final InstanceProvider<Account> accountProvider;

  private final InstanceProvider<PostExecutionThread> postExecutionThreadProvider;

  private final InstanceProvider<List<CustomNavigationModel>> customNavigationModelsProvider;

  private final InstanceProvider<Paywall> paywallProvider;

  private final InstanceProvider<PrivacyWrapper> privacyWrapperProvider;

  private final InstanceProvider<PaywallManager> paywallManagerProvider;

  private final InstanceProvider<DeepLinkNavigator> deepLinkNavigatorProvider;

  private NavigationPresenter_Factory(InstanceProvider<Context> contextProvider,
      InstanceProvider<FetchController> fetchControllerProvider,
      InstanceProvider<OnetAnalytics> onetAnalyticsProvider,
      InstanceProvider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      InstanceProvider<RemoteConfiguration> remoteConfigurationProvider,
      InstanceProvider<Account> accountProvider,
      InstanceProvider<PostExecutionThread> postExecutionThreadProvider,
      InstanceProvider<List<CustomNavigationModel>> customNavigationModelsProvider,
      InstanceProvider<Paywall> paywallProvider, InstanceProvider<PrivacyWrapper> privacyWrapperProvider,
      InstanceProvider<PaywallManager> paywallManagerProvider,
      InstanceProvider<DeepLinkNavigator> deepLinkNavigatorProvider) {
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
    // Every call asks each provider once and builds a new presenter. Whether the dependencies are
    // shared between presenters depends only on the providers. Arguments must follow the parameter
    // order of newInstance.
    NavigationPresenter instance = newInstance(contextProvider.get(), fetchControllerProvider.get(), onetAnalyticsProvider.get(), appConfigurationProvider.get(), remoteConfigurationProvider.get(), accountProvider.get(), postExecutionThreadProvider.get(), customNavigationModelsProvider.get(), paywallProvider.get());
    // Field injection runs only after the constructor returns. The constructor therefore cannot
    // rely on privacyWrapper, paywallManager or deepLinkNavigator, because this factory has not
    // set them yet.
    NavigationPresenter_MembersInjector.injectPrivacyWrapper(instance, privacyWrapperProvider.get());
    NavigationPresenter_MembersInjector.injectPaywallManager(instance, paywallManagerProvider.get());
    NavigationPresenter_MembersInjector.injectDeepLinkNavigator(instance, deepLinkNavigatorProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static NavigationPresenter_Factory create(InstanceProvider<Context> contextProvider,
      InstanceProvider<FetchController> fetchControllerProvider,
      InstanceProvider<OnetAnalytics> onetAnalyticsProvider,
      InstanceProvider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      InstanceProvider<RemoteConfiguration> remoteConfigurationProvider,
      InstanceProvider<Account> accountProvider,
      InstanceProvider<PostExecutionThread> postExecutionThreadProvider,
      InstanceProvider<List<CustomNavigationModel>> customNavigationModelsProvider,
      InstanceProvider<Paywall> paywallProvider, InstanceProvider<PrivacyWrapper> privacyWrapperProvider,
      InstanceProvider<PaywallManager> paywallManagerProvider,
      InstanceProvider<DeepLinkNavigator> deepLinkNavigatorProvider) {
    return new NavigationPresenter_Factory(contextProvider, fetchControllerProvider, onetAnalyticsProvider, appConfigurationProvider, remoteConfigurationProvider, accountProvider, postExecutionThreadProvider, customNavigationModelsProvider, paywallProvider, privacyWrapperProvider, paywallManagerProvider, deepLinkNavigatorProvider);
  }

  /**
   * Builds the presenter with its constructor dependencies only. A caller using this directly must
   * inject the three field dependencies itself. customNavigationModels may be null.
   */
  public static NavigationPresenter newInstance(Context context, FetchController fetchController,
      OnetAnalytics onetAnalytics, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      RemoteConfiguration remoteConfiguration, Account account,
      PostExecutionThread postExecutionThread,
      @Nullable List<CustomNavigationModel> customNavigationModels, Paywall paywall) {
    return new NavigationPresenter(context, fetchController, onetAnalytics, appConfiguration, remoteConfiguration, account, postExecutionThread, customNavigationModels, paywall);
  }
}
