/*
 * Adapts two composable calls to the three-argument shape of a scope or modifier, a Composer and
 * changed bits. The captured object and content are cast per kind. Kind 0 uses a MutableState and
 * a Function2 for the animated visibility content of the full screen layout. Any other kind uses a
 * Function1 and a Function0 for the swipe-to-dismiss modifier.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import functions.CapturedFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Three-argument composable lambda; kind selects the target.
public final class VisibilityComposable implements Function3 {
    public final Object captured;
    /**
     * Declared as CapturedFunction but cast to Function2 or Function0 in invoke, so the stored
     * object must also implement the type its kind needs.
     */
    public final CapturedFunction content;
    public final int kind;

    public VisibilityComposable(Object obj, CapturedFunction function, int i) {
        this.kind = i;
        this.captured = obj;
        this.content = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return FullScreenLayoutKt.FullScreenLayout$lambda$7$lambda$9$lambda$8((MutableState) this.captured, (Function2) this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SwipeToDismissKt.swipeToDismissModifier$lambda$1((Function1) this.captured, (Function0) this.content, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
