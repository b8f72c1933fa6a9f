/*
 * Builds Bookmarks by calling provideBookmarks on a held ConfigurationModule, passing an
 * AppTemplateApplicationConfiguration fetched from its provider. The module method is an instance
 * method, unlike the ApplicationModule ones, so the module object itself must be passed to
 * create() and kept.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvideBookmarksFactory implements Factory<Bookmarks> {
  private final ConfigurationModule module;

  private final Provider<AppTemplateApplicationConfiguration> configurationProvider;

  private ConfigurationModule_ProvideBookmarksFactory(
      ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Bookmarks get() {
    // The configuration is pulled from its provider on each call, so the module runs again every
    // time get() is called.
    return provideBookmarks(module, configurationProvider.get());
  }

  public static ConfigurationModule_ProvideBookmarksFactory create(
      ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration> configurationProvider) {
    return new ConfigurationModule_ProvideBookmarksFactory(module, configurationProvider);
  }

  /** Proxies {@link ConfigurationModule#provideBookmarks(AppTemplateApplicationConfiguration)}. */
  public static Bookmarks provideBookmarks(
      ConfigurationModule instance, AppTemplateApplicationConfiguration configuration) {
    // If the module returns a null Bookmarks, this throws rather than returning it.
    return checkNotNullFromProvides(instance.provideBookmarks(configuration));
  }
}
