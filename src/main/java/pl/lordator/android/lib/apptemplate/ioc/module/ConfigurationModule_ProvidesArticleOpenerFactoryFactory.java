/*
 * Hands the module's list article opener factory to Dagger; get() and the static helper both route
 * through providesArticleOpenerFactory, so the null check applies on either path.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesArticleOpenerFactoryFactory implements Factory<AppTemplateViewConfiguration.ListArticleOpenerFactory> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesArticleOpenerFactoryFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public AppTemplateViewConfiguration.ListArticleOpenerFactory get() {
    return providesArticleOpenerFactory(module);
  }

  /**
   * The constructor is private, so this is the only way to build an instance; it just stores the
   * module it is given.
   */
  public static ConfigurationModule_ProvidesArticleOpenerFactoryFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesArticleOpenerFactoryFactory(module);
  }

  public static AppTemplateViewConfiguration.ListArticleOpenerFactory providesArticleOpenerFactory(
      ConfigurationModule module) {
    // Throws NullPointerException instead of returning null if the module yields no opener
    // factory.
    return Preconditions.checkNotNullFromProvides(module.providesArticleOpenerFactory());
  }
}
