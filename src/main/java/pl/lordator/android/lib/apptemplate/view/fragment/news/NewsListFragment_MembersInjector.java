/*
 * Dagger members injector for NewsListFragment: it holds one provider per injected field, and
 * injectMembers pulls a value from each provider in a fixed order and assigns it through the
 * static inject helpers. The helpers write the fragment's package-private fields directly, which
 * is why those fields cannot be private. The providers are raw, so each value is cast to the field
 * type when it is assigned, and a provider bound to the wrong type fails with ClassCastException
 * only at injection time.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import dagger.internal.Provider;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Named;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.ads.ConfigurableAdProvider;
import pl.lordator.android.lib.apptemplate.internal.ads.NativeAdProvider;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioVideoMediator;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
    /**
     * One provider per injected field, fixed at construction; the field names do not all follow
     * the same "Provider" suffix pattern.
     */
    private final Provider configurableAdProvider;

    private final Provider nativeAdProvider;

    private final Provider newsListPresenterProvider;

    private final Provider appConfigurationProvider;

    private final Provider mainUrlHandlerProvider;

    private final Provider audioVideoMediatorProvider;

    private final Provider listDecorationProvider;

    private final Provider newsListRendererBuilderProvider;

    /**
     * Private constructor, so create is the only way to obtain an injector.
     */
    private NewsListFragment_MembersInjector(
            Provider configurableAdProvider,
            Provider nativeAdProvider,
            Provider newsListPresenterProvider,
            Provider appConfigurationProvider,
            Provider mainUrlHandlerProvider,
            Provider audioVideoMediatorProvider,
            Provider listDecorationProvider,
            Provider newsListRendererBuilderProvider) {
        this.configurableAdProvider = configurableAdProvider;
        this.nativeAdProvider = nativeAdProvider;
        this.newsListPresenterProvider = newsListPresenterProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.mainUrlHandlerProvider = mainUrlHandlerProvider;
        this.audioVideoMediatorProvider = audioVideoMediatorProvider;
        this.listDecorationProvider = listDecorationProvider;
        this.newsListRendererBuilderProvider = newsListRendererBuilderProvider;
    }

    /**
     * Arguments must follow the constructor's order; because the providers are raw, swapping two
     * of them still compiles but fails in the casts inside injectMembers.
     */
    public static MembersInjector<NewsListFragment> create(
            Provider configurableAdProvider,
            Provider nativeAdProvider,
            Provider newsListPresenterProvider,
            Provider appConfigurationProvider,
            Provider mainUrlHandlerProvider,
            Provider audioVideoMediatorProvider,
            Provider listDecorationProvider,
            Provider newsListRendererBuilderProvider) {
        return new NewsListFragment_MembersInjector(
                configurableAdProvider,
                nativeAdProvider,
                newsListPresenterProvider,
                appConfigurationProvider,
                mainUrlHandlerProvider,
                audioVideoMediatorProvider,
                listDecorationProvider,
                newsListRendererBuilderProvider);
    }

    /**
     * Calls get() on each provider once per injected fragment, so whether instances are shared
     * depends on how each binding is scoped.
     */
    @Override
    public void injectMembers(NewsListFragment instance) {
        injectConfigurableAdProvider(instance, (ConfigurableAdProvider) configurableAdProvider.get());
        injectNativeAdProvider(instance, (NativeAdProvider) nativeAdProvider.get());
        injectNewsListPresenter(instance, (NewsListPresenter) newsListPresenterProvider.get());
        injectAppConfiguration(instance,
                (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
        injectMainUrlHandler(instance, (MainUrlHandler) mainUrlHandlerProvider.get());
        injectAudioVideoMediator(instance, (AudioVideoMediator) audioVideoMediatorProvider.get());
        // The decoration provider may return null; the cast allows it, and onViewCreated then
        // skips adding a decoration.
        injectListDecoration(instance, (RecyclerView.ItemDecoration) listDecorationProvider.get());
        injectNewsListRendererBuilder(instance, (NewsListRendererBuilder) newsListRendererBuilderProvider.get());
    }

    public static void injectConfigurableAdProvider(
            NewsListFragment instance, ConfigurableAdProvider configurableAdProvider) {
        // Static so the component can also assign a value directly without going through a
        // provider.
        instance.configurableAdProvider = configurableAdProvider;
    }

    public static void injectNativeAdProvider(NewsListFragment instance, NativeAdProvider nativeAdProvider) {
        instance.nativeAdProvider = nativeAdProvider;
    }

    public static void injectNewsListPresenter(
            NewsListFragment instance, NewsListPresenter newsListPresenter) {
        instance.newsListPresenter = newsListPresenter;
    }

    public static void injectAppConfiguration(
            NewsListFragment instance, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectMainUrlHandler(NewsListFragment instance, MainUrlHandler mainUrlHandler) {
        instance.mainUrlHandler = mainUrlHandler;
    }

    public static void injectAudioVideoMediator(
            NewsListFragment instance, AudioVideoMediator audioVideoMediator) {
        instance.audioVideoMediator = audioVideoMediator;
    }

    @Named("itemDecorationList")
    public static void injectListDecoration(
            NewsListFragment instance, @Nullable RecyclerView.ItemDecoration listDecoration) {
        instance.listDecoration = listDecoration;
    }

    public static void injectNewsListRendererBuilder(
            NewsListFragment instance, NewsListRendererBuilder newsListRendererBuilder) {
        // The fragment returns this builder unchanged from createSneakPeekRendererBuilder.
        instance.newsListRendererBuilder = newsListRendererBuilder;
    }
}
