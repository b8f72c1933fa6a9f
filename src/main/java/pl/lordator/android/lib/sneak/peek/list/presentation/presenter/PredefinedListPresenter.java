/*
 * Loads a paged list of sneak-peek items into a view and forwards item actions to a navigation
 * object. A fetch starts from loadNext, refresh, resume or scrolling, and all of them go through
 * executeGetSneakPeekList. That method guards with isLoadingData, starts a delayed loading
 * indicator, and requests the page from the fetch controller. The page is dropped if its ids match
 * firstList; otherwise it is mapped to view models, tagged with the area and handed to
 * SneakPeekListSubscriber. The subscriber renders the page, and its completion or error clears
 * isLoadingData. firstList and nextPageCursor record how far paging has got and decide whether the
 * next page replaces the list or is appended.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter;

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

import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase;
import pl.lordator.android.lib.toolkit.domain.interactor.Unchecked;
import pl.lordator.android.lib.sneak.peek.list.internal.fetch.FetchListController;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.mapper.SneakPeekListModelFactory;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation;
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
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public class PredefinedListPresenter extends SneakPeekListPresenter {
    public static final int DELAY_FOR_SHOW_LOADING_INDICATOR_MILLIS = 300;
    @Getter
    @Setter
    private String contentWidgetCodename, area;
    @BaseSneakPeekModel.DisplayType
    private int preferredDisplayType;
    /**
     * Scroll margin used by sneakPeekListScrolled before it asks for the next page.
     */
    private final int ITEMS_REMAINING_TO_START_AUTO_LOAD = 10;
    /**
     * Set when a fetch starts and checked by executeGetSneakPeekList, so only one fetch runs at a
     * time.
     */
    private boolean isLoadingData = false;
    @Getter
    @Nullable
    private SneakPeekList firstList;
    /**
     * Cursor of the most recently applied page; null or empty means no further page is known.
     */
    private String nextPageCursor;
    @NonNull
    private final FetchListController fetchListController;
    private final ImageUrlProvider imageUrlProvider;
    private final ObservableUseCase observableUseCase;
    /**
     * Holds the current fetch's indicator timer and subscriber together, so both can be cancelled
     * as one unit.
     */
    private Subscription fetchSubscription = Subscriptions.empty();
    @Nullable
    private ImageUrlController imageUrlController;

    public PredefinedListPresenter(@NonNull FetchListController fetchListController, @NonNull ImageUrlProvider imageUrlProvider, ObservableUseCase observableUseCase) {
        this.fetchListController = fetchListController;
        this.observableUseCase = observableUseCase;
        this.imageUrlProvider = imageUrlProvider;
    }

    private boolean hasNextPageCursor() {
        return nextPageCursor != null && !nextPageCursor.isEmpty();
    }

    /**
     * The allModels argument is not read; only the page's own cursor and, at the top of the list,
     * the page itself are stored.
     */
    private void applyListState(boolean isTopOfList, SneakPeekList sneakPeekList, List<BaseSneakPeekModel> allModels) {
        if (isTopOfList) {
            this.firstList = sneakPeekList;
        }
        this.nextPageCursor = sneakPeekList.getNextPageCursor();
    }

    private ImageUrlController newImageUrlController(Context context) {
        return new NewImageUrlProviderController(imageUrlProvider, context);
    }

    private List<BaseSneakPeekModel> addAreaParam(List<BaseSneakPeekModel> allModels) {
        Stream.of(allModels).forEach(this::decorate);
        return allModels;
    }

    private void decorate(BaseSneakPeekModel model) {
        model.setArea(area);
    }

    /**
     * For example, ids a,b,c against a,x,c map to true,false,true; the filter keeps the false, and
     * findFirst returns false. When both lists are null they count as equal, and when only one is
     * null they differ.
     */
    private boolean areSneakPeaksTheSame(SneakPeekList first, SneakPeekList second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null || first.getItems().size() != second.getItems().size()) {
            return false;
        }

        // lists are the same when no position holds items with different ids
        return Stream.range(0, first.getItems().size())
                .map(i -> TextUtils.equals(first.getItems().get(i).getId(), second.getItems().get(i).getId()))
                .filter(it -> !it)
                .findFirst()
                .orElse(true);
    }

    @NonNull
    private Subscription createDelayedLoadingIndicatorSubscription() {
        // Shows the indicator only if 300 ms pass first, because the fetch unsubscribes this timer
        // on its first item or error; quick responses therefore never flash it.
        return Observable.just(mView)
                .filter(it -> it != null)
                .delay(DELAY_FOR_SHOW_LOADING_INDICATOR_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SneakPeekListView::showLoadingIndicator, PredefinedListPresenter::logDelayedIndicatorError);
    }

    private void executeGetSneakPeekList(String nextPageCursor, boolean clearPrevious) {
        // Only one fetch runs at a time, and nothing is fetched until a codename is set.
        // isLoadingData is cleared in onCompleted or showError, both of which require an attached
        // view, and by resume.
        if (isLoadingData || contentWidgetCodename == null) {
            return;
        }
        isLoadingData = true;
        Subscription subscription = this.createDelayedLoadingIndicatorSubscription();
        // Both unsubscribes come before the filter, so the indicator timer is cancelled even when
        // an unchanged page is filtered out.
        var sneakPeekListObservable = Unchecked.cast(SneakPeekList.class,
                        fetchListController.fetchList(contentWidgetCodename, nextPageCursor, clearPrevious))
                .doOnError(ignore -> subscription.unsubscribe())
                .doOnNext(ignore -> subscription.unsubscribe())
                .filter(this::checkSneakPeekListChanged)
                .flatMap(it -> this.transformPage(clearPrevious || nextPageCursor == null, it));
        // The old fetch subscription is deregistered before the new composite is registered, so
        // the pause registration holds only the current fetch.
        removeReleaseOnPause(fetchSubscription);
        SneakPeekListSubscriber subscriber = new SneakPeekListSubscriber();
        releaseOnPause(fetchSubscription = new CompositeSubscription(subscription, subscriber));
        observableUseCase.execute(subscriber, sneakPeekListObservable);
    }

    private static void logDelayedIndicatorError(Throwable throwable) {
        L.e("Error on delayed showing loading indicator", throwable);
    }

    /**
     * Every fetched page, not only the first, is compared with firstList; a page that matches by
     * id is dropped, so no onNext runs for it.
     */
    private Boolean checkSneakPeekListChanged(SneakPeekList sneakPeekList) {
        return !areSneakPeaksTheSame(sneakPeekList, firstList);
    }

    private Observable<Pair<List<BaseSneakPeekModel>, Boolean>> transformPage(boolean clearPrevious, SneakPeekList sneakPeekList) {
        // A page counts as the top of the list when nothing has loaded yet or on a fetch of the
        // first page. Only then is it stored as firstList and its first item turned into a teaser.
        var isTopOfList = isTopOfTheList(clearPrevious);
        // Because the list state is applied in doOnNext after mapping, nextPageCursor does not
        // advance when mapping emits nothing, for example when context is null.
        return transformDomainToViewModel(sneakPeekList, isTopOfList)
                .doOnNext(models -> this.applyListState(isTopOfList, sneakPeekList, models))
                .map(this::addAreaParam)
                .map(models -> Pair.create(models, isTopOfList));
    }

    private boolean isTopOfTheList(boolean clearPrevious) {
        return firstList == null || clearPrevious;
    }

    private List<BaseSneakPeekModel> transformItemsTopOfList(boolean isTopOfList, List<BaseSneakPeekModel> models) {
        return getFirstElementToTeaser(models, isTopOfList);
    }

    private Observable<List<BaseSneakPeekModel>> transformItems(boolean isTopOfList, List<BaseSneakPeekModel> models) {
        return this.processSneakPeekItems(Observable.just(models), isTopOfList);
    }

    /**
     * Only a NONE display type is replaced, so the TEASER set earlier on the first item is kept.
     * Each model also records the cursor of the page it came from, which openDetail later passes
     * on.
     */
    private BaseSneakPeekModel prepareModelInternal(SneakPeekList sneakPeekList, BaseSneakPeekModel model) {
        if (model.getPreferredDisplayType() == BaseSneakPeekModel.DisplayType.NONE) {
            model.setPreferredDisplayType(preferredDisplayType);
        }
        model.setParentNextPageCursor(sneakPeekList.getNextPageCursor());
        return getImageUrlController().changeImageUrlToOcdnSize(model);
    }

    private List<BaseSneakPeekModel> mapToModels(SneakPeekList sneakPeekList, List<BaseSneakPeekModel> models) {
        // Takes the cursor from the unprocessed sneakPeekList, not from the result of
        // processSneakPeekDomainItems.
        return Stream.of(models).map(model -> prepareModelInternal(sneakPeekList, model)).collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * Process SneakPeekDomainList before mapping into ViewModels.
     * Called before the following steps, in this order:
     * 1. {@link #transformItemsTopOfList(boolean, List)}
     * 2. {@link #transformItems(boolean, List)}
     * 3. {@link #mapToModels(SneakPeekList, List)}
     *
     * @param sneakPeekList domain object which will be mapped
     * @return domain object
     */
    public SneakPeekList processSneakPeekDomainItems(SneakPeekList sneakPeekList) {
        return sneakPeekList;
    }

    /**
     * Process SneakPeekViewModels before mapping them with {@link #mapToModels(SneakPeekList, List)}.
     * Called from {@link #transformItems(boolean, List)}, after {@link #transformItemsTopOfList(boolean, List)}.
     *
     * @param models model list which will be mapped
     * @param isTopOfList whether the list is loaded from its top
     * @return model list
     */
    public Observable<List<BaseSneakPeekModel>> processSneakPeekItems(Observable<List<BaseSneakPeekModel>> models, boolean isTopOfList) {
        return models;
    }

    @NonNull
    private Observable<List<BaseSneakPeekModel>> transformDomainToViewModel(SneakPeekList sneakPeekList, boolean isTopOfList) {
        // Without a context nothing is emitted, so nothing is rendered and the subscriber gets
        // only onCompleted.
        if (context == null) {
            return Observable.empty();
        }
        var processedDomainList = processSneakPeekDomainItems(sneakPeekList);
        return Observable.just(SneakPeekListModelFactory.buildSneakPeakList(processedDomainList))
                .map(models -> this.transformItemsTopOfList(isTopOfList, models))
                .flatMap(models -> this.transformItems(isTopOfList, models))
                .map(models -> this.mapToModels(sneakPeekList, models));
    }

    public List<BaseSneakPeekModel> getFirstElementToTeaser(List<BaseSneakPeekModel> sneakPeekList, boolean isTopOfList) {
        // An empty list at the top of the list has no first element to mark and is returned as it is.
        if (isTopOfList && !sneakPeekList.isEmpty()) {
            sneakPeekList.get(0).setPreferredDisplayType(BaseSneakPeekModel.DisplayType.TEASER);
        }
        return sneakPeekList;
    }

    /**
     * Created lazily and then cached. Whether a context exists at the first call decides the
     * controller type for the presenter's whole life.
     */
    private ImageUrlController getImageUrlController() {
        if (imageUrlController == null) {
            imageUrlController = Optional.ofNullable(getContext())
                    .map(this::newImageUrlController)
                    .orElse(new ImageUrlProviderController(imageUrlProvider));
        }
        return imageUrlController;
    }

    public void loadNext() {
        // Passes clearPrevious as false. If nextPageCursor is null, transformPage still treats the
        // page as the top of the list.
        executeGetSneakPeekList(nextPageCursor, false);
    }

    @Override
    public void resume() {
        super.resume();
        // A fetch left unfinished while paused is retried from the stored cursor. Otherwise the
        // first page is requested without clearing, also when its first fetch was released by the
        // pause.
        if (isLoadingData && nextPageCursor != null) {
            isLoadingData = false;
            loadNext();
        } else {
            isLoadingData = false;
            executeGetSneakPeekList(null, false);
        }
    }

    public void setPreferredDisplayType(@BaseSneakPeekModel.DisplayType int preferredDisplayType) {
        this.preferredDisplayType = preferredDisplayType;
    }

    @Override
    public void refresh() {
        // Clears the list even if firstList is set. While a fetch is in progress the call returns
        // without doing anything.
        executeGetSneakPeekList(null, true);
    }

    @Override
    public void sneakPeekListScrolled(int visibleItems, int totalItemCount, int firstPosition) {
        if (visibleItems > 0 && totalItemCount > firstPosition - ITEMS_REMAINING_TO_START_AUTO_LOAD && hasNextPageCursor()) {
            loadNext();
        }
    }

    private void showError(Throwable throwable) {
        if (mView != null) {
            mView.hideLoadingIndicator();
            isLoadingData = false;
            mView.onFinishRefreshing(false);
            mView.showError(throwable);
            L.e("Error for presenter", throwable);
        }
    }

    @Override
    public void openDetail(@NonNull View sharedView, List<BaseSneakPeekModel> list, SneakPeekListNavigation navigation, BaseSneakPeekModel model, @NonNull String nextPageCursor) {
        var selectedList = list.stream()
                .filter(item -> item.getArticleUrl() != null)
                .map(SelectedArticle::fromModel)
                .collect(Collectors.toCollection(ArrayList::new));
        navigation.openArticle(sharedView, SelectedArticle.fromModel(model), selectedList, model.getParentNextPageCursor(), nextPageCursor);
    }

    @Override
    public void editDetail(SneakPeekListNavigation navigation, BaseSneakPeekModel model) {
        navigation.editArticle(model.getUuid());
    }

    @Override
    public void toggleSelector(SneakPeekListNavigation navigation, BaseSneakPeekModel model) {
        navigation.toggleSelector(model.getUuid());
    }

    @Override
    public void shareDetail(SneakPeekListNavigation navigation, BaseSneakPeekModel model) {
        navigation.shareArticle(model.getTitle(), model.getShare());
    }

    @Override
    public void playAudioVideoStream(SneakPeekListNavigation navigation, SneakPeekVideoModel model) {
        navigation.playAudioVideo(model);
    }

    public class SneakPeekListSubscriber extends DefaultSubscriber<Pair<List<BaseSneakPeekModel>, Boolean>> {
        /**
         * Remembers the top-of-list flag from the last onNext, so onCompleted can report it; it
         * stays false when the page was filtered out.
         */
        private boolean clearPrevious = false;

        private SneakPeekListSubscriber() {}

        @Override
        public void onNext(Pair<List<BaseSneakPeekModel>, Boolean> result) {
            this.clearPrevious = result.second;
            if (mView != null) {
                // Renders a copy of the emitted list; the flag tells the view whether to replace
                // the list or append to it.
                mView.renderSneakPeekList(new ArrayList<>(result.first), clearPrevious);
            }
        }

        @Override
        public void onCompleted() {
            if (mView != null) {
                mView.hideError();
                mView.hideLoadingIndicator();
                // The loading flag is cleared only while a view is attached.
                isLoadingData = false;
                mView.onFinishRefreshing(clearPrevious);
            }
        }

        @Override
        public void onError(Throwable e) {
            showError(e);
        }
    }
}
