/*
 * Holds only a kind, and lets one type stand in for many small stream functions: call runs a side
 * effect, test filters, and call_2 and apply_2 transform values. All four methods switch on the
 * same kind, so a given kind means different things in each method. Kind 4, for example, shows the
 * loading indicator in call, but as an unmatched value it runs checkModel in test, Objects.nonNull
 * in call_2 and getItems in apply_2.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import android.view.ViewGroup;

import app.section.Section;
import app.section.SectionItem;

import java.util.List;
import java.util.Objects;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.mapper.SneakPeekListModelFactory;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekListView;

import rx.functions.Action1;
import rx.functions.Func1;

public final class SneakPeekMapper implements x.k_2, x.g, Func1, Action1 {
    public final int kind;

    public SneakPeekMapper(int i) {
        this.kind = i;
    }

    @Override
    public void call(Object obj) {
        switch (this.kind) {
            case 4:
                ((SneakPeekListView) obj).showLoadingIndicator();
                return;
            default:
                // Every kind except 4 treats the argument as a Throwable.
                MagazinePresenter.handleError((Throwable) obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return MagazineComparator.negate((Boolean) obj);
            case 8:
                return MagazinePresenter.checkModels((List) obj);
            default:
                return MagazinePresenter.checkModel((BaseSneakPeekModel) obj);
        }
    }

    @Override
    public Object call_2(Object obj) {
        switch (this.kind) {
            case 3:
                return SneakPeekListModelFactory.sectionItemToSneakPeekModel((SectionItem) obj);
            case 6:
                return MagazinePresenter.wrapModels((List) obj);
            default:
                // Returns a Boolean rather than a mapped model, true when the model is not null,
                // for every kind other than 3 and 6.
                return Objects.nonNull((BaseSneakPeekModel) obj);
        }
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 1:
                return HeaderRenderer.toMarginLayoutParams((ViewGroup.LayoutParams) obj);
            case 2:
                return SelectedArticle.fromModel((BaseSneakPeekModel) obj);
            default:
                return ((Section.Single) obj).getItems();
        }
    }
}
