/*
 * Dagger factory for the argument-free category mapper. create hands out one shared factory, while
 * get and newInstance build a new mapper on every call.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;

public final class CategoryModelDataMapper_Factory implements Factory<CategoryModelDataMapper> {
    @Override
    public CategoryModelDataMapper get() {
        return newInstance();
    }

    public static CategoryModelDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CategoryModelDataMapper newInstance() {
        return new CategoryModelDataMapper();
    }

    /**
     * The holder class loads only on first access, so the shared factory is created lazily and
     * once.
     */
    public static final class InstanceHolder {
        static final CategoryModelDataMapper_Factory INSTANCE = new CategoryModelDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
