/*
 * Fills the five @Inject fields of BaseListActivity, or of any subclass instance, from Dagger
 * providers. create stores the providers, and each injectMembers call reads every provider once,
 * casts the value, and writes it through the matching static setter. The order is analytics,
 * advertisement, opener factory, article bridge, composer manager. Being public and static, the
 * setters can also be called without an instance of this injector, as the tag fragment injector
 * does for its own base class.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;

public final class BaseListActivity_MembersInjector implements MembersInjector<BaseListActivity> {
  /**
   * Raw Provider types: the casts in injectMembers fix the type, throwing ClassCastException if a
   * provider yields something else.
   */
  private final Provider onetAnalyticsProvider;

  private final Provider advertisementProvider;

  private final Provider listArticleOpenerFactoryProvider;

  private final Provider articleBridgeProvider;

  private final Provider genericComposerManagerProvider;

  private BaseListActivity_MembersInjector(Provider onetAnalyticsProvider,
      Provider advertisementProvider, Provider listArticleOpenerFactoryProvider,
      Provider articleBridgeProvider, Provider genericComposerManagerProvider) {
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.advertisementProvider = advertisementProvider;
    this.listArticleOpenerFactoryProvider = listArticleOpenerFactoryProvider;
    this.articleBridgeProvider = articleBridgeProvider;
    this.genericComposerManagerProvider = genericComposerManagerProvider;
  }

  /**
   * The only entry point, as the constructor is private.
   */
  public static MembersInjector<BaseListActivity> create(Provider onetAnalyticsProvider,
      Provider advertisementProvider, Provider listArticleOpenerFactoryProvider,
      Provider articleBridgeProvider, Provider genericComposerManagerProvider) {
    return new BaseListActivity_MembersInjector(onetAnalyticsProvider, advertisementProvider, listArticleOpenerFactoryProvider, articleBridgeProvider, genericComposerManagerProvider);
  }

  /**
   * Must complete before BaseListActivity.onCreate, which calls createArticleOpener on the
   * injected factory; each call asks every provider again.
   */
  @Override
  public void injectMembers(BaseListActivity instance) {
    injectOnetAnalytics(instance, (OnetAnalytics) onetAnalyticsProvider.get());
    injectAdvertisement(instance, (AppTemplateAdvertisementConfiguration.Advertisement) advertisementProvider.get());
    injectListArticleOpenerFactory(instance, (AppTemplateViewConfiguration.ListArticleOpenerFactory) listArticleOpenerFactoryProvider.get());
    injectArticleBridge(instance, (ArticleBridge) articleBridgeProvider.get());
    injectGenericComposerManager(instance, (GenericComposerManager) genericComposerManagerProvider.get());
  }

  public static void injectOnetAnalytics(BaseListActivity instance, OnetAnalytics onetAnalytics) {
    instance.onetAnalytics = onetAnalytics;
  }

  public static void injectAdvertisement(BaseListActivity instance,
      AppTemplateAdvertisementConfiguration.Advertisement advertisement) {
    instance.advertisement = advertisement;
  }

  /**
   * This factory is the field onCreate depends on; if it is left unset, onCreate fails.
   */
  public static void injectListArticleOpenerFactory(BaseListActivity instance,
      AppTemplateViewConfiguration.ListArticleOpenerFactory listArticleOpenerFactory) {
    instance.listArticleOpenerFactory = listArticleOpenerFactory;
  }

  public static void injectArticleBridge(BaseListActivity instance, ArticleBridge articleBridge) {
    instance.articleBridge = articleBridge;
  }

  /**
   * Writes the one public field; the other setters rely on sharing BaseListActivity's package to
   * reach package-private fields.
   */
  public static void injectGenericComposerManager(BaseListActivity instance,
      GenericComposerManager genericComposerManager) {
    instance.genericComposerManager = genericComposerManager;
  }
}
