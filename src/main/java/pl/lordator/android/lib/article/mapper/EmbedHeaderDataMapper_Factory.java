/*
 * Dagger factory for the argument-free embed header mapper. create returns one shared factory from
 * a lazily loaded holder class, and each get builds a new mapper.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;

public final class EmbedHeaderDataMapper_Factory implements Factory<EmbedHeaderDataMapper> {
    @Override
    public EmbedHeaderDataMapper get() {
        return newInstance();
    }

    public static EmbedHeaderDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmbedHeaderDataMapper newInstance() {
        return new EmbedHeaderDataMapper();
    }

    public static final class InstanceHolder {
        static final EmbedHeaderDataMapper_Factory INSTANCE = new EmbedHeaderDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
