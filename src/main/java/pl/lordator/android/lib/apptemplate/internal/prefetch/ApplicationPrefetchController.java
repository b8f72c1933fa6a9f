/*
 * Loads the app config once and, when a config with horizontal menu items arrives, prefetches the
 * content of the first visible menu entry and then signals configLoaded. Every subscription goes
 * into one list, which release unsubscribes and empties. After release, prefetch can run again,
 * and a fresh subject replaces configLoaded. An observable taken from configLoaded before release
 * stays tied to the old subject, so callers have to ask for it again afterwards.
 */
package pl.lordator.android.lib.apptemplate.internal.prefetch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import app.category.CategoryDefinition;
import app.config.AppConfig;
import app.config.HorizontalMenu;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.model.CategoryUtilKt;
import pl.lordator.android.lib.toolkit.domain.Unit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
@Singleton
public class ApplicationPrefetchController {
    @NonNull
    private final FetchController fetchController;
    @NonNull
    private AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after the config
     * has loaded still gets the signal.
     */
    @NonNull
    private BehaviorSubject<Unit> configLoaded = BehaviorSubject.create();
    @NonNull
    private final List<Subscription> subscriptions = new ArrayList<>();
    private boolean isPrefetching;

    @Inject
    public ApplicationPrefetchController(@NonNull FetchController fetchController, @NonNull AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        this.fetchController = fetchController;
        this.appConfiguration = appConfiguration;
    }

    public Observable<Unit> configLoaded() {
        // first() completes after one item, so each subscriber gets a single Unit for each load.
        return configLoaded.first();
    }

    public void prefetch() {
        // Stops a second config fetch from starting while one is active, until release clears the
        // flag.
        if (isPrefetching) {
            return;
        }

        isPrefetching = true;
        // Configs whose horizontal menu has a null item list are dropped, so configLoaded never
        // fires for them.
        subscriptions.add(fetchController.fetchConfig()
                .filter(appConfig -> appConfig != null && appConfig.getHorizontalMenu().getItems() != null)
                .doOnNext(appConfig -> {
                    // The first-list fetch runs as its own subscription. Its errors are logged and
                    // then swallowed by the empty error handler, so they neither end the config
                    // stream nor hold back the configLoaded signal.
                    Observable<?> firstListObservable = createFirsListSubscription(appConfig);
                    if (firstListObservable != null) {
                        subscriptions.add(firstListObservable.doOnError(e -> {
                            RingLogger.error("Error during prefetching first list " + e.getLocalizedMessage());
                        }).subscribe(item -> { }, error -> { }));
                    }

                    configLoaded.onNext(Unit.UNIT);
                })
                .subscribe());
    }

    /**
     * Ends the config subscription and every first-list subscription. Observers still waiting on
     * the old subject get nothing more, because a new subject takes its place.
     */
    public void release() {
        isPrefetching = false;
        Stream.of(subscriptions)
                .forEach(this::unsubscribe);
        subscriptions.clear();
        configLoaded = BehaviorSubject.create();
    }

    /**
     * Only MAGAZINE and CATEGORY entries are prefetched, both by the entry's widget codename with
     * the same null and true arguments. Any other content type, or a missing entry, returns null
     * and nothing is prefetched.
     */
    private Observable<?> createFirsListSubscription(AppConfig appConfig) {

        CategoryDefinition firstCategoryDefinition = getFirstCategoryDefinition(appConfig);
        if (firstCategoryDefinition == null || firstCategoryDefinition.getContentType() == null) {
            return null;
        }
        switch (firstCategoryDefinition.getContentType()) {
            case MAGAZINE:
                return fetchController.fetchMagazine(firstCategoryDefinition.getContentWidgetCodename(), null, true);
            case CATEGORY:
                return fetchController.fetchList(firstCategoryDefinition.getContentWidgetCodename(), null, true);
        }
        return null;
    }

    private CategoryDefinition getFirstCategoryDefinition(AppConfig appConfig) {
        HorizontalMenu horizontalMenu = appConfig.getHorizontalMenu();
        if (horizontalMenu.getItems() == null || horizontalMenu.getItems().isEmpty()) {
            return null;
        }
        // Only visible items get the default ad area.
        List<CategoryDefinition> visibleItems = Stream.of(horizontalMenu.getItems())
                .filter(CategoryDefinition::isVisible)
                .map(this::setDefaultArea)
                .collect(Collectors.toList());

        // The first visible item, already carrying its ads area, or null when no item is visible.
        return !visibleItems.isEmpty() ? visibleItems.get(0) : null;
    }

    /**
     * An item that already has an ads area is returned unchanged. Otherwise updateAdArea's result
     * with the configured default area is returned.
     */
    private CategoryDefinition setDefaultArea(CategoryDefinition categoryDefinition) {
        if (categoryDefinition.getAdsArea() == null) {
            return CategoryUtilKt.updateAdArea(categoryDefinition, appConfiguration.getDefaultArea());
        }
        return categoryDefinition;
    }

    /**
     * Skips null and already-unsubscribed entries, so calling release again does no harm.
     */
    private void unsubscribe(@Nullable Subscription disposable) {
        if (disposable != null && !disposable.isUnsubscribed()) {
            disposable.unsubscribe();
        }
    }
}
