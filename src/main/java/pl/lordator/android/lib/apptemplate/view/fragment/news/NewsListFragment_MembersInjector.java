package pl.lordator.android.lib.apptemplate.view.fragment.news;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Named;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.ads.ConfigurableAdProvider;
import pl.lordator.android.lib.apptemplate.internal.ads.NativeAdProvider;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioVideoMediator;

/**
 * Dagger members injector for NewsListFragment. The fragment calls it from its constructor through
 * the component. It holds providers rather than values, so each injectMembers call fetches fresh
 * instances.
 */
public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
    private final ub.e configurableAdProvider;

    private final ub.e nativeAdProvider;

    private final ub.e newsListPresenterProvider;

    private final ub.e appConfigurationProvider;

    private final ub.e mainUrlHandlerProvider;

    private final ub.e audioVideoMediatorProvider;

    private final ub.e listDecorationProvider;

    private final ub.e newsListRendererBuilderProvider;

    private NewsListFragment_MembersInjector(
            ub.e configurableAdProvider,
            ub.e nativeAdProvider,
            ub.e newsListPresenterProvider,
            ub.e appConfigurationProvider,
            ub.e mainUrlHandlerProvider,
            ub.e audioVideoMediatorProvider,
            ub.e listDecorationProvider,
            ub.e newsListRendererBuilderProvider) {
        this.configurableAdProvider = configurableAdProvider;
        this.nativeAdProvider = nativeAdProvider;
        this.newsListPresenterProvider = newsListPresenterProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.mainUrlHandlerProvider = mainUrlHandlerProvider;
        this.audioVideoMediatorProvider = audioVideoMediatorProvider;
        this.listDecorationProvider = listDecorationProvider;
        this.newsListRendererBuilderProvider = newsListRendererBuilderProvider;
    }

    public static MembersInjector<NewsListFragment> create(
            ub.e configurableAdProvider,
            ub.e nativeAdProvider,
            ub.e newsListPresenterProvider,
            ub.e appConfigurationProvider,
            ub.e mainUrlHandlerProvider,
            ub.e audioVideoMediatorProvider,
            ub.e listDecorationProvider,
            ub.e newsListRendererBuilderProvider) {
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

    @Override
    public void injectMembers(NewsListFragment instance) {
        // Each provider is queried once per call, and its result is cast to the field type. Fields
        // are assigned in this order.
        injectConfigurableAdProvider(instance, (ConfigurableAdProvider) configurableAdProvider.get());
        injectNativeAdProvider(instance, (NativeAdProvider) nativeAdProvider.get());
        injectNewsListPresenter(instance, (NewsListPresenter) newsListPresenterProvider.get());
        injectAppConfiguration(instance,
                (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
        injectMainUrlHandler(instance, (MainUrlHandler) mainUrlHandlerProvider.get());
        injectAudioVideoMediator(instance, (AudioVideoMediator) audioVideoMediatorProvider.get());
        // May be null because the binding is nullable. The fragment checks for null before adding
        // the decoration.
        injectListDecoration(instance, (RecyclerView.ItemDecoration) listDecorationProvider.get());
        injectNewsListRendererBuilder(instance, (NewsListRendererBuilder) newsListRendererBuilderProvider.get());
    }

    /**
     * These static setters write package-private fields directly, so this class must stay in the
     * fragment's package.
     */
    public static void injectConfigurableAdProvider(
            NewsListFragment instance, ConfigurableAdProvider configurableAdProvider) {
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

    /**
     * The qualifier matches the field's binding name, so the right decoration binding is used.
     */
    @Named("itemDecorationList")
    public static void injectListDecoration(
            NewsListFragment instance, @Nullable RecyclerView.ItemDecoration listDecoration) {
        instance.listDecoration = listDecoration;
    }

    public static void injectNewsListRendererBuilder(
            NewsListFragment instance, NewsListRendererBuilder newsListRendererBuilder) {
        instance.newsListRendererBuilder = newsListRendererBuilder;
    }
}
