/*
 * A Consumer that calls one lifecycle method on each element, chosen by the action code: 0 pause,
 * 1 destroy, 2 resume on a SectionView. Any other code treats the element as an
 * Injector.InjectorInitListener and calls onComponentInitialized.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import java.util.function.Consumer;

import pl.lordator.android.lib.apptemplate.ioc.Injector;

public final class SectionLifecycleConsumer implements Consumer {

    public final int action;

    public SectionLifecycleConsumer(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        switch (action) {
        case 0:
            ((SectionView) t).pause();
            break;
        case 1:
            ((SectionView) t).destroy();
            break;
        case 2:
            ((SectionView) t).resume();
            break;
        default:
            ((Injector.InjectorInitListener) t).onComponentInitialized();
            break;
        }
    }
}
