/*
 * Binds a MagazineFragment to several callback interfaces, each of which forwards to a static
 * MagazineFragment helper with the fragment as first argument. The one-argument call opens a
 * sponsoring banner or a subcategory depending on kind, the two-argument call dispatches a
 * deep-link action with a string, and canAutoPlay asks the fragment whether video may start.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import pl.lordator.android.lib.apptemplate.internal.audio.VideoPlayerItemController;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.view.fragment.news.SponsoringBannerModel;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;

import rx.functions.Action1;
import rx.functions.Action2;

public final class MagazineFragmentAction implements VideoPlayerItemController.AutoPlay, Action1, Action2 {
    public final MagazineFragment fragment;
    public final int kind;

    public MagazineFragmentAction(MagazineFragment magazineFragment, int i) {
        this.kind = i;
        this.fragment = magazineFragment;
    }

    @Override
    public void call(Object obj) {
        switch (this.kind) {
            case 1:
                MagazineFragment.openBannerWebsiteFor(this.fragment, (SponsoringBannerModel) obj);
                return;
            // Kind 0 and every value other than 1 come here, so the argument must be a
            // SubcategoryModel.
            default:
                MagazineFragment.openSubcategoryFor(this.fragment, (SubcategoriesModel.SubcategoryModel) obj);
                return;
        }
    }

    @Override
    public boolean canAutoPlay() {
        return MagazineFragment.canAutoPlayVideo(this.fragment);
    }

    /**
     * Ignores kind, so every instance handles the two-argument form the same way.
     */
    @Override
    public void call(Object obj, Object obj2) {
        MagazineFragment.dispatchCustomElementAction(this.fragment, (DeepLinkNavigator.Action) obj, (String) obj2);
    }
}
