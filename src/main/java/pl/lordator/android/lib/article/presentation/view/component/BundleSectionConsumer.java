/*
 * A stream Consumer that moves SectionView state through one shared Bundle: action 0 restores each
 * element from it and any other action saves into it. Elements that are not SectionViews throw
 * ClassCastException.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.os.Bundle;

import com.annimon.stream.function.Consumer;

public final class BundleSectionConsumer implements Consumer {

    public final Bundle bundle;

    public final int action;

    public BundleSectionConsumer(Bundle bundle, int action) {
        this.action = action;
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object t) {
        switch (action) {
        case 0:
            ArticleContainer.restoreSectionState(bundle, (SectionView) t);
            break;
        default:
            ArticleContainer.saveSectionState(bundle, (SectionView) t);
            break;
        }
    }
}
