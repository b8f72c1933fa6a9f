/*
 * Packs one of two callbacks into a single Kotlin Function1. The constructor chosen fixes variant.
 * invoke() casts owner, flag, payload and its argument back to the types that constructor took,
 * then calls the matching static handler. Variant 0 expects an Integer argument, and variant 1
 * expects a List.
 */
package pl.lordator.android.appcoral.configuration;

import java.util.List;

import kotlin.jvm.functions.Function1;

import pl.lordator.android.lib.apptemplate.search.ArticleListPresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;

public final class ArticleListFunction implements Function1 {
    // 0 forwards to PoliticoAccount, 1 to ArticleListPresenter
    public final int variant;
    public final Object owner;
    public final boolean flag;
    public final Object payload;

    public ArticleListFunction(PoliticoAccount politicoAccount, boolean z, Runnable runnable) {
        this.variant = 0;
        this.owner = politicoAccount;
        this.flag = z;
        this.payload = runnable;
    }

    public ArticleListFunction(ArticleListPresenter articleListPresenter, boolean z, SneakPeekList sneakPeekList) {
        this.variant = 1;
        this.flag = z;
        this.owner = articleListPresenter;
        this.payload = sneakPeekList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any variant other than 0 takes the default branch; since only the two constructors set
        // variant, that branch means variant 1. An argument of the wrong type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return PoliticoAccount.onMagicLinkLoginError((PoliticoAccount) this.owner, this.flag, (Runnable) this.payload, ((Integer) obj).intValue());
            default:
                // onArticlesLoaded takes the flag before the presenter, while the variant 0
                // handler takes the owner first.
                return ArticleListPresenter.onArticlesLoaded(this.flag, (ArticleListPresenter) this.owner, (SneakPeekList) this.payload, (List) obj);
        }
    }
}
