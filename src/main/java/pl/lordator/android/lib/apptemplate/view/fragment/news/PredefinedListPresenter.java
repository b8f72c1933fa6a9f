/*
 * Fetches pages of article models for one widget codename and pushes them to a list view. The
 * refresh, loadNext, resume and scroll callbacks all end in executeGetSneakPeekList, which chains
 * fetchController output through a filter that drops unchanged first pages, then maps the domain
 * list into view models. That mapping sets a teaser, display type, page cursor, image URL,
 * category and area, and the result is rendered by SneakPeekListSubscriber. A loading indicator
 * appears only if nothing arrives within a delay. The fields firstList, nextPageCursor and
 * isLoadingData carry state between fetches and decide whether a result replaces or extends the
 * rendered list.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import app.section.SectionItem;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.mapper.SneakPeekListModelFactory;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.ImageUrlController;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.ImageUrlProviderController;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.NewImageUrlProviderController;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekListView;
import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Loads a paged list for contentWidgetCodename through fetchController. Only one fetch runs at a
 * time: isLoadingData is set on start and cleared by onCompleted or showError.
 */
public class PredefinedListPresenter extends SneakPeekListPresenter {

    /**
     * A fetch that emits or fails within 1000 ms cancels the indicator timer before the indicator
     * shows.
     */
    public static final int DELAY_FOR_SHOW_LOADING_INDICATOR_MILLIS = 1000;
    /**
     * Auto-load starts once the last visible index exceeds itemCount minus this value. For
     * example, with 30 items, index 21 triggers it (21 > 20) and index 20 does not.
     */
    private final int ITEMS_REMAINING_TO_START_AUTO_LOAD = 10;
    private final ObservableUseCase observableUseCase;
    private final ImageUrlProvider imageUrlProvider;

    /**
     * Holds the last first-page list that replaced the view. A null value means nothing has been
     * shown yet, so the next result replaces the view, and a non-null value is the baseline for
     * skipping unchanged refetches.
     */
    @Nullable
    private SneakPeekList firstList;
    @Nullable
    private ImageUrlController imageUrlController;
    /**
     * Set from every emitted page, not only the first one. A null or empty value stops
     * scroll-triggered loading.
     */
    private String nextPageCursor;
    @NonNull
    private final FetchController fetchController;
    @Getter
    @Setter
    private String contentWidgetCodename;
    private boolean isLoadingData = false;
    /**
     * Starts as an empty subscription, so the first removeReleaseOnPause call gets a non-null
     * value.
     */
    private Subscription fetchSubscription = Subscriptions.empty();
    /**
     * This value is applied only to models whose own display type is NONE.
     */
    @BaseSneakPeekModel.DisplayType
    private int preferredDisplayType;
    @Getter
    @Setter
    private String area;

    public PredefinedListPresenter(@NonNull FetchController fetchController,
                                   @NonNull ImageUrlProvider imageUrlProvider,
                                   ObservableUseCase observableUseCase) {
        this.fetchController = fetchController;
        this.observableUseCase = observableUseCase;
        this.imageUrlProvider = imageUrlProvider;
    }

    public void setPreferredDisplayType(@BaseSneakPeekModel.DisplayType int preferredDisplayType) {
        this.preferredDisplayType = preferredDisplayType;
    }

    @Nullable
    public SneakPeekList getFirstList() {
        return firstList;
    }

    @Override
    public void refresh() {
        // Passes a null cursor and purges the cache. The isNewListDifferent filter then lets the
        // result through even when its ids match, and the view is cleared.
        executeGetSneakPeekList(null, true);
    }

    public void loadNext() {
        // With a null cursor this behaves like a first-page load: transformFetchedList gets true,
        // so the result replaces the rendered items. Unlike refresh, it does not purge the cache
        // and it still compares against firstList.
        executeGetSneakPeekList(nextPageCursor, false);
    }


