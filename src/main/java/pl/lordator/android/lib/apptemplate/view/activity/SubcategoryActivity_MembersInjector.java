/*
 * Fills the @Inject fields of a SubcategoryActivity from seven Providers passed to create.
 * injectMembers first hands five values to BaseListActivity_MembersInjector, which sets the fields
 * declared on the base class, and then assigns appConfiguration and subcategoryActivityDecorator
 * directly. SubcategoryActivity reads these fields in onCreate, so the component's inject call
 * must come before them. Each injection calls get() once on every provider, so whether an instance
 * is shared or newly made depends on how that provider is bound.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubcategoryActivity_MembersInjector implements MembersInjector<SubcategoryActivity> {
  // Each provider is held rather than its value, so every injectMembers call fetches fresh values
  // through get().
  private final Provider<OnetAnalytics> onetAnalyticsProvider;

  private final Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider;

  private final Provider<AppTemplateViewConfiguration.ListArticleOpenerFactory> listArticleOpenerFactoryProvider;

  private final Provider<ArticleBridge> articleBridgeProvider;

  private final Provider<GenericComposerManager> genericComposerManagerProvider;

  private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

  private final Provider<SubcategoryActivity.SubcategoryActivityDecorator> subcategoryActivityDecoratorProvider;

  // Private; create is the only way to build an instance, and it passes the providers through in
  // the same order.
  private SubcategoryActivity_MembersInjector(
      Provider<OnetAnalytics> onetAnalyticsProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<AppTemplateViewConfiguration.ListArticleOpenerFactory> listArticleOpenerFactoryProvider,
      Provider<ArticleBridge> articleBridgeProvider,
      Provider<GenericComposerManager> genericComposerManagerProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<SubcategoryActivity.SubcategoryActivityDecorator> subcategoryActivityDecoratorProvider) {
    this.onetAnalyticsProvider = onetAnalyticsProvider;
    this.advertisementProvider = advertisementProvider;
    this.listArticleOpenerFactoryProvider = listArticleOpenerFactoryProvider;
    this.articleBridgeProvider = articleBridgeProvider;
    this.genericComposerManagerProvider = genericComposerManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.subcategoryActivityDecoratorProvider = subcategoryActivityDecoratorProvider;
  }

  public static MembersInjector<SubcategoryActivity> create(
      Provider<OnetAnalytics> onetAnalyticsProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<AppTemplateViewConfiguration.ListArticleOpenerFactory> listArticleOpenerFactoryProvider,
      Provider<ArticleBridge> articleBridgeProvider,
      Provider<GenericComposerManager> genericComposerManagerProvider,
      Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
      Provider<SubcategoryActivity.SubcategoryActivityDecorator> subcategoryActivityDecoratorProvider) {
    return new SubcategoryActivity_MembersInjector(onetAnalyticsProvider, advertisementProvider, listArticleOpenerFactoryProvider, articleBridgeProvider, genericComposerManagerProvider, appConfigurationProvider, subcategoryActivityDecoratorProvider);
  }

  @Override
  public void injectMembers(SubcategoryActivity instance) {
    // Base-class fields come first, and each goes through the static helpers of the base injector,
    // so this class never touches those fields itself.
    BaseListActivity_MembersInjector.injectOnetAnalytics(instance, onetAnalyticsProvider.get());
    BaseListActivity_MembersInjector.injectAdvertisement(instance, advertisementProvider.get());
    BaseListActivity_MembersInjector.injectListArticleOpenerFactory(instance, listArticleOpenerFactoryProvider.get());
    BaseListActivity_MembersInjector.injectArticleBridge(instance, articleBridgeProvider.get());
    BaseListActivity_MembersInjector.injectGenericComposerManager(instance, genericComposerManagerProvider.get());
    // The two fields declared on SubcategoryActivity are set last, after the base-class fields.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectSubcategoryActivityDecorator(instance, subcategoryActivityDecoratorProvider.get());
  }

  // Static and per field so other code can set one dependency alone; direct assignment works
  // because the field has package access and this class is in the same package.
  public static void injectAppConfiguration(SubcategoryActivity instance,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  // Replaces whatever decorator the activity held; onCreate and the other lifecycle methods call
  // it without a null check, so it must be set before they run.
  public static void injectSubcategoryActivityDecorator(SubcategoryActivity instance,
      SubcategoryActivity.SubcategoryActivityDecorator subcategoryActivityDecorator) {
    instance.subcategoryActivityDecorator = subcategoryActivityDecorator;
  }
}
