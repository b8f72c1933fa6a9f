/*
 * Supplies a MainActivityAdapterBuilder by calling the static module method. The factory is
 * stateless, so one shared instance serves every caller.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.view.adapter.MainActivityAdapterBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvidesMainActivityAdapterBuilderFactory implements Factory<MainActivityAdapterBuilder> {
    @Override
    public MainActivityAdapterBuilder get() {
        // Each call yields a new builder, because the module method constructs one every time.
        return providesMainActivityAdapterBuilder();
    }

    public static MainActivityModule_ProvidesMainActivityAdapterBuilderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MainActivityAdapterBuilder providesMainActivityAdapterBuilder() {
        // Throws if the module method returns null rather than passing the null on.
        return Preconditions.checkNotNullFromProvides(MainActivityModule.providesMainActivityAdapterBuilder());
    }

    public static final class InstanceHolder {
        static final MainActivityModule_ProvidesMainActivityAdapterBuilderFactory INSTANCE =
                new MainActivityModule_ProvidesMainActivityAdapterBuilderFactory();

        private InstanceHolder() {}
    }
}
