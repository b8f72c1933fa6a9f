/*
 * Presenter for a magazine screen: it fetches a feed through the fetch controller and flattens
 * each module into a header, its item models and a footer. The combined list then passes through a
 * fixed chain of transforms before a MagazineSubscriber hands it to the view: a teaser is chosen,
 * unchanged lists are dropped, injected elements are added, lifestyle display types are set, ads
 * are inserted, the list decorator runs and subcategories are added. Image URLs are rewritten and
 * every model gets the current area. Area, keyword, subcategories and the element injector are
 * read while the pipeline runs, so they take effect on the next fetch. The last rendered list is
 * stored and reused for detail navigation and change detection.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import app.config.NewsSection;
import app.section.Feed;
import app.section.Module;
import app.section.Section;
import app.section.SectionItem;

import pl.lordator.android.lib.apptemplate.configuration.AdvertisementListProvider;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.apptemplate.internal.LinkShare;
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.apptemplate.internal.dailyneeds.ListElementsInjector;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.internal.section.CustomSectionManager;
import pl.lordator.android.lib.apptemplate.model.CategoryUtilKt;
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel;
import pl.lordator.android.lib.apptemplate.model.FooterModelKt;
import pl.lordator.android.lib.apptemplate.model.HeaderModel;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentListItemDecorator;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.NewImageUrlProviderController;
import pl.lordator.android.lib.apptemplate.view.fragment.news.SponsoringBannerModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.mapper.SneakPeekListModelFactory;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.ImageUrlController;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.ImageUrlProviderController;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekListView;
import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

/**
 * Adds magazine-specific list building to the base sneak-peek list presenter; mView and context
 * come from the base class.
 */
public class MagazinePresenter extends SneakPeekListPresenter {

    /**
     * Both insertions target index 1, but subcategories are inserted after the sponsoring banner,
     * so when both exist the subcategories end up at 1 and the banner moves to 2.
     */
    private static final int SUBCATEGORIES_POSITION_ON_LIST = 1;
    private static final int SPONSORING_BANNER_POSITION_ON_LIST = 1;

    /**
     * A fetch that emits, completes or fails within this delay never shows the loading indicator.
     */
    public static final int DELAY_FOR_SHOW_LOADING_INDICATOR_MILLIS = 1_000;

    @NonNull
    private final FetchController fetchController;

    @NonNull
    private final ObservableUseCase observableUseCase;

    @NonNull
    private final AppTemplateAdvertisementConfiguration.Advertisement advertisement;

    @Getter
    private String keyword;

    @Getter
    @Setter
    private String contentWidgetCodename;

    @NonNull
    private final AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner;

    @NonNull
    private final AppTemplateViewConfiguration.ListConfiguration listConfiguration;

    @NonNull
    private final SneakPeekListDecorator sneakPeekListDecorator;

    /**
     * The list last passed to the view for rendering; it stays null until the first render, and
     * until then openDetail does nothing.
     */
    @Nullable
    private List<BaseSneakPeekModel> oldSneakPeekList;

    @Nullable
    private SubcategoriesModel subcategories;

    /**
     * Subscriber of the current fetch; each fetch replaces it.
     */
    private MagazineSubscriber magazineSubscriber;

    /**
     * While true, resume does not start another fetch; every subscriber callback that reaches the
     * view resets it to false.
     */
    private boolean isLoadingData = false;

    @NonNull
    private final AdvertisementListProvider.AdvertisementListDecorator advertisementListDecorator;

    /**
     * Copy of the last list delivered to onNext, even when that list was not rendered;
     * createListObservable compares each new raw list against it and drops a list the comparator
     * reports as the same.
     */
    private List<BaseSneakPeekModel> previousDataList;

    @NonNull
    private ListElementsInjectionConfiguration listInjectionConfiguration;

    @NonNull
    private final CustomSectionManager customSectionManager;

    /**
     * Stays null until setListElementsInjectorByCategoryName is called; while null, no elements
     * are injected.
     */
    @Nullable
    private ListElementsInjector listElementsInjector = null;

