/*
 * Turns five MagicLinkHandler callbacks into Kotlin's one-argument function type. The kind set at
 * construction decides which callback runs and what type the argument is cast to.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class MagicLinkHandlerCallback implements Function1 {
    public final int kind;
    public final MagicLinkHandler handler;

    public MagicLinkHandlerCallback(MagicLinkHandler magicLinkHandler, int i) {
        this.kind = i;
        this.handler = magicLinkHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to Activity, and every other kind casts it to String. Kinds 1
        // to 3 go to the first three string handlers, and 4 or any unknown number lands on the
        // fourth. The handler's result is returned as is.
        switch (this.kind) {
            case 0:
                return MagicLinkHandler.onActivityProvided(this.handler, (Activity) obj);
            case 1:
                return MagicLinkHandler.onFirstStringResult(this.handler, (String) obj);
            case 2:
                return MagicLinkHandler.onSecondStringResult(this.handler, (String) obj);
            case 3:
                return MagicLinkHandler.onThirdStringResult(this.handler, (String) obj);
            default:
                return MagicLinkHandler.onFourthStringResult(this.handler, (String) obj);
        }
    }
}
