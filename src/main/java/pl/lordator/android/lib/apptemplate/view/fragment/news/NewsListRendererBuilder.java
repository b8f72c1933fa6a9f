/*
 * Chooses which renderer prototype draws each news list item, and registers prototypes for the
 * extra item kinds the news presenter adds. getPrototypeClass checks the item's type in a fixed
 * order. For horizontal teasers it picks by preferred display type, so the LIFESTYLE marks made by
 * NewsListPresenter become lifestyle cards. Custom elements and sections go to a provider created
 * once in the constructor, which also supplies their prototypes. Items that match nothing are
 * passed to the superclass.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.component.SneakPeekConfigurationController;
import pl.lordator.android.lib.apptemplate.element.CustomElementModel;
import pl.lordator.android.lib.apptemplate.mapper.DateMapper;
import com.pedrogomez.renderers.Renderer;

import pl.lordator.android.lib.apptemplate.model.CustomSectionModel;
import pl.lordator.android.lib.apptemplate.model.FooterModel;
import pl.lordator.android.lib.apptemplate.model.HeaderModel;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.FooterRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.HeaderRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.AdRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionRendererFactory;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionsRendererProvider;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.NativeAdRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.OfflineModel;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.OfflineRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.SubcategoriesRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.FullPhotoRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.LifestyleRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.NewsRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.VideoRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.builders.SneakPeekRendererBuilder;

public class NewsListRendererBuilder extends SneakPeekRendererBuilder {

    /**
     * Created once in the constructor. The same instance supplies the custom prototypes registered
     * there and resolves custom element and section classes here, so registration and lookup come
     * from one provider.
     */
    private final CustomSectionsRendererProvider customSectionsRendererProvider;

    @Override
    public Class getPrototypeClass(BaseSneakPeekModel item) {
        // Checks run top to bottom and the first match wins. An item that is an instance of more
        // than one checked type gets the earlier renderer, so reordering these lines changes which
        // renderer such an item gets.
        if (item instanceof HeaderModel) return HeaderRenderer.class;
        if (item instanceof FooterModel) return FooterRenderer.class;
        if (item instanceof SneakPeekVideoModel) return VideoRenderer.class;
        if (item instanceof SneakPeekHorizontalModel) {
            int displayType = item.getPreferredDisplayType();
            // LIFESTYLE is the type set by NewsListPresenter.mapLifestyles; TEASER selects full
            // photo. SIMPLE, NONE and any unknown value fall back to the news renderer.
            switch (displayType) {
                case BaseSneakPeekModel.DisplayType.LIFESTYLE: {
                    return LifestyleRenderer.class;
                }
                case BaseSneakPeekModel.DisplayType.TEASER: {
                    return FullPhotoRenderer.class;
                }
                case BaseSneakPeekModel.DisplayType.SIMPLE: {
                    return NewsRenderer.class;
                }
                case BaseSneakPeekModel.DisplayType.NONE:
                default:
                    return NewsRenderer.class;
            }
        }
        if (item instanceof SponsoringBannerModel) return SponsoringBannerRenderer.class;
        if (item instanceof AdModel) return AdRenderer.class;
        if (item instanceof NativeAdModel) return NativeAdRenderer.class;
        if (item instanceof SubcategoriesModel) return SubcategoriesRenderer.class;
        if (item instanceof OfflineModel) return OfflineRenderer.class;
        // Custom elements and custom sections both go to the provider, each through its own
        // getPrototypeClass overload.
        if (item instanceof CustomElementModel) {
            return customSectionsRendererProvider.getPrototypeClass((CustomElementModel) item);
        }
        if (item instanceof CustomSectionModel) {
            return customSectionsRendererProvider.getPrototypeClass((CustomSectionModel) item);
        }

        // Anything not matched above, including types this class does not list, is left to the
        // superclass.
        return super.getPrototypeClass(item);
    }

    @Override
    public Class getPrototypeClass(Object item) {
        // The cast is unconditional, so an item that is not a BaseSneakPeekModel throws
        // ClassCastException here. All other items are handled by the overload above.
        return getPrototypeClass((BaseSneakPeekModel) item);
    }

    @Inject
    public NewsListRendererBuilder(@NonNull SneakPeekConfigurationController sneakPeekConfigurationController,
                                   @NonNull Tracker tracker,
                                   @NonNull DateMapper dateMapper,
                                   @NonNull DataRendererFactory dataRendererFactory,
                                   @NonNull AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
                                   @Nullable PaidContentVerifier paidContentVerifier,
                                   @NonNull CustomSectionRendererFactory customSectionsRendererFactory) {
        // The superclass receives the list configuration built by the controller before any
        // prototype is added here.
        super(sneakPeekConfigurationController.createSneakPeekListConfiguration());
        // Prototypes for the extra item kinds this list can contain. The sponsoring banner
        // renderer gets the application version from the app configuration.
        withPrototype(new SponsoringBannerRenderer(appConfiguration.getApplicationVersion()));
        withPrototype(new AdRenderer());
        withPrototype(new SubcategoriesRenderer());
        withPrototype(new NativeAdRenderer());
        withPrototype(new OfflineRenderer());
        withPrototype(new HeaderRenderer());
        withPrototype(new FooterRenderer());
        // The provider must exist before addRenderers runs, because that call registers its
        // prototypes.
        customSectionsRendererProvider = customSectionsRendererFactory.createCustomSectionRendererProvider();
        addRenderers(customSectionsRendererProvider.providePrototypes());
    }

    private void addRenderers(List<Renderer<CustomSectionModel>> sneakPeekRenderers) {
        // A null prototype list from the provider adds nothing instead of failing.
        if (sneakPeekRenderers != null) {
            for (Renderer<CustomSectionModel> prototype : sneakPeekRenderers) {
                withPrototype(prototype);
            }
        }
    }
}
