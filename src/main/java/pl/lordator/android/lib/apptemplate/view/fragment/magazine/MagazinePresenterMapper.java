/*
 * Binds a MagazinePresenter into functions used along a loading pipeline. apply_2 maps a Context,
 * call hands a finished list to the presenter for display, and call_2 applies one of many list or
 * item mapping steps chosen by kind. Only call_2 reads kind, so the same instance can also serve
 * as the display action.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import android.content.Context;

import app.section.Feed;
import app.section.Module;
import app.section.SectionItem;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public final class MagazinePresenterMapper implements Func1, x.g, Action1 {
    public final MagazinePresenter presenter;
    public final int kind;

    public MagazinePresenterMapper(MagazinePresenter magazinePresenter, int i) {
        this.kind = i;
        this.presenter = magazinePresenter;
    }

    @Override
    public Object apply_2(Object obj) {
        return MagazinePresenter.mapContext(this.presenter, (Context) obj);
    }

    @Override
    public void call(Object obj) {
        // Ignores kind; whatever list arrives here goes to displayModels.
        MagazinePresenter.displayModels(this.presenter, (List) obj);
    }

    @Override
    public Object call_2(Object obj) {
        switch (this.kind) {
            case 0:
                return MagazinePresenter.mapFeed(this.presenter, (Feed) obj);
            case 2:
                return MagazinePresenter.mapSectionItem(this.presenter, (SectionItem) obj);
            case 3:
                return MagazinePresenter.convertSectionItem(this.presenter, (SectionItem) obj);
            case 4:
                return MagazinePresenter.processModels(this.presenter, (List) obj);
            case 5:
                return MagazinePresenter.mapModule(this.presenter, (Module) obj);
            case 7:
                return MagazinePresenter.prepareModels(this.presenter, (List) obj);
            case 8:
                return MagazinePresenter.transformModels(this.presenter, (List) obj);
            case 9:
                return MagazinePresenter.adjustModels(this.presenter, (List) obj);
            case 10:
                return MagazinePresenter.completeModels(this.presenter, (List) obj);
            // Kinds with no case of their own, such as 1 and 6, and any value above 10 all end
            // here, so the input must be a List.
            default:
                return MagazinePresenter.collectModels(this.presenter, (List) obj);
        }
    }
}