    @Override
    public void shareDetail(SneakPeekListNavigation navigation, BaseSneakPeekModel sneakPeekModel) {
        navigation.shareArticle(sneakPeekModel.getTitle(), sneakPeekModel.getShare());
    }

    @Override
    public void toggleSelector(SneakPeekListNavigation navigation, BaseSneakPeekModel model) {
        navigation.toggleSelector(model.getUuid());
    }

    @Override
    public void editDetail(SneakPeekListNavigation navigation, BaseSneakPeekModel model) {
        navigation.editArticle(model.getUuid());
    }

    @Override
    public void openDetail(@NonNull View view, List<BaseSneakPeekModel> models,
                           SneakPeekListNavigation navigation, BaseSneakPeekModel model, @NonNull String transitionName) {
        // Only models with an article URL go into the browsable list, but the tapped model is
        // passed even without one. Each model's own page cursor is passed along.
        navigation.openArticle(view,
                SelectedArticle.fromModel(model),
                models.stream()
                        .filter(PredefinedListPresenter::hasArticleUrl)
                        .map(SelectedArticle::fromModel)
                        .collect(Collectors.toCollection(ArrayList::new)),
                model.getParentNextPageCursor(),
                transitionName);
    }

    @Override
    public void playAudioVideoStream(SneakPeekListNavigation navigation, SneakPeekVideoModel model) {
        navigation.playAudioVideo(model);
    }

    @Override
    public void sneakPeekListScrolled(int scrollDelta, int lastVisibleItem, int itemCount) {
        // Only downward scrolls (positive delta) near the end with a non-empty cursor trigger
        // loading. The guard in executeGetSneakPeekList drops repeats while a page is still
        // loading.
        if (scrollDelta > 0 && lastVisibleItem > (itemCount - ITEMS_REMAINING_TO_START_AUTO_LOAD) && hasNextPageCursor()) {
            loadNext();
        }
    }

    @Override
    public void pause() {
        // do nothing
    }

    @Override
    public void resume() {
        super.resume();
        // Clearing the flag first is needed, or loadNext would hit the isLoadingData guard and do
        // nothing. In the else branch, if a first-page fetch is still marked as loading,
        // executeGetSneakPeekList returns at its guard without starting anything.
        if (isLoadingData && nextPageCursor != null) {
            isLoadingData = false;
            loadNext();
        } else {
            executeGetSneakPeekList(null, false);
        }
    }

    /**
     * This is a hook for subclasses. It is called from onCompleted only while a view is attached,
     * and here it always receives false.
     */
    public void onFinishLoading(boolean addToList) {
        // nothing to do
    }

    /**
     * This hook lets subclasses alter the domain list before it is turned into models. By default
     * it returns the list unchanged.
     */
    public SneakPeekList processDomainSneakPeek(SneakPeekList sneakPeekList) {
        return sneakPeekList;
    }

    /**
     * The clear flag is true for top-of-list loads. By default the observable is returned
     * unchanged.
     */
    public Observable<List<BaseSneakPeekModel>> processSneakPeekItems(Observable<List<BaseSneakPeekModel>> items,
                                                                      boolean clear) {
        return items;
    }

    /**
     * Sets area on each model in place and returns the same list instance.
     */
    private List<BaseSneakPeekModel> addAreaParam(List<BaseSneakPeekModel> baseSneakPeekModels) {
        com.annimon.stream.Stream.of(baseSneakPeekModels).forEach(this::setAreaOnModel);
        return baseSneakPeekModels;
    }

    private boolean hasNextPageCursor() {
        return nextPageCursor != null && !nextPageCursor.isEmpty();
    }

    private void setAreaOnModel(BaseSneakPeekModel model) {
        model.setArea(area);
    }

