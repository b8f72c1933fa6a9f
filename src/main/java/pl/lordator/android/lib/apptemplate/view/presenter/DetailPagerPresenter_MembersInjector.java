/*
 * Writes the three field dependencies of DetailPagerPresenter (context, article filter factory and
 * paywall manager) into an instance that is already constructed. injectMembers takes one value
 * from each stored provider and passes it to the static inject methods, which assign the fields
 * directly. DetailPagerPresenter_Factory calls the same static methods. The presenter's fields are
 * not private, which lets these assignments compile from the same package.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;

public final class DetailPagerPresenter_MembersInjector implements MembersInjector<DetailPagerPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AppTemplateViewConfiguration.ArticleFilterFactory> articleFilterFactoryProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  private DetailPagerPresenter_MembersInjector(Provider<Context> contextProvider,
                                               Provider<AppTemplateViewConfiguration.ArticleFilterFactory> articleFilterFactoryProvider,
                                               Provider<PaywallManager> paywallManagerProvider) {
    this.contextProvider = contextProvider;
    this.articleFilterFactoryProvider = articleFilterFactoryProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  @Override
  public void injectMembers(DetailPagerPresenter instance) {
    // The order of the three assignments does not matter, since each writes its own field and none
    // reads another.
    injectContext(instance, contextProvider.get());
    injectArticleFilterFactory(instance, articleFilterFactoryProvider.get());
    injectPaywallManager(instance, paywallManagerProvider.get());
  }

  public static MembersInjector<DetailPagerPresenter> create(Provider<Context> contextProvider,
                                                             Provider<AppTemplateViewConfiguration.ArticleFilterFactory> articleFilterFactoryProvider,
                                                             Provider<PaywallManager> paywallManagerProvider) {
    return new DetailPagerPresenter_MembersInjector(contextProvider, articleFilterFactoryProvider, paywallManagerProvider);
  }

  @InjectedFieldSignature("pl.lordator.android.lib.apptemplate.view.presenter.DetailPagerPresenter.articleFilterFactory")
  public static void injectArticleFilterFactory(DetailPagerPresenter instance,
                                                AppTemplateViewConfiguration.ArticleFilterFactory articleFilterFactory) {
    // Assigned without a null check. Passing null leaves the presenter unable to create its
    // article filter in initialize().
    instance.articleFilterFactory = articleFilterFactory;
  }

  @InjectedFieldSignature("pl.lordator.android.lib.apptemplate.view.presenter.DetailPagerPresenter.context")
  public static void injectContext(DetailPagerPresenter instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("pl.lordator.android.lib.apptemplate.view.presenter.DetailPagerPresenter.paywallManager")
  public static void injectPaywallManager(DetailPagerPresenter instance,
                                          PaywallManager paywallManager) {
    // Must be set before the subscriber's paywall filter runs on a fetched page.
    instance.paywallManager = paywallManager;
  }
}
