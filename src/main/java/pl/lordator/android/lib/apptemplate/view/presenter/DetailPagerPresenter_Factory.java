/*
 * Creates DetailPagerPresenter instances for dependency injection in two steps. The constructor
 * receives the fetch controller and the details mapper. Then the context, article filter factory
 * and paywall manager are written into the instance's fields through
 * DetailPagerPresenter_MembersInjector. The five providers are stored by create() and asked again
 * on every get(), so each instance gets whatever those providers return at that moment.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.mapper.DetailsModelMapper;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;

public final class DetailPagerPresenter_Factory implements Factory<DetailPagerPresenter> {
  private final Provider<FetchController> fetchControllerProvider;

  private final Provider<DetailsModelMapper> detailsModelMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppTemplateViewConfiguration.ArticleFilterFactory> articleFilterFactoryProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private DetailPagerPresenter_Factory(Provider<FetchController> fetchControllerProvider,
                                       Provider<DetailsModelMapper> detailsModelMapperProvider,
                                       Provider<Context> contextProvider,
                                       Provider<AppTemplateViewConfiguration.ArticleFilterFactory> articleFilterFactoryProvider,
                                       Provider<PaywallManager> paywallManagerProvider) {
    this.fetchControllerProvider = fetchControllerProvider;
    this.detailsModelMapperProvider = detailsModelMapperProvider;
    this.contextProvider = contextProvider;
    this.articleFilterFactoryProvider = articleFilterFactoryProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  @Override
  public DetailPagerPresenter get() {
    // Field injection has to follow construction because it writes into the finished instance. The
    // presenter's initialize() reads articleFilterFactory, so an instance built by newInstance
    // alone lacks it.
    DetailPagerPresenter instance = newInstance(fetchControllerProvider.get(), detailsModelMapperProvider.get());
    DetailPagerPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DetailPagerPresenter_MembersInjector.injectArticleFilterFactory(instance, articleFilterFactoryProvider.get());
    DetailPagerPresenter_MembersInjector.injectPaywallManager(instance, paywallManagerProvider.get());
    return instance;
  }

  /**
   * The parameter simpleDetailMapperProvider fills the detailsModelMapperProvider field; only the
   * name differs.
   */
  public static DetailPagerPresenter_Factory create(Provider<FetchController> fetchControllerProvider,
                                                    Provider<DetailsModelMapper> simpleDetailMapperProvider,
                                                    Provider<Context> contextProvider,
                                                    Provider<AppTemplateViewConfiguration.ArticleFilterFactory> articleFilterFactoryProvider,
                                                    Provider<PaywallManager> paywallManagerProvider) {
    return new DetailPagerPresenter_Factory(fetchControllerProvider, simpleDetailMapperProvider, contextProvider, articleFilterFactoryProvider, paywallManagerProvider);
  }

  /**
   * Runs only the constructor. Callers who use this directly must also set the three injected
   * fields, for example through DetailPagerPresenter_MembersInjector.
   */
  public static DetailPagerPresenter newInstance(FetchController fetchController,
                                                 DetailsModelMapper simpleDetailMapper) {
    return new DetailPagerPresenter(fetchController, simpleDetailMapper);
  }
}