    /**
     * Two null lists count as equal, while exactly one null counts as different. Otherwise the
     * sizes must match and ids are compared index by index. For example, ids [a,b] against [a,c]
     * differ at index 1, so the result is false.
     */
    private boolean areSneakPeaksTheSame(final SneakPeekList oldSneakPeek,
                                         final SneakPeekList newSneakPeek) {
        if (oldSneakPeek == null && newSneakPeek == null) {
            return true;
        }
        if (oldSneakPeek == null || newSneakPeek == null) {
            return false;
        }

        if (oldSneakPeek.getItems().size() != newSneakPeek.getItems().size()) {
            return false;
        }

        // the first index whose ids differ decides; no difference means the lists are the same
        return com.annimon.stream.Stream.range(0, oldSneakPeek.getItems().size())
                .map(i -> isSameItemAt(oldSneakPeek, newSneakPeek)
                        .call(i))
                .filter(this::negateBoolean)
                .findFirst()
                .orElse(true);
    }

    /**
     * Each item is cast to SectionItem. TextUtils.equals treats two null ids as equal.
     */
    private Func1<Integer, Boolean> isSameItemAt(SneakPeekList oldSneakPeek, SneakPeekList newSneakPeek) {
        return i -> {
            SectionItem oldSectionItem = (SectionItem) oldSneakPeek.getItems().get(i);
            SectionItem newSectionItem = (SectionItem) newSneakPeek.getItems().get(i);
            return TextUtils.equals(oldSectionItem.getId(), newSectionItem.getId());
        };
    }

    /**
     * Used as a filter so that only mismatching indices reach findFirst.
     */
    private boolean negateBoolean(Boolean itemsAreTheSame) {
        return !itemsAreTheSame;
    }

    private void executeGetSneakPeekList(String cursor, boolean purgeCache) {
        // A request made while another is loading, or before a codename is set, is dropped and not
        // queued.
        if (isLoadingData || contentWidgetCodename == null) {
            return;
        }

        isLoadingData = true;

        // The timer starts before the fetch is subscribed, so the 1000 ms are counted from the
        // request.
        Subscription delayedLoadingIndicator = createDelayedLoadingIndicatorSubscription();

        // The doOnError and doOnNext steps sit before the filter, so the timer is cancelled even
        // when an unchanged list is filtered out. A purge or a null cursor marks the result as a
        // first page.
        Observable<Pair<List<BaseSneakPeekModel>, Boolean>> fetchObservable = fetchController
                .fetchList(contentWidgetCodename, cursor, purgeCache)
                .doOnError(unsubscribeOnError(delayedLoadingIndicator))
                .doOnNext(unsubscribeOnNext(delayedLoadingIndicator))
                .filter(isNewListDifferent(purgeCache))
                .flatMap(transformFetchedList(purgeCache || cursor == null));

        // The previous subscription is taken out of the pause-release registration before
        // fetchSubscription points to the new one.
        removeReleaseOnPause(fetchSubscription);
        // This subscriber is always created with false, so onFinishLoading receives false.
        SneakPeekListSubscriber subscriber = new SneakPeekListSubscriber(false);
        // Combining the two means that releasing fetchSubscription cancels both the indicator
        // timer and the fetch.
        fetchSubscription = new CompositeSubscription(delayedLoadingIndicator, subscriber);
        releaseOnPause(fetchSubscription);

        observableUseCase.execute(subscriber, fetchObservable);
    }

    @NonNull
    private Subscription createDelayedLoadingIndicatorSubscription() {
        // The view reference is captured now, and the indicator is shown on the main thread after
        // the delay. Failures are only logged.
        return Observable.just(mView)
                .delay(DELAY_FOR_SHOW_LOADING_INDICATOR_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SneakPeekListView::showLoadingIndicator, PredefinedListPresenter::logDelayedIndicatorError);
    }

    private Action1<SneakPeekList> unsubscribeOnNext(Subscription delayedIndicator) {
        return newSneakPeek -> delayedIndicator.unsubscribe();
    }

    private Action1<Throwable> unsubscribeOnError(Subscription subscription) {
        return throwable -> subscription.unsubscribe();
    }

    private static void logDelayedIndicatorError(Throwable throwable) {
        L.e("Error on delayed showing loading indicator", throwable);
    }

