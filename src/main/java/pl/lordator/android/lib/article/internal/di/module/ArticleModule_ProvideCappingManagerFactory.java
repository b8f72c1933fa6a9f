/*
 * Dagger factory that builds a CappingManager: get asks the context provider for a Context and
 * passes it, with the stored module, to the static provideCappingManager. That static method runs
 * ArticleModule.provideCappingManager and rejects a null result through checkNotNullFromProvides,
 * which throws NullPointerException. Instances are made only through create, because the
 * constructor is private.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;

import pl.lordator.android.lib.article.paywall.CappingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvideCappingManagerFactory implements Factory<CappingManager> {
    private final Provider<Context> contextProvider;

    private final ArticleModule module;

    @Override
    public CappingManager get() {
        return provideCappingManager(module, contextProvider.get());
    }

    private ArticleModule_ProvideCappingManagerFactory(ArticleModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ArticleModule_ProvideCappingManagerFactory create(ArticleModule module,
            Provider<Context> contextProvider) {
        return new ArticleModule_ProvideCappingManagerFactory(module, contextProvider);
    }

    public static CappingManager provideCappingManager(ArticleModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideCappingManager(context));
    }
}
