/*
 * Chained setup contract for AppComponent: each setter returns the builder so calls can be
 * chained, and build makes the component. The application is bound as an instance, so it can be
 * injected as it is.
 */
package app.di;

import dagger.BindsInstance;

import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule;

public interface AppComponentBuilder {
  @BindsInstance AppComponentBuilder application(AppTemplateApplication application);
  
  AppComponentBuilder configurationModule(ConfigurationModule configurationModule);
  
  AppComponentBuilder accountModule(AccountModule accountModule);

  AppComponentBuilder notificationModule(NotificationModule notificationModule);

  AppComponentBuilder bookmarkModule(BookmarkModule bookmarkModule);

  AppComponent build();
}
