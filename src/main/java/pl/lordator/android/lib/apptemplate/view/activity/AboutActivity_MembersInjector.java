/*
 * Sets the three @Inject fields of AboutActivity from Dagger providers. Each injectMembers call
 * reads one value per provider, casts it, and writes the configuration, then the presenter, then
 * analytics through the static setters. AboutActivity reads these fields in initialize() and
 * trackBack(), so injection must finish before either runs.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.view.presenter.AboutTextViewPresenter;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider appConfigurationProvider;

  private final Provider aboutTextViewPresenterProvider;

  private final Provider onetAnalyticsProvider;

  /**
   * Each call asks every provider again, so injecting twice may hand over new objects, depending
   * on the providers.
   */
  @Override
  public void injectMembers(AboutActivity instance) {
    injectAppConfiguration(instance, (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
    injectAboutTextViewPresenter(instance, (AboutTextViewPresenter) aboutTextViewPresenterProvider.get());
    injectOnetAnalytics(instance, (OnetAnalytics) onetAnalyticsProvider.get());
  }

  private AboutActivity_MembersInjector(Provider appConfigurationProvider,
      Provider aboutTextViewPresenterProvider, Provider onetAnalyticsProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.aboutTextViewPresenterProvider = aboutTextViewPresenterProvider;
    this.onetAnalyticsProvider = onetAnalyticsProvider;
  }

  /**
   * The only way to build this injector, since the constructor is private.
   */
  public static MembersInjector<AboutActivity> create(Provider appConfigurationProvider,
      Provider aboutTextViewPresenterProvider, Provider onetAnalyticsProvider) {
    return new AboutActivity_MembersInjector(appConfigurationProvider, aboutTextViewPresenterProvider, onetAnalyticsProvider);
  }

  /**
   * The static setters write the package-private fields directly, which works only because this
   * class is in AboutActivity's package.
   */
  public static void injectAboutTextViewPresenter(AboutActivity instance,
      AboutTextViewPresenter aboutTextViewPresenter) {
    instance.aboutTextViewPresenter = aboutTextViewPresenter;
  }

  public static void injectAppConfiguration(AboutActivity instance,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectOnetAnalytics(AboutActivity instance, OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }
}
