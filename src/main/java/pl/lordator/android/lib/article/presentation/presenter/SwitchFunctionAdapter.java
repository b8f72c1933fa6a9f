/*
 * Packs many small callbacks into one class. Each instance holds only a case id, and every
 * interface method switches on that id to call a static helper on a presenter, view or activity,
 * casting the untyped argument first. Ids are numbered across all methods, so each id is meant for
 * the one interface it is used through; in any method, an id it does not list falls to that
 * method's default branch. call and get ignore the id entirely.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ga.BaseDataSource;

import content.ContentSite;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.TableBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.block.table.TableView;
import pl.lordator.android.lib.article.presentation.view.component.gallery.GalleryActivity;
import pl.lordator.android.lib.article.presentation.view.component.header.ImageHeaderView;
import pl.lordator.android.lib.article.presentation.view.component.inflater.StaticViewsFactory;
import pl.lordator.android.lib.article.util.InsetUtilsKt;
import pl.lordator.android.lib.onetkonto.account.AccountDashboardActivity;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.PredefinedListPresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.SneakPeekRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekListView;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.ModelItemController;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.SneakPeekListFragment;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.ShowableParentButton;

import rx.functions.Action1;
import rx.functions.Func1;

import x.ItemPredicate;
import x.Mapper;
import x.Supplier;

public final class SwitchFunctionAdapter implements ModelItemController.AdapterCondition, Action1, Func1, Mapper, Supplier, ItemPredicate, OnApplyWindowInsetsListener {
    // Selects which callback body each interface method dispatches to.
    public final int caseId;

    @Override
    public final Object invoke(Object obj) {
        // Id 0 maps a ContentSite to its topic; every other id checks whether a SneakPeekListView
        // is attached.
        switch (this.caseId) {
            case 0:
                return ArticleFragmentPresenter.toTopic((ContentSite) obj);
            default:
                return PredefinedListPresenter.isViewAttached((SneakPeekListView) obj);
        }
    }

    @Override
    public final void call(Object obj) {
        PredefinedListPresenter.logDelayedIndicatorError((Throwable) obj);
    }

    /**
     * Any int is accepted; nothing checks that the id matches a case in the method later called.
     */
    public SwitchFunctionAdapter(int i) {
        this.caseId = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 3:
                // Class.cast returns null for a null block and throws ClassCastException if the
                // block is not a PaymentBlockModel.
                return (PaymentBlockModel) PaymentBlockModel.class.cast((BlockModel) obj);
            case 4:
                // Ids 4 and 5 take an Integer slot value rather than a block model.
                return RelatedPresenter.lifestyleSlotType((Integer) obj);
            case 5:
                return RelatedPresenter.normalSlotType((Integer) obj);
            case 8:
                return BlockViewRenderer.asAdvertisementModel((BlockModel) obj);
            // Any id other than 3, 4, 5 and 8 reaches here and must pass a TableBlockModel.Row.
            default:
                return TableView.getCellCount((TableBlockModel.Row) obj);
        }
    }

    @Override
    public final boolean check(BaseDataSource dataSource) {
        // Id 24 tests for an empty adapter; every other id asks whether a loading indicator is
        // needed.
        switch (this.caseId) {
            case 24:
                return SneakPeekListFragment.isAdapterEmpty(dataSource);
            default:
                return SneakPeekListFragment.needsLoadingIndicator(dataSource);
        }
    }

    @Override
    public final Object get() {
        return TableView.getDefaultCount();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Ids 12, 13 and 16 to 19 each pick their own inset handler, and any other id reaches the
        // navigation bar handler. Whatever that handler returns becomes this listener's result.
        switch (this.caseId) {
            case 12:
                return GalleryActivity.applyBottomInsets(view, windowInsetsCompat);
            case 13:
                return GalleryActivity.applyTopInsets(view, windowInsetsCompat);
            case 16:
                return InsetUtilsKt.onBottomInsetMarginApplied(view, windowInsetsCompat);
            case 17:
                return InsetUtilsKt.onTopInsetPaddingApplied(view, windowInsetsCompat);
            case 18:
                return InsetUtilsKt.onTopInsetMarginUpdated(view, windowInsetsCompat);
            case 19:
                return AccountDashboardActivity.applyBottomPadding(view, windowInsetsCompat);
            default:
                return SneakPeekListFragment.applyNavigationBarInsets(view, windowInsetsCompat);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Eleven ids are listed here; any unlisted one, for example 29, reaches isShowableButton.
        switch (this.caseId) {
            case 1:
                return ArticleFragmentPresenter.isPaymentBlockModel((BlockModel) obj);
            case 2:
                return ArticleFragmentPresenter.isPaymentBlock((BlockModel) obj);
            case 6:
                // Class.isInstance gives false for null, so a null block fails the test instead of
                // throwing.
                return ImageBlockModel.class.isInstance((BlockModel) obj);
            case 7:
                return BlockViewRenderer.isAdvertisementModel((BlockModel) obj);
            case 9:
                return TableView.hasCells((TableBlockModel.Row) obj);
            case 14:
                return ImageHeaderView.isNotEmpty((String) obj);
            case 15:
                return StaticViewsFactory.isNonNullView((View) obj);
            case 22:
                return PredefinedListPresenter.isNotTrue((Boolean) obj);
            case 23:
                return SneakPeekRenderer.isNonEmptyAuthor((String) obj);
            case 27:
                return SneakPeekListFragment.isHorizontalModel((BaseSneakPeekModel) obj);
            case 28:
                return ShowableParentButton.isShowableParent((View) obj);
            default:
                return ShowableParentButton.isShowableButton((View) obj);
        }
    }
}
