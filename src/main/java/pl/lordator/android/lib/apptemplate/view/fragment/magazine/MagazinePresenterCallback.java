/*
 * Carries a target and an extra argument, both captured at construction, into three callback
 * forms. call passes a loaded list and a subscription to the presenter, apply_2 compares two lists
 * at a given index, and call_2 maps each item using either a category or a shared AtomicInteger
 * counter, chosen by kind.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.section.Module;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public final class MagazinePresenterCallback implements x.g, Func1, Action1 {
    public final Object target;
    public final Object argument;
    public final int kind;

    public MagazinePresenterCallback(Object target, Object argument, int i) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void call(Object obj) {
        MagazinePresenter.handleLoadedModels((MagazinePresenter) this.target, (Subscription) this.argument, (List) obj);
    }

    @Override
    public Object apply_2(Object obj) {
        // Here target and argument are the two lists being compared, and the input is the index
        // into both of them.
        return MagazineComparator.areModelsTheSameAt((List) this.target, (List) this.argument, (Integer) obj);
    }

    @Override
    public Object call_2(Object obj) {
        switch (this.kind) {
            case 1:
                return MagazinePresenter.applyCategory((MagazinePresenter) this.target, (Module.Category) this.argument, (BaseSneakPeekModel) obj);
            default:
                return MagazinePresenter.mapModuleAtIndex((MagazinePresenter) this.target, (AtomicInteger) this.argument, (Module) obj);
        }
    }
}
