package pl.lordator.android.lib.apptemplate.internal;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import di.Provider2;

/**
 * Sets the injected articleBridge and configuration fields of a GemiusWebViewFragment in the same
 * package.
 */
public final class GemiusWebViewFragment_MembersInjector implements MembersInjector<GemiusWebViewFragment> {

  private final Provider2 articleBridgeProvider;

  private final Provider2 configurationProvider;

  private GemiusWebViewFragment_MembersInjector(Provider2 articleBridgeProvider,
      Provider2 configurationProvider) {
    this.articleBridgeProvider = articleBridgeProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<GemiusWebViewFragment> create(
      Provider2 articleBridgeProvider,
      Provider2 configurationProvider) {
    return new GemiusWebViewFragment_MembersInjector(
        articleBridgeProvider,
        configurationProvider);
  }

  public static void injectArticleBridge(GemiusWebViewFragment instance,
      ArticleBridge articleBridge) {
    instance.articleBridge = articleBridge;
  }

  public static void injectConfiguration(GemiusWebViewFragment instance,
      AppTemplateApplicationConfiguration.AppConfiguration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Both fields are assigned from fresh provider calls, replacing earlier values.
   */
  @Override
  public void injectMembers(GemiusWebViewFragment instance) {
    injectArticleBridge(instance, (ArticleBridge) articleBridgeProvider.get());
    injectConfiguration(instance, (AppTemplateApplicationConfiguration.AppConfiguration) configurationProvider.get());
  }
}