    @NonNull
    private Func1<SneakPeekList, Boolean> isNewListDifferent(boolean purgeCache) {
        // A purge lets every list through. Otherwise a list with the same ids as firstList is
        // dropped. For example, a refetch returning the same 20 ids renders nothing, but
        // onCompleted still hides the indicator and clears the loading flag.
        return newSneakPeek -> purgeCache || !areSneakPeaksTheSame(newSneakPeek, firstList);
    }

    private Func1<SneakPeekList, Observable<Pair<List<BaseSneakPeekModel>, Boolean>>> transformFetchedList(boolean purgeCache) {
        return newSneakPeek -> {
            // The flag is computed when the list arrives, so firstList is checked at that moment
            // and not when the fetch started.
            boolean updateView = isTopOfTheList(purgeCache);
            return transformDomainToViewModel(newSneakPeek, updateView)
                    .doOnNext(updateFirstListAndCursor(updateView, newSneakPeek))
                    .map(this::addAreaParam)
                    .map(pairWithFlag(updateView));
        };
    }

    /**
     * True for the first load, when there is no firstList yet, or for any fetch of the first page.
     * The same flag replaces the rendered items and makes the first model a teaser.
     */
    private boolean isTopOfTheList(boolean purgeCache) {
        return firstList == null || purgeCache;
    }

    private Action1<List<BaseSneakPeekModel>> updateFirstListAndCursor(boolean updateView,
                                                                       SneakPeekList newSneakPeek) {
        return baseSneakPeekModels -> {
            // Only a top-of-list result replaces firstList, but the cursor is always advanced.
            // This runs before the pair reaches the subscriber, so a scroll after rendering
            // already uses the new cursor.
            if (updateView) {
                firstList = newSneakPeek;
            }
            nextPageCursor = newSneakPeek.getNextPageCursor();
        };
    }

    @NonNull
    private Func1<List<BaseSneakPeekModel>, Pair<List<BaseSneakPeekModel>, Boolean>> pairWithFlag(boolean clear) {
        // The flag becomes clearPrevious in the subscriber and decides whether rendered items are
        // replaced.
        return baseSneakPeekModels -> Pair.create(baseSneakPeekModels, clear);
    }

    @NonNull
    private Observable<List<BaseSneakPeekModel>> transformDomainToViewModel(SneakPeekList newSneakPeek,
                                                                            boolean clearItems) {
        // With no context, the inner observable is empty. Nothing is rendered, firstList and the
        // cursor stay as they were, and the chain still completes, so onCompleted clears the
        // loading flag.
        if (context == null) {
            return Observable.empty();
        }

        // The steps run in this order: the domain hook, model building, the teaser mark, the
        // subclass item hook, then per-model mapping.
        return Observable.just(SneakPeekListModelFactory.buildSneakPeakList(processDomainSneakPeek(newSneakPeek)))
                .map(baseSneakPeekModels -> getFirstElementToTeaser(baseSneakPeekModels, clearItems))
                .flatMap(processItems(clearItems))
                .map(itemsToModelsMapper(newSneakPeek));
    }

    @NonNull
    private Func1<List<BaseSneakPeekModel>, Observable<List<BaseSneakPeekModel>>> processItems(boolean clearItems) {
        return baseSneakPeekModels -> processSneakPeekItems(Observable.just(baseSneakPeekModels), clearItems);
    }

    private Func1<List<BaseSneakPeekModel>, List<BaseSneakPeekModel>> itemsToModelsMapper(final SneakPeekList newSneakPeek) {
        return baseSneakPeekModels -> mapItemsToModels(newSneakPeek, baseSneakPeekModels);
    }

    private List<BaseSneakPeekModel> mapItemsToModels(SneakPeekList newSneakPeek, List<BaseSneakPeekModel> baseSneakPeekModels) {
        return com.annimon.stream.Stream.of(baseSneakPeekModels)
                .map(baseSneakPeekModel -> transformDomainModel(newSneakPeek, baseSneakPeekModel))
                .collect(com.annimon.stream.Collectors.toList());
    }

