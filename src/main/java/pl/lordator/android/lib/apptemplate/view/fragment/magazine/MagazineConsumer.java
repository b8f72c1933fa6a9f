/*
 * Dispatches a one-argument callback to one of three actions, chosen by the kind fixed at
 * construction: destroy an ad scroll listener, report a list touch, or hand a model to the
 * presenter.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdOnScrollListener;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

public final class MagazineConsumer implements x.f {
    public final int kind;

    public MagazineConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((AdOnScrollListener) obj).destroy();
                return;
            case 1:
                ((MagazineFragment.OnMagazineFragmentListener) obj).onListTouched();
                return;
            // Every kind other than 0 and 1 ends up here, so the argument must then be a
            // BaseSneakPeekModel or the cast throws ClassCastException.
            default:
                MagazinePresenter.consumeModel((BaseSneakPeekModel) obj);
                return;
        }
    }
}
