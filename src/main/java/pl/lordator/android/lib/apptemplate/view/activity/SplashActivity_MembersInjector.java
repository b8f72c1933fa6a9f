/*
 * Static setters for the splash screen's injected fields: parts of the app, ad, splash banner,
 * privacy and analytics configuration, plus the presenter, deep-link navigator, push manager,
 * custom intent and onboarding hooks, and the audio player. Each assigns its argument to the
 * matching package-visible field of the given activity with no check, so null is stored as null.
 * The class holds no state, and each setter writes a separate field, so they may run in any order.
 * Renaming a SplashActivity field or making it private breaks the matching setter.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer;
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentHandler;
import pl.lordator.android.lib.apptemplate.configuration.CustomOnboardingActivity;
import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.component.AnalyticsConfigurationController;
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider;
import pl.lordator.android.lib.apptemplate.internal.push.PushManager;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.apptemplate.view.presenter.SplashPresenter;

/**
 * Static setters that write straight into the splash activity's fields, so they must not be
 * private.
 */
public abstract class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Takes only the nested AppConfiguration part of the application configuration.
   */
  public static void injectAppConfiguration(SplashActivity instance, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectAppSettingsProvider(SplashActivity instance, AppSettingsProvider appSettingsProvider) {
    instance.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Only stores the presenter; nothing here attaches it to a view or starts it.
   */
  public static void injectSplashPresenter(SplashActivity instance, SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  public static void injectDeepLinkNavigator(SplashActivity instance, DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }

  public static void injectPushManager(SplashActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectPrivacyWrapper(SplashActivity instance, PrivacyWrapper privacyWrapper) {
    instance.privacyWrapper = privacyWrapper;
  }

  public static void injectCustomIntentHandler(SplashActivity instance, CustomIntentHandler customIntentHandler) {
    instance.customIntentHandler = customIntentHandler;
  }

  /**
   * The setter and field are spelled customOnBoardingActivity while the type is
   * CustomOnboardingActivity, so search for both spellings.
   */
  public static void injectCustomOnBoardingActivity(SplashActivity instance, CustomOnboardingActivity customOnBoardingActivity) {
    instance.customOnBoardingActivity = customOnBoardingActivity;
  }

  public static void injectGdprConfiguration(SplashActivity instance, GdprConfiguration gdprConfiguration) {
    instance.gdprConfiguration = gdprConfiguration;
  }

  public static void injectAnalyticsConfigurationController(SplashActivity instance, AnalyticsConfigurationController analyticsConfigurationController) {
    instance.analyticsConfigurationController = analyticsConfigurationController;
  }

  public static void injectAudioPlayer(SplashActivity instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  /**
   * Advertisement and SplashBanner are separate nested types of the advertisement configuration,
   * each kept in its own field.
   */
  public static void injectAdvertisement(SplashActivity instance, AppTemplateAdvertisementConfiguration.Advertisement advertisement) {
    instance.advertisement = advertisement;
  }

  public static void injectSplashBanner(SplashActivity instance, AppTemplateAdvertisementConfiguration.SplashBanner splashBanner) {
    instance.splashBanner = splashBanner;
  }

  public static void injectOnetAnalytics(SplashActivity instance, OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }
}
