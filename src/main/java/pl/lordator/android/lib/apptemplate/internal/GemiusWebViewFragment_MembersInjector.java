/*
 * Dagger members injector that fills an existing GemiusWebViewFragment with the article bridge and
 * the app configuration from two providers.
 */
package pl.lordator.android.lib.apptemplate.internal;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import dagger.internal.Provider;

public final class GemiusWebViewFragment_MembersInjector implements MembersInjector<GemiusWebViewFragment> {

  private final Provider articleBridgeProvider;

  private final Provider configurationProvider;

  private GemiusWebViewFragment_MembersInjector(Provider articleBridgeProvider,
      Provider configurationProvider) {
    this.articleBridgeProvider = articleBridgeProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<GemiusWebViewFragment> create(
      Provider articleBridgeProvider,
      Provider configurationProvider) {
    return new GemiusWebViewFragment_MembersInjector(
        articleBridgeProvider,
        configurationProvider);
  }

  /**
   * Assigns the field directly, so articleBridge in the fragment cannot be private.
   */
  public static void injectArticleBridge(GemiusWebViewFragment instance,
      ArticleBridge articleBridge) {
    instance.articleBridge = articleBridge;
  }

  /**
   * Likewise assigns configuration directly; the value is cast from a raw provider in
   * injectMembers.
   */
  public static void injectConfiguration(GemiusWebViewFragment instance,
      AppTemplateApplicationConfiguration.AppConfiguration configuration) {
    instance.configuration = configuration;
  }

  @Override
  public void injectMembers(GemiusWebViewFragment instance) {
    // Both fields are set on every call, replacing any earlier values.
    injectArticleBridge(instance, (ArticleBridge) articleBridgeProvider.get());
    injectConfiguration(instance, (AppTemplateApplicationConfiguration.AppConfiguration) configurationProvider.get());
  }
}
