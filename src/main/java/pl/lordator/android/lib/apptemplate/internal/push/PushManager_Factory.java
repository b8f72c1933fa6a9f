/*
 * Creates PushManager for the DI graph. create() stores three providers, and each get() pulls one
 * value from every provider and hands them to newInstance. newInstance calls the constructor in
 * the same order: library, settings, service. Nothing is cached here, so two get() calls build two
 * managers.
 */
package pl.lordator.android.lib.apptemplate.internal.push;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the push manager from its three collaborators, each read from its provider on every get().
 */
public final class PushManager_Factory implements Factory<PushManager> {
    private final Provider<PushLibrary> pushLibraryProvider;

    private final Provider<PushSettingsProvider> pushSettingsProvider;

    private final Provider<PushServiceProvider> pushServiceProvider;

    @Override
    public PushManager get() {
        return newInstance(pushLibraryProvider.get(), pushSettingsProvider.get(), pushServiceProvider.get());
    }

    /**
     * The constructor is private, so a factory comes only from create().
     */
    private PushManager_Factory(Provider<PushLibrary> pushLibraryProvider, Provider<PushSettingsProvider> pushSettingsProvider, Provider<PushServiceProvider> pushServiceProvider) {
        this.pushLibraryProvider = pushLibraryProvider;
        this.pushSettingsProvider = pushSettingsProvider;
        this.pushServiceProvider = pushServiceProvider;
    }

    public static PushManager_Factory create(Provider<PushLibrary> pushLibraryProvider, Provider<PushSettingsProvider> pushSettingsProvider, Provider<PushServiceProvider> pushServiceProvider) {
        return new PushManager_Factory(pushLibraryProvider, pushSettingsProvider, pushServiceProvider);
    }

    public static PushManager newInstance(PushLibrary pushLibrary, PushSettingsProvider pushSettingsProvider, PushServiceProvider pushServiceProvider) {
        return new PushManager(pushLibrary, pushSettingsProvider, pushServiceProvider);
    }
}
