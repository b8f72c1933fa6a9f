/*
 * Consumer that pairs a stored item with each consumed value and forwards both to a static helper
 * chosen by type. For types 0 and 1, the consumed value is the fragment listener. For other types,
 * the stored object is the presenter and the consumed value is the model.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

import com.annimon.stream.function.Consumer;

/**
 * Consumer bound to one item; the type tells what the item and the consumed value are.
 */
public final class TargetedActionConsumer implements Consumer {
    public final int type;
    public final Object newsItem;

    public TargetedActionConsumer(final Object newsItem, final int type) {
        this.type = type;
        this.newsItem = newsItem;
    }

    @Override
    public void accept(final Object target) {
        // Type 0 reports a subcategory click and 1 a sponsoring banner click; any other type, e.g.
        // 2, calls handleSneakPeekModel.
        switch (type) {
            case 0:
                NewsListFragment.notifySubcategoryClicked((SubcategoriesModel.SubcategoryModel) newsItem,
                        (NewsListFragment.OnNewsListFragmentListener) target);
                return;
            case 1:
                NewsListFragment.notifySponsoringBannerClicked((SponsoringBannerModel) newsItem,
                        (NewsListFragment.OnNewsListFragmentListener) target);
                return;
            default:
                PredefinedListPresenter.handleSneakPeekModel((PredefinedListPresenter) newsItem,
                        (BaseSneakPeekModel) target);
                return;
        }
    }
}
