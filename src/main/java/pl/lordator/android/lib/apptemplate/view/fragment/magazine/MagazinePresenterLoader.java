/*
 * Binds a presenter, a boolean and a NewsSection into an RxJava Func1, so that a stream can map
 * its items one at a time through MagazinePresenter static helpers.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import app.config.NewsSection;
import app.section.Section;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

import rx.functions.Func1;

/**
 * Flag and section are fixed at construction and passed on every call. Kind 0 maps one model; any
 * other value maps a Section.Single.
 */
public final class MagazinePresenterLoader implements Func1 {
    public final MagazinePresenter presenter;
    public final boolean flag;
    public final NewsSection section;
    /**
     * Read on every call but fixed at construction, so one instance never switches between the two
     * mappers.
     */
    public final int kind;

    public MagazinePresenterLoader(MagazinePresenter magazinePresenter, boolean flag, NewsSection newsSection, int i) {
        this.kind = i;
        this.presenter = magazinePresenter;
        this.flag = flag;
        this.section = newsSection;
    }

    @Override
    public final Object call_2(Object obj) {
        switch (this.kind) {
            case 0:
                return MagazinePresenter.mapModelForSection(this.presenter, this.flag, this.section, (BaseSneakPeekModel) obj);
            default:
                return MagazinePresenter.mapSingleForSection(this.presenter, this.flag, this.section, (Section.Single) obj);
        }
    }
}
