/*
 * Binds one NewsListFragment to three callback shapes: auto-play checks, single-item clicks, and
 * deep-link actions with an id. Each is forwarded to a static NewsListFragment helper along with
 * the bound fragment. The type, fixed at construction, matters only for the one-argument call.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import pl.lordator.android.lib.apptemplate.internal.audio.VideoPlayerItemController;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * Callbacks of NewsListFragment; type 1 opens a sponsoring banner, any other type a subcategory.
 */
public final class NewsListActionHandler implements VideoPlayerItemController.AutoPlay, Action1<Object>, Action2<DeepLinkNavigator.Action, String> {
    public final int type;
    public final NewsListFragment fragment;

    public NewsListActionHandler(final NewsListFragment newsListFragment, final int type) {
        this.type = type;
        this.fragment = newsListFragment;
    }

    @Override
    public boolean canAutoPlay() {
        return NewsListFragment.canAutoPlayVideo(fragment);
    }

    @Override
    public void call(final Object subcategoryOrBanner) {
        // The argument is cast to match the type, so a handler built with type 1 must only receive
        // SponsoringBannerModel values; any other value then throws ClassCastException.
        if (type == 1) {
            NewsListFragment.openBannerWebsiteOf(fragment, (SponsoringBannerModel) subcategoryOrBanner);
        } else {
            NewsListFragment.openSubcategoryOf(fragment, (SubcategoriesModel.SubcategoryModel) subcategoryOrBanner);
        }
    }

    @Override
    public void call(final DeepLinkNavigator.Action action, final String idForAdLabelOrPostBack) {
        NewsListFragment.dispatchCustomElementAction(fragment, action, idForAdLabelOrPostBack);
    }
}
