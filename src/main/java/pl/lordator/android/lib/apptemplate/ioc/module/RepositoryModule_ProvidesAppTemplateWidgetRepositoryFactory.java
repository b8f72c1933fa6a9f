/*
 * Assembles an AppTemplateWidgetRepository from seven dependencies: three interactors (GetConfig,
 * GetSneakPeekList, GetMagazine), an ImageUrlProvider, a ThreadExecutor, a WidgetMapper and an
 * Android Context. The constructor only stores the module and the seven providers, and nothing is
 * resolved until get(). Each get() resolves every provider once, in parameter order, and passes
 * the values to RepositoryModule.providesAppTemplateWidgetRepository through the static helper.
 * Callers that already hold the values can use that helper directly. The same type is the input
 * that RepositoryModule_ProvidesWidgetRepositoryFactory adapts to WidgetRepository.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import javax.inject.Provider;

import pl.lordator.android.lib.apptemplate.widget.AppTemplateWidgetRepository;
import pl.lordator.android.lib.apptemplate.widget.WidgetMapper;
import pl.lordator.android.lib.domain.onet.interactor.GetConfig;
import pl.lordator.android.lib.domain.onet.interactor.GetMagazine;
import pl.lordator.android.lib.domain.onet.interactor.GetSneakPeekList;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesAppTemplateWidgetRepositoryFactory implements Factory<AppTemplateWidgetRepository> {
    /**
     * The module instance's provides method does the actual construction. The module is not
     * null-checked here, so a null module fails only when get() runs.
     */
    private final RepositoryModule module;

    private final Provider<GetConfig> getConfigProvider;

    private final Provider<GetSneakPeekList> getSneakPeekListProvider;

    private final Provider<GetMagazine> getMagazineProvider;

    private final Provider<ImageUrlProvider> imageUrlProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<WidgetMapper> mapperProvider;

    /**
     * The Context is obtained per call like the other dependencies. This class does not decide
     * which kind of Context it is.
     */
    private final Provider<Context> contextProvider;

    /**
     * The eight arguments are stored as given, with no null checks and no resolving. The parameter
     * order matches create and the module method, and each provider has a distinct type, so a
     * mismatch is a compile error.
     */
    public RepositoryModule_ProvidesAppTemplateWidgetRepositoryFactory(RepositoryModule module,
                                                                     Provider<GetConfig> getConfigProvider,
                                                                     Provider<GetSneakPeekList> getSneakPeekListProvider,
                                                                     Provider<GetMagazine> getMagazineProvider,
                                                                     Provider<ImageUrlProvider> imageUrlProvider,
                                                                     Provider<ThreadExecutor> threadExecutorProvider,
                                                                     Provider<WidgetMapper> mapperProvider,
                                                                     Provider<Context> contextProvider) {
        this.module = module;
        this.getConfigProvider = getConfigProvider;
        this.getSneakPeekListProvider = getSneakPeekListProvider;
        this.getMagazineProvider = getMagazineProvider;
        this.imageUrlProvider = imageUrlProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.mapperProvider = mapperProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point equivalent to the constructor, letting a component wire this factory
     * without naming the constructor.
     */
    public static RepositoryModule_ProvidesAppTemplateWidgetRepositoryFactory create(RepositoryModule module,
                                                                                  Provider<GetConfig> getConfigProvider,
                                                                                  Provider<GetSneakPeekList> getSneakPeekListProvider,
                                                                                  Provider<GetMagazine> getMagazineProvider,
                                                                                  Provider<ImageUrlProvider> imageUrlProvider,
                                                                                  Provider<ThreadExecutor> threadExecutorProvider,
                                                                                  Provider<WidgetMapper> mapperProvider,
                                                                                  Provider<Context> contextProvider) {
        return new RepositoryModule_ProvidesAppTemplateWidgetRepositoryFactory(module, getConfigProvider, getSneakPeekListProvider, getMagazineProvider, imageUrlProvider, threadExecutorProvider, mapperProvider, contextProvider);
    }

    /**
     * Usable directly with already-resolved values, so a caller can build the repository without
     * wrapping each dependency in a Provider.
     */
    public static AppTemplateWidgetRepository providesAppTemplateWidgetRepository(RepositoryModule instance,
                                                                                 GetConfig getConfig,
                                                                                 GetSneakPeekList getSneakPeekList,
                                                                                 GetMagazine getMagazine,
                                                                                 ImageUrlProvider imageUrlProvider,
                                                                                 ThreadExecutor threadExecutor,
                                                                                 WidgetMapper mapper,
                                                                                 Context context) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // rather than handing null to the widget code.
        return Preconditions.checkNotNullFromProvides(instance.providesAppTemplateWidgetRepository(getConfig, getSneakPeekList, getMagazine, imageUrlProvider, threadExecutor, mapper, context));
    }

    @Override
    public AppTemplateWidgetRepository get() {
        // Java evaluates arguments left to right, so the providers run in this order: config,
        // sneak peek list, magazine, image URL, executor, mapper, context. If one throws, the
        // later ones are not called and no repository is built.
        return providesAppTemplateWidgetRepository(module, getConfigProvider.get(), getSneakPeekListProvider.get(), getMagazineProvider.get(), imageUrlProvider.get(), threadExecutorProvider.get(), mapperProvider.get(), contextProvider.get());
    }
}
