/*
 * Assembles the application's AppComponent. builder returns a fresh AppComponentBuilderImpl, and
 * the caller supplies the application and four modules. build checks that all five were set, then
 * creates AppComponentImpl. The other six modules (application, analytics, network, paywall, push
 * and paid content) are created inside build with their no-argument constructors, so callers
 * cannot supply their own.
 */
package app.di;

import pl.lordator.android.appcoral.configuration.ioc.PushModule;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.ioc.module.AnalyticsModule;
import pl.lordator.android.lib.apptemplate.ioc.module.ApplicationModule;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule;
import pl.lordator.android.lib.apptemplate.ioc.module.NetworkModule;
import pl.lordator.android.lib.apptemplate.ioc.module.PaidContentModule;
import pl.lordator.android.lib.paywall.ioc.PaywallModule;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerAppComponent {
  /**
   * Private, so no instances can be made; the class is used only through builder.
   */
  private DaggerAppComponent() {
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Holds the values from the setters until build runs; calling a setter twice keeps the last
   * value.
   */
  public static final class AppComponentBuilderImpl implements AppComponentBuilder {
    public AccountModule accountModule;

    public NotificationModule notificationModule;

    public BookmarkModule bookmarkModule;

    public ConfigurationModule configurationModule;
    
    public AppTemplateApplication application;

    private AppComponentBuilderImpl() {
    }

    @Override
    public AppComponentBuilderImpl configurationModule(ConfigurationModule configurationModule) {
      // checkNotNull throws NullPointerException at once, so a null is rejected at the setter
      // instead of being reported later as missing.
      this.configurationModule = checkNotNull(configurationModule);
      return this;
    }
    
    @Override
    public AppComponentBuilderImpl application(AppTemplateApplication application) {
      this.application = checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // A missing value raises IllegalStateException naming its class. The application is checked
      // first, so a build with nothing set reports AppTemplateApplication.
      checkBuilderRequirement(application, AppTemplateApplication.class);
      checkBuilderRequirement(configurationModule, ConfigurationModule.class);
      checkBuilderRequirement(accountModule, AccountModule.class);
      checkBuilderRequirement(notificationModule, NotificationModule.class);
      checkBuilderRequirement(bookmarkModule, BookmarkModule.class);
      // Each build call makes new instances of the six internal modules, so two components built
      // from one builder share only the supplied modules and the application.
      return new AppComponentImpl(accountModule, bookmarkModule, notificationModule, new ApplicationModule(), new AnalyticsModule(), new NetworkModule(), new PaywallModule(), new PushModule(), configurationModule, new PaidContentModule(), application);
    }

    @Override
    public AppComponentBuilderImpl accountModule(AccountModule accountModule) {
      this.accountModule = checkNotNull(accountModule);
      return this;
    }

    @Override
    public AppComponentBuilderImpl notificationModule(NotificationModule notificationModule) {
      this.notificationModule = checkNotNull(notificationModule);
      return this;
    }

    @Override
    public AppComponentBuilderImpl bookmarkModule(BookmarkModule bookmarkModule) {
      this.bookmarkModule = checkNotNull(bookmarkModule);
      return this;
    }
  }
}
