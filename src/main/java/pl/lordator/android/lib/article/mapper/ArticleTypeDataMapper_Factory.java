/*
 * Dagger factory for the no-argument ArticleTypeDataMapper. create always returns the one factory
 * held in InstanceHolder, which is initialised on first access, while each get still builds a new
 * mapper.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;

public final class ArticleTypeDataMapper_Factory implements Factory<ArticleTypeDataMapper> {

    @Override
    public ArticleTypeDataMapper get() {
        return newInstance();
    }

    public static ArticleTypeDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ArticleTypeDataMapper newInstance() {
        return new ArticleTypeDataMapper();
    }

    public static final class InstanceHolder {
        static final ArticleTypeDataMapper_Factory INSTANCE = new ArticleTypeDataMapper_Factory();

        private InstanceHolder() {}
    }
}