    /**
     * Applied to every section item before it is mapped to a model, for both magazine and category
     * modules.
     */
    @Inject
    PaidContentListItemDecorator paidContentListItemDecorator;
    /**
     * Stamped onto every emitted model and handed to the ad decorator.
     */
    private String area;

    @NonNull
    private final ImageUrlProvider imageUrlProvider;

    /**
     * Built on first use and then cached, so a context that becomes available later does not
     * change the controller already chosen.
     */
    @Nullable
    private ImageUrlController imageUrlController;

    @Inject
    public MagazinePresenter(@NonNull FetchController fetchController, @NonNull ImageUrlProvider imageUrlProvider,
                             @NonNull ObservableUseCase
                                     observableUseCase, @NonNull AppTemplateAdvertisementConfiguration.Advertisement advertisement, @NonNull AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner,
                             @NonNull AppTemplateViewConfiguration.ListConfiguration listConfiguration,
                             @NonNull SneakPeekListDecorator sneakPeekListDecorator,
                             @NonNull @Named("advertisementMagazineProvider") AdvertisementListProvider advertisementListProvider,
                             @NonNull ListElementsInjectionConfiguration listInjectionConfiguration) {
        // The ad decorator is taken from the provider once here, and the custom section manager is
        // built from the supported custom sections of the injection configuration.
        this.fetchController = fetchController;
        this.imageUrlProvider = imageUrlProvider;
        this.observableUseCase = observableUseCase;
        this.advertisement = advertisement;
        this.sponsoringBanner = sponsoringBanner;
        this.listConfiguration = listConfiguration;
        this.sneakPeekListDecorator = sneakPeekListDecorator;
        this.advertisementListDecorator = advertisementListProvider.provideDecorator();
        this.listInjectionConfiguration = listInjectionConfiguration;
        this.customSectionManager = new CustomSectionManager(listInjectionConfiguration.getSupportedCustomSection());
    }

    @Override
    public void openDetail(@NonNull View clickedView, List<BaseSneakPeekModel> sneakPeekList, SneakPeekListNavigation
            sneakPeekListNavigation, BaseSneakPeekModel model, @NonNull
                           String transitionName) {
        // Navigation uses the stored rendered list, expanded by the group manager into all detail
        // entries, and ignores the sneakPeekList argument; before the first render the click is
        // ignored.
        if (oldSneakPeekList != null) {
            List prepareDetails = Stream.of(customSectionManager.getGroupManager().mapToAllDetailsList(this.oldSneakPeekList))
                    .map(SelectedArticle::fromModel)
                    .collect(Collectors.toList());
            sneakPeekListNavigation.openArticle(
                    clickedView,
                    SelectedArticle.fromModel(model),
                    prepareDetails, transitionName);
        }
    }

    @Override
    public void editDetail(SneakPeekListNavigation sneakPeekListNavigation, BaseSneakPeekModel model) {
        sneakPeekListNavigation.editArticle(model.getUuid());
    }

    @Override
    public void playAudioVideoStream(SneakPeekListNavigation sneakPeekListNavigation, SneakPeekVideoModel model) {
        sneakPeekListNavigation.playAudioVideo(model);
    }

    @Override
    public void toggleSelector(SneakPeekListNavigation sneakPeekListNavigation, BaseSneakPeekModel model) {
        sneakPeekListNavigation.toggleSelector(model.getUuid());
    }