    private BaseSneakPeekModel transformDomainModel(SneakPeekList newSneakPeek, BaseSneakPeekModel baseSneakPeekModel) {
        // Only NONE is replaced, so the TEASER mark set on the first model earlier survives.
        if (baseSneakPeekModel.getPreferredDisplayType() == BaseSneakPeekModel.DisplayType.NONE) {
            baseSneakPeekModel.setPreferredDisplayType(preferredDisplayType);
        }

        // Each model keeps the cursor of the page it came from, which openDetail later forwards.
        baseSneakPeekModel.setParentNextPageCursor(newSneakPeek.getNextPageCursor());
        // The controller may return a different instance, so the category is set on the returned
        // model.
        BaseSneakPeekModel newSneakPeekModel = getImageUrlController()
                .changeImageUrlToOcdnSize(baseSneakPeekModel);
        newSneakPeekModel.setCategoryName(newSneakPeek.getCategoryName());
        return newSneakPeekModel;
    }

    private ImageUrlController getImageUrlController() {
        // The controller is created once and cached. If the context is null at that moment, the
        // fallback ImageUrlProviderController is kept even after a context becomes available.
        if (imageUrlController == null) {
            imageUrlController = com.annimon.stream.Optional.ofNullable(getContext())
                    .map(this::createImageUrlController)
                    .orElse(new ImageUrlProviderController(imageUrlProvider));
        }
        return imageUrlController;
    }

    @NonNull
    private ImageUrlController createImageUrlController(@NonNull Context context) {
        return new NewImageUrlProviderController(imageUrlProvider, context);
    }

    private List<BaseSneakPeekModel> getFirstElementToTeaser(List<BaseSneakPeekModel> baseSneakPeekModels,
                                                             boolean topOfTheList) {
        // An empty top-of-list load has no first element to mark and passes through as it is.
        if (topOfTheList && !baseSneakPeekModels.isEmpty()) {
            baseSneakPeekModels.get(0).setPreferredDisplayType(BaseSneakPeekModel.DisplayType.TEASER);
        }
        return baseSneakPeekModels;
    }

    private void showError(Throwable throwable) {
        // The flag is cleared even without a view, so a later fetch is not blocked. View updates
        // and logging happen only while a view is attached.
        isLoadingData = false;
        if (mView != null) {
            mView.hideLoadingIndicator();
            mView.onFinishRefreshing(false);
            mView.showError(throwable);
            L.e("Error for presenter", throwable);
        }
    }

    private static boolean hasArticleUrl(BaseSneakPeekModel model){
        return model.getArticleUrl() != null;
    }

    /**
     * Renders each emitted pair and reports the last pair's clear flag on completion. If every
     * list was filtered out, clearPrevious stays false.
     */
    public class SneakPeekListSubscriber extends DefaultSubscriber<Pair<List<BaseSneakPeekModel>, Boolean>> {
        private boolean loadListPart;
        private boolean clearPrevious = false;

        public SneakPeekListSubscriber(boolean loadListPart) {
            this.loadListPart = loadListPart;
        }

        @Override
        public void onCompleted() {
            // The flag is cleared before the view check, so completion always unblocks the next
            // fetch.
            isLoadingData = false;
            if (mView != null) {
                mView.hideError();
                mView.hideLoadingIndicator();
                mView.onFinishRefreshing(clearPrevious);
                PredefinedListPresenter.this.onFinishLoading(loadListPart);
            }
        }

        @Override
        public void onError(Throwable e) {
            showError(e);
        }

        @Override
        public void onNext(Pair<List<BaseSneakPeekModel>, Boolean> pair) {
            if (mView != null) {
                clearPrevious = pair.second;
                // The view gets a new ArrayList holding the same models, not the list instance
                // produced by the chain.
                mView.renderSneakPeekList(new ArrayList<>(pair.first), clearPrevious);
            }
        }
    }

}
