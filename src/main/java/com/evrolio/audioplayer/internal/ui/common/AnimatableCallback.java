/*
 * Pairs two captured objects with one argument for one of three targets. Kinds 0 and 1 expect a
 * Function1 and an Animatable and receive an Animatable. The default expects two
 * MutableFloatStates and receives a Float.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;

// Callback capturing two objects; kind selects the target.
public final class AnimatableCallback implements Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public AnimatableCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SwipeToDismissKt$swipeToDismiss$1$1$1$1$2.invoke$lambda$2$lambda$1((Function1) this.first, (Animatable) this.second, (Animatable) obj);
            case 1:
                return SwipeToDismissKt$swipeToDismiss$1$1$1$1$2.invoke$lambda$3((Function1) this.first, (Animatable) this.second, (Animatable) obj);
            default:
                // The Float is unboxed before the call, so a null argument throws a
                // NullPointerException here rather than in the layout code.
                return FullScreenLayoutKt.FullScreenLayout$lambda$7$lambda$3((MutableFloatState) this.first, (MutableFloatState) this.second, ((Float) obj).floatValue());
        }
    }
}