    @Override
    public void shareDetail(SneakPeekListNavigation sneakPeekListNavigation, BaseSneakPeekModel model) {
        // Sharing needs a context; without one the call does nothing.
        if (getContext() != null){
            LinkShare.startIntent(getContext(), model.getTitle(), model.getShare());
        }
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void refresh() {
        // A refresh passes true to the fetch controller and makes the subscriber render the result
        // even if it equals the last rendered list.
        fetch(true);
    }

    @Override
    public void resume() {
        super.resume();

        // Fetches on resume unless a fetch is marked as still loading.
        if (!isLoadingData) {
            fetch(false);
        }
    }

    private void fetch(boolean isRefresh) {
        // The indicator appears only if nothing is emitted and the fetch does not end within the
        // delay. When the list is filtered out as unchanged, nothing is emitted, so completion
        // cancels the indicator.
        Subscription loadingIndicatorSubscription = createDelayedLoadingIndicatorSubscription();
        // Image URLs are rewritten after the whole list is built. The indicator is cancelled on
        // the first list, on completion and on error, whichever comes first.
        Observable<List<BaseSneakPeekModel>> observableFetch = fetchController.fetchMagazine(contentWidgetCodename, null, isRefresh)
                .flatMap(this::createListObservable)
                .map(this::mapImageUrls)
                .doOnError(e -> unsubscribeOnError(loadingIndicatorSubscription, e))
                .doOnCompleted(loadingIndicatorSubscription::unsubscribe)
                .doOnNext(models -> {
                    loadingIndicatorSubscription.unsubscribe();
                    addAreaParam(models);
                });

        // The previous subscriber is taken off the release-on-pause set before it is replaced.
        if (magazineSubscriber != null) {
            removeReleaseOnPause(magazineSubscriber);
        }

        // The new subscriber keeps the refresh flag so onNext can decide whether to render an
        // unchanged list.
        magazineSubscriber = new MagazineSubscriber(isRefresh);
        releaseOnPause(magazineSubscriber);
        observableUseCase.execute(magazineSubscriber, observableFetch);
    }

    /**
     * A new counter per feed gives each kept module its position, starting at 0 for the first
     * module, which is how createHeaderModel knows to skip the first header. The ad step runs
     * before mapSubcategories, so subcategories take index 1 after the ads and banner are in
     * place. When the comparator filter drops a list, nothing is emitted and the subscriber only
     * sees completion.
     */
    private Observable<List<BaseSneakPeekModel>> createListObservable(Feed feed) {
        AtomicInteger headersCounter = new AtomicInteger(0);

        return Observable.from(feed.getSections())
                .toList()
                .flatMapIterable(list -> list)
                .filter(this::hasAnySectionItem)
                .flatMap(category -> buildCategoryModels(headersCounter, category))
                .toList()
                .doOnNext(this::setTeaserOnFirstItem)
                // skip lists that are the same as the previously delivered data
                .filter(models -> !MagazineComparator.areModelsTheSame(models, previousDataList))
                .map(this::injectRedundantElements)
                .map(this::mapLifestyles)
                .map(this::mapAds)
                .map(sneakPeekListDecorator::onBaseSneakPeekListReceived)
                .map(this::mapSubcategories);
    }

    /**
     * Every kept module takes a position, whatever its type. A null header (first, hidden or
     * non-Magazine module) is removed by the null filter, so a module can produce only items and a
     * footer.
     */
    private Observable<BaseSneakPeekModel> buildCategoryModels(AtomicInteger headersCounter, Module category) {
        return parseCategory(category)
                .startWith(createHeaderModel(category, headersCounter.getAndIncrement()))
                .concatWith(Observable.just(FooterModelKt.createFooterModel(category)))
                .filter(MagazinePresenter::isNotNull);
    }

    private void setTeaserOnFirstItem(@NonNull List<BaseSneakPeekModel> models) {
        // The first model with any preferred display type becomes TEASER; models with NONE are
        // skipped.
        Stream.of(models)
                .filter(MagazinePresenter::hasPreferredDisplayType)
                .findFirst()
                .ifPresent(MagazinePresenter::setTeaserDisplayType);
    }

    /**
     * Modules that are not Magazine, and Magazine modules whose section is neither Single nor
     * Group, are always kept.
     */
    private boolean hasAnySectionItem(@NonNull Module category) {
        // A Single section is kept only if it has items. A Group is kept if at least one of its
        // sections has items, so a Group whose sections are all empty produces no header, items or
        // footer.
        if (category instanceof Module.Magazine) {
            Module.Magazine magazineCategory = (Module.Magazine) category;
            if (magazineCategory.getSection() instanceof Section.Single) {
                return !((Section.Single) magazineCategory.getSection()).getItems().isEmpty();
            } else if (magazineCategory.getSection() instanceof Section.Group) {
                return Stream.of(((Section.Group) magazineCategory.getSection()).getSections())
                        .map(Section.Single::getItems)
                        .anyMatch(list -> !list.isEmpty());
            }
        }
        return true;
    }

    @Nullable
    private HeaderModel createHeaderModel(@Nullable Module currentCategory, int position) {
        if (currentCategory instanceof Module.Magazine) {
            Module.Magazine magazineCategory = (Module.Magazine) currentCategory;
            boolean isFirst = position == 0;
            // Example: for kept modules A, B and C where B hides its header, only C gets a header,
            // with position 2; A never gets one because its position is 0.
            if (!magazineCategory.isSectionHeaderHidden() && !isFirst) {
                HeaderModel headerModel = new HeaderModel();
                headerModel.setSticky(false);

                String headerTitle = "";

                // A Group takes its title from its first section, and any other section type
                // leaves the title empty.
                if (magazineCategory.getSection() instanceof Section.Single) {
                    headerTitle = ((Section.Single) magazineCategory.getSection()).getTitle();
                } else if (magazineCategory.getSection() instanceof Section.Group) {
                    headerTitle = ((Section.Group) magazineCategory.getSection()).getSections().get(0).getTitle();
                }

                headerModel.setPosition(position);
                headerModel.setTitle(headerTitle);
                // The module's skip-ad setting is copied to its header, just as markSingleModel
                // copies it to each item.
                headerModel.putCustomFlag("SkipAdDisplay", magazineCategory.getShouldSkipAdDisplay());
                headerModel.setCanonicalCategory(magazineCategory.getCodename());
                return headerModel;
            }
        }

        return null;
    }

    private static void unsubscribeOnError(Subscription loadingIndicatorSubscription, Throwable ignored) {
        // Only the pending indicator is cancelled here; the subscriber's onError handles the error
        // itself.
        loadingIndicatorSubscription.unsubscribe();
    }

    @NonNull
    private Subscription createDelayedLoadingIndicatorSubscription() {
        // The view reference is captured when the fetch starts. Unsubscribing before the delay
        // ends means showLoadingIndicator never runs, and errors in this chain are only logged.
        return Observable.just(mView)
                .delay(DELAY_FOR_SHOW_LOADING_INDICATOR_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        SneakPeekListView::showLoadingIndicator,
                        MagazinePresenter::logLoadingIndicatorError
                );
    }

    private static void logLoadingIndicatorError(Throwable e) {
        L.e("Error on delayed showing loading indicator", e);
    }

    private Observable<BaseSneakPeekModel> parseCategory(@NonNull Module category) {
        // Without a context no module yields item models, although headers and footers are still
        // built around the empty result.
        if (context == null) {
            L.e("context was null, during parsing categories");
            return Observable.empty();
        }

        // Module types other than Magazine and Category keep an empty layout string, which is then
        // checked against the custom section manager.
        String viewLayout = "";
        if (category instanceof Module.Magazine) {
            viewLayout = CategoryUtilKt.toViewLayoutString(((Module.Magazine) category).getViewLayout());
        } else if (category instanceof Module.Category) {
            viewLayout = CategoryUtilKt.toViewLayoutString(((Module.Category) category).getViewLayout());

        }

        // A supported custom layout takes precedence and turns the whole module into a single
        // custom section model instead of its items.
        if (customSectionManager.isViewLayoutSupported(viewLayout)) {
            CustomSectionModel sectionModel = customSectionManager.getGroupManager().mapToCustomViewLayoutModel(category);
            return Observable.just(sectionModel);
        }
        if (category instanceof Module.Magazine) {
            return parseCategory((Module.Magazine) category);
        }
        if (category instanceof Module.Category) {
            return parseCategory((Module.Category) category);
        }
        return Observable.empty();
    }

    private Observable<BaseSneakPeekModel> parseCategory(@NonNull Module.Magazine magazineCategory) {
        // A Group is flattened through all of its sections; a section that is neither Group nor
        // Single yields nothing.
        if (magazineCategory.getSection() instanceof Section.Group) {
            return parseCategory(
                    (Section.Group) magazineCategory.getSection(),
                    magazineCategory.getShouldSkipAdDisplay(),
                    magazineCategory.getViewLayout());
        }

        if (magazineCategory.getSection() instanceof Section.Single) {
            return parseCategory((Section.Single) magazineCategory.getSection(),
                    magazineCategory.getShouldSkipAdDisplay(),
                    magazineCategory.getViewLayout());
        }

        return Observable.empty();
    }

    private Observable<BaseSneakPeekModel> parseCategory(@NonNull Section.Group magazineCategory,
                                                         boolean skipAdDisplay, NewsSection categoryType) {
        return Observable.from(magazineCategory.getSections())
                .flatMap(group -> parseCategory(skipAdDisplay, categoryType, group));
    }

    /**
     * Reorders the arguments so the Group overload can call it from flatMap with the section last.
     */
    private Observable<BaseSneakPeekModel> parseCategory(boolean skipAdDisplay, NewsSection categoryType, Section.Single group) {
        return parseCategory(group, skipAdDisplay, categoryType);
    }

    private Observable<BaseSneakPeekModel> parseCategory(@NonNull Section.Single magazineCategory,
                                                         boolean skipAdDisplay, NewsSection categoryType) {
        // Items the factory cannot map come back as null and are dropped. Each remaining item gets
        // the module's skip-ad flag and a display type derived from the module's layout.
        return Observable.from(magazineCategory.getItems())
                .map(this::decorateItem)
                .map(SneakPeekListModelFactory::sectionItemToSneakPeekModel)
                .filter(MagazinePresenter::isNotNull)
                .map(sneakPeekItem -> markSingleModel(skipAdDisplay, categoryType, sneakPeekItem));
    }

    private SectionItem decorateItem(SectionItem sectionItem) {
        return paidContentListItemDecorator.decorateItem(sectionItem);
    }

    private Observable<BaseSneakPeekModel> parseCategory(@NonNull Module.Category category) {
        // Category items get only a display type from the layout, with no skip-ad flag.
        return Observable.from(category.getItems())
                .map(this::decorateCategoryItem)
                .map(SneakPeekListModelFactory::sectionItemToSneakPeekModel)
                .filter(MagazinePresenter::isNotNull)
                .map(sneakPeekItem -> setDisplayTypeFromLayout(category, sneakPeekItem));
    }

    private SectionItem decorateCategoryItem(SectionItem sectionItem) {
        return paidContentListItemDecorator.decorateItem(sectionItem);
    }

    private BaseSneakPeekModel markSingleModel(boolean skipAdDisplay, NewsSection categoryType, BaseSneakPeekModel sneakPeekItem) {
        sneakPeekItem.putCustomFlag("SkipAdDisplay", skipAdDisplay);
        sneakPeekItem.setPreferredDisplayType(findDisplayTypeFromCategoryType(categoryType));
        return sneakPeekItem;
    }

    private int findDisplayTypeFromCategoryType(NewsSection categoryType) {
        // LifestyleNews maps to LIFESTYLE, and every other value, including null, maps to SIMPLE.
        return categoryType instanceof NewsSection.LifestyleNews
                ? BaseSneakPeekModel.DisplayType.LIFESTYLE
                : BaseSneakPeekModel.DisplayType.SIMPLE;
    }

    private static void setTeaserDisplayType(BaseSneakPeekModel model) {
        model.setPreferredDisplayType(BaseSneakPeekModel.DisplayType.TEASER);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private BaseSneakPeekModel setDisplayTypeFromLayout(Module.Category category, BaseSneakPeekModel sneakPeekItem) {
        sneakPeekItem.setPreferredDisplayType(findDisplayTypeFromCategoryType(category.getViewLayout()));
        return sneakPeekItem;
    }

    private static boolean hasPreferredDisplayType(BaseSneakPeekModel model) {
        // NONE means no preference, so such models are passed over when the teaser is chosen.
        return model.getPreferredDisplayType() != BaseSneakPeekModel.DisplayType.NONE;
    }

    private void addAreaParam(List<BaseSneakPeekModel> items) {
        // Every model gets the area, including headers, footers and inserted ad models.
        Stream.of(items)
                .forEach(this::setAreaOnModel);
    }

    private void setAreaOnModel(BaseSneakPeekModel item) {
        item.setArea(area);
    }

    /**
     * clearPrevious tells the view, through onFinishRefreshing, whether this fetch rendered a new
     * list; it stays false when nothing was emitted.
     */
    public class MagazineSubscriber extends DefaultSubscriber<List<BaseSneakPeekModel>> {

        private boolean refresh;
        private boolean clearPrevious = false;

        public MagazineSubscriber(boolean refresh) {
            this.refresh = refresh;
            // The subscriber adds itself to the release-on-pause set as soon as it is created.
            releaseOnPause(this);
        }

        @Override
        public void onCompleted() {
            // Runs after onNext, or alone when the unchanged list was filtered out; with no view
            // attached the callback does nothing.
            if (mView != null) {
                mView.hideError();
                mView.hideLoadingIndicator();
                isLoadingData = false;
                mView.onFinishRefreshing(clearPrevious);
            }
        }

        @Override
        public void onNext(List<BaseSneakPeekModel> sneakPeekModels) {
            if (mView != null) {
                // Stored before the render decision, so later fetches are compared against this
                // list even if it is not rendered.
                previousDataList = new ArrayList<>(sneakPeekModels);
                mView.hideLoadingIndicator();
                isLoadingData = false;
                // Example: a resume fetch that returns a list equal to the stored one is not
                // rendered and clearPrevious becomes false. An empty list is never rendered, so
                // the previous one stays visible and stored.
                if ((refresh || !sneakPeekModels.equals(oldSneakPeekList)) && !sneakPeekModels.isEmpty()) {
                    // The view gets a copy, so it does not hold the same list instance that is
                    // stored in oldSneakPeekList.
                    mView.renderSneakPeekList(new ArrayList<>(sneakPeekModels), true);
                    oldSneakPeekList = sneakPeekModels;
                    clearPrevious = true;
                } else {
                    clearPrevious = false;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                // Clears the loading state and reports the error to the view; clearPrevious is
                // reset so nothing is treated as replaced.
                mView.hideLoadingIndicator();
                isLoadingData = false;
                clearPrevious = false;
                mView.showError(e);
            }
        }
    }

    private List<BaseSneakPeekModel> mapImageUrls(List<BaseSneakPeekModel> models) {
        // Each model goes through the controller and the results are collected into a new list.
        return Stream.of(models).map(getImageUrlController()::changeImageUrlToOcdnSize).collect(Collectors.toList());
    }

    private ImageUrlController getImageUrlController() {
        if (imageUrlController == null) {
            // Prefers the context-aware controller and falls back to the plain provider controller
            // when there is no context; the result is cached in the field.
            imageUrlController = Optional.ofNullable(getContext())
                    .map(this::createImageUrlProvider)
                    .orElse(new ImageUrlProviderController(imageUrlProvider));
        }

        return imageUrlController;
    }

    private ImageUrlController createImageUrlProvider(Context context) {
        return new NewImageUrlProviderController(imageUrlProvider, context);
    }

    @NonNull
    private List<BaseSneakPeekModel> mapSubcategories(List<BaseSneakPeekModel> models) {
        // Reads the field once so the checks and the insertion use the same instance.
        SubcategoriesModel currentSubcategories = subcategories;
        if (currentSubcategories != null &&
                currentSubcategories.getSubcategories() != null &&
                !currentSubcategories.getSubcategories().isEmpty() &&
                !models.isEmpty()) {
            // Insertion at index 1 needs at least one model. With exactly one model, the
            // subcategories are appended at the end.
            models.add(SUBCATEGORIES_POSITION_ON_LIST, currentSubcategories);
        }
        return models;
    }

    private List<BaseSneakPeekModel> injectRedundantElements(List<BaseSneakPeekModel> models) {
        if (listElementsInjector != null) {
            // The injector's returned list replaces the input, so it may be a different instance.
            return listElementsInjector.addByConfiguration(models);
        }
        return models;
    }

    @NonNull
    private List<BaseSneakPeekModel> mapLifestyles(List<BaseSneakPeekModel> models) {
        // The index resets at each header, while custom section models neither advance the index
        // nor clear the first-item mark. Only SIMPLE or NONE models are changed, but LIFESTYLE and
        // TEASER models still advance the index.
        int mappingPosition = listConfiguration.getMagazineLifestyleMappingPosition();
        boolean isFirstItemInCategory = listConfiguration.isMagazineLifestyleItemOnFirstItemInCategory();

        // The first module has no header, so its first item never gets the first-item rule,
        // although its index still starts at 0 for the periodic rule.
        boolean isFirstItem = false;
        int index = 0;

        for (BaseSneakPeekModel model : models) {
            int currentDisplayType = model.getPreferredDisplayType();

            if (model instanceof HeaderModel) {
                isFirstItem = true;
                index = 0;
            } else if (!(model instanceof CustomSectionModel)) {
                if ((currentDisplayType == BaseSneakPeekModel.DisplayType.SIMPLE || currentDisplayType == BaseSneakPeekModel.DisplayType.NONE)) {
                    // Worked example with mappingPosition = 3: after a header, models at index
                    // 0..4 are counted, and the one at index 3 becomes display type LIFESTYLE. With
                    // isFirstItemInCategory set, index 0 becomes LIFESTYLE as well. A mappingPosition of 0
                    // turns the periodic rule off.
                    if (mappingPosition != 0 && index > 0 && index % mappingPosition == 0) {
                        model.setPreferredDisplayType(BaseSneakPeekModel.DisplayType.LIFESTYLE);
                    } else if (isFirstItem && isFirstItemInCategory) {
                        model.setPreferredDisplayType(BaseSneakPeekModel.DisplayType.LIFESTYLE);
                    }
                }
                isFirstItem = false;
                index++;
            }
        }

        return models;
    }

    @NonNull
    private List<BaseSneakPeekModel> mapAds(List<BaseSneakPeekModel> models) {
        // Keyword and area are pushed to the decorator on every fetch, so setter changes reach the
        // next list. The input list is returned, so the decorator's changes are made to it in
        // place.
        advertisementListDecorator.setKeyword(keyword);
        advertisementListDecorator.setArea(getArea());
        advertisementListDecorator.decorate(models, true);
        // The banner is added only to a non-empty list, and only when both its area and its slot
        // are non-empty; the site comes from the general ad configuration.
        if (!models.isEmpty() && hasSponsoringBanner(sponsoringBanner)) {
            models.add(SPONSORING_BANNER_POSITION_ON_LIST,
                    new SponsoringBannerModel(advertisement.getSite(), sponsoringBanner.getArea(), sponsoringBanner.getSlot()));
        }
        return models;
    }

    private boolean hasSponsoringBanner(@NonNull AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner) {
        return !TextUtils.isEmpty(sponsoringBanner.getArea())
                && !TextUtils.isEmpty(sponsoringBanner.getSlot());
    }

    /**
     * Read when the next fetch's models are stamped and decorated.
     */
    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Read by mapAds on the next fetch.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getArea() {
        return area;
    }

    /**
     * A null or empty value means no subcategories row is inserted.
     */
    public void setSubcategories(@Nullable SubcategoriesModel subcategories) {
        this.subcategories = subcategories;
    }

    public void setListElementsInjectorByCategoryName(String categoryKey) {
        // Replaces any earlier injector with one built from the positions configured for this key,
        // and takes effect on the next fetch.
        listElementsInjector =
                new ListElementsInjector(listInjectionConfiguration.getInjectedPositions(categoryKey));
    }
}
