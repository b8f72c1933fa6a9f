/*
 * Turns each loaded page of news teasers into the list the screen shows, and reports list loads to
 * analytics. Pages arrive as an Observable in processSneakPeekItems, which maps them in place in a
 * fixed order: lifestyle marking, then the subcategories row, then on the first page the
 * configured injected elements and the list decorator, then ads and the sponsoring banner.
 * Lifestyle spacing and a page counter are fields carried from page to page, and the first-page
 * flag resets or keeps them. The setters for category, codename, subcategories and tracking data
 * feed later pages and events. setListElementsInjectorByCategoryName must run before a first page
 * is processed, because listElementsInjector is only assigned there.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.apptemplate.internal.analytics.ScreenTrackingData;
import pl.lordator.android.lib.apptemplate.internal.dailyneeds.ListElementsInjector;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator;
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import rx.Observable;

public class NewsListPresenter extends PredefinedListPresenter {

    /**
     * Index 1 puts the row right after the first element. An add at this index needs at least one
     * element, which the callers check with size() > 0.
     */
    private static final int SUBCATEGORIES_POSITION_ON_LIST = 1;
    /**
     * Same index as the subcategories row. The banner's insert happens later in the chain, so it
     * takes index 1 and moves whatever was there, such as the subcategories row, one place down.
     */
    private static final int SPONSORING_BANNER_POSITION_ON_LIST = 1;

    /**
     * If this is null or its subcategory list is null or empty, no subcategories row is inserted.
     */
    @Nullable
    private SubcategoriesModel subcategories;

    private ScreenTrackingData screenTrackingData;

    private String categoryName;
    private String categoryCodename;

    /**
     * Set by mapLifestyles once any page has been mapped. It lets onUserVisibleHintChanged report
     * a list that finished loading while the screen was hidden.
     */
    private boolean isListLoaded;
    /**
     * Gates LIST_LOADED in onFinishLoading, so a page that finishes while the screen is hidden is
     * not reported at that point.
     */
    private boolean isVisibleToUser;

    /**
     * Handed to both ad decorators at the start of every mapAds call, so a change applies to pages
     * processed afterwards.
     */
    @Getter
    @Setter
    private String keyword;

    private final Tracker tracker;

    /**
     * Assigned only in setListElementsInjectorByCategoryName, not in the constructor, yet
     * first-page processing dereferences it.
     */
    @NonNull
    private ListElementsInjector listElementsInjector;
    /**
     * The per-category injected positions are looked up here each time the category codename is
     * set.
     */
    @NonNull
    ListElementsInjectionConfiguration listInjectionConfiguration;

    /**
     * Not cleared by resume. While it is true, every resume calls refresh.
     */
    private boolean forceRefresh;

    /**
     * Counts the pages passed through mapLifestyles, and nothing here resets it. It is sent as
     * OFFSET only when a first page finishes loading.
     */
    private int listLoadedOffset;

    /**
     * The position in the lifestyle cycle at which the next page starts. It is reset to 0 for a
     * first page.
     */
    private int lifeStyleOffset;

    @Inject
    public NewsListPresenter(@NonNull FetchController fetchController,
                             @NonNull ImageUrlProvider imageUrlProvider,
                             @NonNull ObservableUseCase observableUseCase,
                             @NonNull AppTemplateAdvertisementConfiguration.Advertisement advertisement,
                             @NonNull AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner,
                             @NonNull SneakPeekListDecorator sneakPeekListDecorator,
                             @NonNull AppTemplateViewConfiguration.ListConfiguration listConfiguration,
                             @NonNull OnetAnalytics onetAnalytics,
                             @NonNull @Named("advertisementListProvider") AdvertisementListProvider advertisementListProvider,
                             @NonNull @Named("nativeAdvertisementListProvider") AdvertisementListProvider nativeAdvertisementListProvider,
                             @NonNull ListElementsInjectionConfiguration listInjectionConfiguration) {
        super(fetchController, imageUrlProvider, observableUseCase);
        this.advertisement = advertisement;
        this.sponsoringBanner = sponsoringBanner;
        this.listConfiguration = listConfiguration;
        this.sneakPeekListDecorator = sneakPeekListDecorator;
        // Each provider hands over its decorator once. The presenter keeps those two instances, so
        // the keyword, area and disabled state set on them persist across pages.
        this.advertisementListDecorator = advertisementListProvider.provideDecorator();
        this.nativeAdvertisementListDecorator = nativeAdvertisementListProvider.provideDecorator();
        this.tracker = onetAnalytics.getTracker();
        this.listInjectionConfiguration = listInjectionConfiguration;
    }

    @NonNull
    private final AppTemplateAdvertisementConfiguration.Advertisement advertisement;

    @NonNull
    private final AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner;

    @NonNull
    private final AppTemplateViewConfiguration.ListConfiguration listConfiguration;

    @NonNull
    private final SneakPeekListDecorator sneakPeekListDecorator;

    @NonNull
    private final AdvertisementListProvider.AdvertisementListDecorator advertisementListDecorator;

    @NonNull
    private final AdvertisementListProvider.AdvertisementListDecorator nativeAdvertisementListDecorator;

    /**
     * Set as a field after the constructor returns, so it is not available during construction.
     * processDomainSneakPeek depends on it being injected.
     */
    @Inject
    PaidContentListItemDecorator paidContentListItemDecorator;

    /**
     * Only the native decorator is switched. The regular advertisement decorator is not touched.
     */
    public void setNativeAdsDisabled(boolean nativeAdsDisabled) {
        this.nativeAdvertisementListDecorator.setAdsDisabledOnList(nativeAdsDisabled);
    }

    @Override
    public SneakPeekList processDomainSneakPeek(SneakPeekList sneakPeekList) {
        return paidContentListItemDecorator.decorateList(sneakPeekList);
    }

    @Override
    public Observable<List<BaseSneakPeekModel>> processSneakPeekItems(
            @NonNull Observable<List<BaseSneakPeekModel>> observable, boolean isFirstPage) {

        // Lifestyle marking runs before any insertion, so inserted rows count neither toward the
        // spacing nor toward the page size used for the offset.
        observable = observable.map(sneakPeekModels -> mapLifestyles(sneakPeekModels, isFirstPage));
        observable = observable.map(sneakPeekModels -> mapSubcategories(sneakPeekModels, isFirstPage));

        // Injected elements and the list decorator apply only to the first page. Later pages only
        // get lifestyle marking and ad decoration.
        if (isFirstPage) {
            observable = observable.map(this.listElementsInjector::addByConfiguration);
            observable = observable.map(this.sneakPeekListDecorator::onBaseSneakPeekListReceived);
        }
        // Ads go last, so they are placed into a list that already holds the subcategories row and
        // the injected elements.
        observable = observable.map(sneakPeekModels -> mapAds(sneakPeekModels, isFirstPage));

        return observable;
    }

    @Override
    public void onFinishLoading(boolean firstPage) {
        super.onFinishLoading(firstPage);
        // The firstPage flag doubles as the switch that adds OFFSET to the event. A page finishing
        // while hidden is instead reported by onUserVisibleHintChanged.
        if (this.isVisibleToUser) {
            sendListLoadedEvent(firstPage);
        }
    }

    public void onUserVisibleHintChanged(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Reports an already mapped list, without OFFSET, when it becomes visible. A list not yet
        // mapped is reported later by onFinishLoading.
        if (isVisibleToUser && this.isListLoaded) {
            sendListLoadedEvent(false);
        }
    }

    @NonNull
    private List<BaseSneakPeekModel> mapAds(List<BaseSneakPeekModel> sneakPeekModels, boolean isFirstPage) {
        // Keyword and area are set again before every decorate, so each page uses the current
        // values.
        this.advertisementListDecorator.setKeyword(this.keyword);
        this.advertisementListDecorator.setArea(getArea());

        this.nativeAdvertisementListDecorator.setKeyword(this.keyword);
        this.nativeAdvertisementListDecorator.setArea(getArea());

        // Neither call returns a list. Both work on the same list object, regular decorator first,
        // and that object is returned unchanged in identity.
        this.advertisementListDecorator.decorate(sneakPeekModels, isFirstPage);
        this.nativeAdvertisementListDecorator.decorate(sneakPeekModels, isFirstPage);

        // The banner needs a non-empty list, because an add at index 1 on an empty list would
        // throw. It also needs a first page and both area and slot configured.
        if (sneakPeekModels.size() > 0 && isFirstPage && hasSponsoringBanner(this.sponsoringBanner)) {
            sneakPeekModels.add(SPONSORING_BANNER_POSITION_ON_LIST,
                    new SponsoringBannerModel(this.advertisement.getSite(),
                            this.sponsoringBanner.getArea(),
                            this.sponsoringBanner.getSlot()));
        }
        return sneakPeekModels;
    }

    @NonNull
    private List<BaseSneakPeekModel> mapLifestyles(List<BaseSneakPeekModel> sneakPeekModels, boolean isFirstPage) {
        int lifestyleIndex = 0;
        lifeStyleOffset = isFirstPage ? 0 : lifeStyleOffset;
        isListLoaded = true;
        // A value of 0 turns lifestyle marking off entirely through the check below.
        int mappingFrequency = listConfiguration.getLifestyleMappingPosition();

        // every mappingFrequency-th plain element becomes a lifestyle one; the offset carries the spacing over pages
        int i = 0;
        for (BaseSneakPeekModel model : sneakPeekModels) {
            int displayType = model.getPreferredDisplayType();
            // Only display types SIMPLE and NONE are eligible for marking. Other types keep their value
            // but still advance i.
            if (displayType == BaseSneakPeekModel.DisplayType.SIMPLE || displayType == BaseSneakPeekModel.DisplayType.NONE) {
                // Example: frequency 4 and offset 2. At i = 2, (2 + 2) % 4 = 0, so the third
                // element is marked if it is SIMPLE or NONE. If it is not, that slot is simply
                // skipped and not moved to the next element.
                if (mappingFrequency != 0 && (i + lifeStyleOffset) % mappingFrequency == 0) {
                    model.setPreferredDisplayType(BaseSneakPeekModel.DisplayType.LIFESTYLE);
                    lifestyleIndex = i;
                }
            }
            i++;
        }

        // Carries how far past the last marked item the page ended. Example: frequency 3, offset
        // 0, 7 eligible items gives marks at 0, 3 and 6, and offset (0 + 7) % 3 = 1. The next page
        // then marks i = 2, which is three after the previous mark. Math.max avoids division by
        // zero when frequency is 0.
        lifeStyleOffset = (lifeStyleOffset + sneakPeekModels.size()) % Math.max(1, mappingFrequency);
        listLoadedOffset++;

        return sneakPeekModels;
    }

    @NonNull
    private List<BaseSneakPeekModel> mapSubcategories(List<BaseSneakPeekModel> sneakPeekModels, boolean isFirstPage) {
        // The row is added only on a first page that has at least one item. Later pages pass
        // through unchanged.
        if (subcategories != null && subcategories.getSubcategories() != null && !subcategories.getSubcategories().isEmpty()) {
            if (sneakPeekModels.size() > 0 && isFirstPage) {
                sneakPeekModels.add(SUBCATEGORIES_POSITION_ON_LIST, subcategories);
            }
        }
        return sneakPeekModels;
    }

    @Override
    public void resume() {
        // A forced refresh, or a refresh pending in either ad decorator, reloads the list instead
        // of doing the plain resume.
        if (this.forceRefresh || advertisementListDecorator.isRefreshNeeded() || nativeAdvertisementListDecorator.isRefreshNeeded()) {
            refresh();
        } else {
            super.resume();
        }
    }

    public void sendListLoadedEvent(boolean includeListLoadedOffset) {
        // Category name and codename are whatever their setters last stored, or null if those
        // setters never ran.
        Event.EventBuilder eventBuilder = Event.builder()
                .name("LIST_LOADED")
                .parameter("LIST_NAME", this.categoryName)
                .parameter("CATEGORY_ID", this.categoryCodename);
        if (includeListLoadedOffset) {
            eventBuilder.parameter("OFFSET", Integer.toString(listLoadedOffset));
        }

        // Structure path and ads area are added only after setTrackingData has supplied data.
        if (screenTrackingData != null) {
            eventBuilder
                    .parameter("STRUCTURE_PATH", screenTrackingData.getStructurePath())
                    .parameter("ADS_AREA", screenTrackingData.getAdvertisementArea());
        }

        tracker.trackEvent(eventBuilder.build());
    }

    public void setSubcategories(@Nullable SubcategoriesModel model) {
        this.subcategories = model;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Stores the codename that is sent as CATEGORY_ID and builds a new injector for that
     * category's configured positions. Calling it again replaces the injector.
     */
    public void setListElementsInjectorByCategoryName(String categoryId) {
        this.categoryCodename = categoryId;
        this.listElementsInjector = new ListElementsInjector(listInjectionConfiguration.getInjectedPositions(this.categoryCodename));
    }

    public void setTrackingData(ScreenTrackingData trackingData) {
        this.screenTrackingData = trackingData;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    private boolean hasSponsoringBanner(@NonNull AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner) {
        // TextUtils.isEmpty treats null and "" alike, so a banner counts only when both area and
        // slot are non-null and non-empty.
        return !TextUtils.isEmpty(sponsoringBanner.getArea()) && !TextUtils.isEmpty(sponsoringBanner.getSlot());
    }
}
