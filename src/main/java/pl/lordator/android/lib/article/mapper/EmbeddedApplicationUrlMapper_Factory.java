/*
 * Dagger factory that builds EmbeddedApplicationUrlMapper through its no-argument constructor.
 * create returns one shared factory held in a nested holder class, while get and newInstance each
 * build a new mapper.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;

public final class EmbeddedApplicationUrlMapper_Factory implements Factory<EmbeddedApplicationUrlMapper> {
    @Override
    public EmbeddedApplicationUrlMapper get() {
        return newInstance();
    }

    public static EmbeddedApplicationUrlMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmbeddedApplicationUrlMapper newInstance() {
        return new EmbeddedApplicationUrlMapper();
    }

    public static final class InstanceHolder {
        static final EmbeddedApplicationUrlMapper_Factory INSTANCE = new EmbeddedApplicationUrlMapper_Factory();

        private InstanceHolder() {
        }
    }
}
