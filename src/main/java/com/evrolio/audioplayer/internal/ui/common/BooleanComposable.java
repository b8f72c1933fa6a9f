/*
 * Kind 0 calls the error composable and any other kind calls the loading one. Each gets the
 * captured flag and changed bits plus the Composer and the unboxed Integer.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Recomposition lambda for the full screen loading and error views.
public final class BooleanComposable implements Function2 {
    public final boolean flag;
    public final int changed;
    public final int kind;

    public BooleanComposable(boolean z, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Both arguments are cast and unboxed before the switch, so a null Integer fails whichever
        // kind is set.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return LoadingComposablesKt.FullScreenErrorComposable$lambda$0(this.flag, this.changed, composer, intValue);
            default:
                return LoadingComposablesKt.FullScreenLoadingComposable$lambda$0(this.flag, this.changed, composer, intValue);
        }
    }
}
