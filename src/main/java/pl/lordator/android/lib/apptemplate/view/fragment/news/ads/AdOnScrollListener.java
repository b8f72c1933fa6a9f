/*
 * Watches vertical scrolling of a RecyclerView and, once enough distance has built up, collects
 * the rectangle and native ad items within four positions of the visible range and hands them to
 * their providers for caching. A LifecycleAdProviderList wrapping both providers runs pending ad
 * requests when scrolling stops. When the list becomes visible again, this list and the rectangle
 * provider reload and render the ads. Caching starts only after a drag has been seen, and destroy
 * detaches the RecyclerView so later notifications do nothing.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.ads;

import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import com.annimon.stream.Optional;

import pl.lordator.android.lib.apptemplate.internal.ads.AdProvider;
import pl.lordator.android.lib.apptemplate.internal.ads.NativeAdProvider;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NativeAdModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.adapter.PlayerRvRendererAdapter;
import pl.lordator.android.lib.toolkit.basic.L;

/**
 * Scroll listener that caches the ads of the items near the visible ones.
 *
 * @see AdModel
 */
public class AdOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The number of items before the first and after the last visible item
     * to look for ads in.
     */
    private static final int ITEMS_TO_CACHE_AFTER_LAST_VISIBLE_ITEM = 4;
    /**
     * Built from both providers in the constructor, and the native one may be null.
     */
    private final LifecycleAdProviderList lifecycleAdProviderList;
    @Getter
    private AdProvider rectangleAdProvider;
    @Getter
    @Nullable
    private NativeAdProvider nativeAdProvider;
    private RecyclerView recyclerView;

    /**
     * Accumulated scroll needed before the providers are notified again: eight times the scaled
     * touch slop, so a slop of 10 px gives a threshold of 80 px.
     */
    private int minScrollDistance;

    /**
     * Distance scrolled since the ad provider was last notified. Starts at
     * Integer.MAX_VALUE / 2 so that the first scroll notifies the ad provider.
     */
    private int totalDistanceScrolled = Integer.MAX_VALUE / 2;
    /**
     * Set on the first drag and cleared by no method here, so once true every later threshold
     * crossing triggers caching.
     */
    boolean scrollStateDragging = false;

    /**
     * Instantiates a new Ad scroll listener.
     *
     * @param rectangleAdProvider ad provider
     */
    public AdOnScrollListener(@NonNull AdProvider rectangleAdProvider, RecyclerView recyclerView) {
        this(rectangleAdProvider, null, recyclerView);
    }

    public AdOnScrollListener(@NonNull AdProvider rectangleAdProvider,
                              @Nullable NativeAdProvider nativeAdProvider,
                              RecyclerView recyclerView) {
        this.rectangleAdProvider = rectangleAdProvider;
        this.nativeAdProvider = nativeAdProvider;
        this.recyclerView = recyclerView;

        lifecycleAdProviderList = new LifecycleAdProviderList(this.rectangleAdProvider, this.nativeAdProvider);
        // Reads the touch slop from the RecyclerView's context, so recyclerView must be non-null
        // here.
        minScrollDistance = getMinScrollDistance(recyclerView);
    }

    private static void cacheAdsInProvider(List<NativeAdModel> adModelList, NativeAdProvider adProvider) {
        adProvider.cacheAds(adModelList);
    }

    /**
     * Only hash codes are compared, so any title with the same hash counts as a match, and a null
     * title never matches.
     */
    private boolean isTitleEqual(String title, int hashCode) {
        return title != null && title.hashCode() == hashCode;
    }

    private int getMinScrollDistance(RecyclerView recyclerView) {
        int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        return touchSlop * 8;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                scrollStateDragging = true;
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                // Scrolling has stopped, so requests deferred during the scroll are run now.
                lifecycleAdProviderList.executePendingAdRequests();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is signed, so scrolling down and then back up cancels out and may never reach the
        // threshold.
        totalDistanceScrolled += dy;

        if (Math.abs(totalDistanceScrolled) >= this.minScrollDistance) {
            // Reset before notifying so the next batch needs a full threshold of new scrolling.
            totalDistanceScrolled = 0;
            notifyAdProvider();
        }
    }

    /**
     * Notifies the ad providers to cache the ads of the {@link AdModel}s
     * and {@link NativeAdModel}s near the visible items.
     */
    private void notifyAdProvider() {
        if (recyclerView != null
            && scrollStateDragging
            && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            try {
                int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // With firstVisible 10 and lastVisible 13 the window is positions 6 to 17; near
                // the top the lower bound goes negative, which is harmless because the loop starts
                // at 0.
                int firstVisibleToInspect = firstVisible - ITEMS_TO_CACHE_AFTER_LAST_VISIBLE_ITEM;
                int lastVisibleToInspect = lastVisible + ITEMS_TO_CACHE_AFTER_LAST_VISIBLE_ITEM;

                PlayerRvRendererAdapter adapter = (PlayerRvRendererAdapter) recyclerView.getAdapter();

                ArrayList<AdModel> rectangleAdList = new ArrayList<>();
                ArrayList<NativeAdModel> nativeAdList = new ArrayList<>();
                // Every adapter position is visited, but only those inside the window are read,
                // and each of those items is sorted by its title's hash into the rectangle or
                // native list.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (i >= firstVisibleToInspect && lastVisibleToInspect >= i) {
                        BaseSneakPeekModel item = (BaseSneakPeekModel) adapter.getItem(i);
                        String itemTitle = item.getTitle();
                        if (isTitleEqual(itemTitle, AdModel.ADVERTISEMENT_TITLE_HASH_CODE)) {
                            rectangleAdList.add((AdModel) item);
                        } else if (isTitleEqual(itemTitle, NativeAdModel.NATIVE_ADVERTISEMENT_TITLE_HASH_CODE)) {
                            nativeAdList.add((NativeAdModel) item);
                        }
                    }
                }

                // The rectangle provider always gets a list, possibly empty; the native provider
                // is called only when one was supplied.
                rectangleAdProvider.cacheAds(rectangleAdList);
                Optional.ofNullable(nativeAdProvider).ifPresent(nativeAdProvider -> cacheAdsInProvider(nativeAdList, nativeAdProvider));

            } catch (Exception ex) {
                // A failure before the caching calls, such as an unexpected adapter or item type,
                // is logged and skips this batch.
                L.e("failed to add new ads to lists provider", ex);
            }
        }
    }

    /**
     * Reloads and renders the ads when becoming visible and releases
     * the ad views otherwise.
     *
     * @param isVisible the new visibility.
     */
    public void handleVisibilityChange(boolean isVisible) {
        if (isVisible) {
            notifyAdProvider();
            // Caching runs first, then ads are marked for reload, rendered and their pending
            // requests executed, in that order.
            rectangleAdProvider.markAdsForReload();
            lifecycleAdProviderList.render();
            lifecycleAdProviderList.executePendingAdRequests();
        } else {
            // Only the rectangle provider releases its views here.
            rectangleAdProvider.releaseAdViews();
        }
    }

    /**
     * Destroys the object and all its data.
     */
    public void destroy() {
        lifecycleAdProviderList.destroy();
        // A null reference makes later notifyAdProvider calls skip their work.
        recyclerView = null;
    }
}
