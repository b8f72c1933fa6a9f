/*
 * Hands one captured object and one argument to one of four UI helpers. Kind 0 pairs a Function0
 * with an Animatable, and kind 1 pairs a MutableFloatState with LayoutCoordinates. Kind 2 pairs a
 * Brush with a ContentDrawScope, and the default pairs an Animatable with a Density.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Callback capturing one object; kind selects the target.
public final class LayoutCallback implements Function1 {
    public final int kind;
    public final Object captured;

    public LayoutCallback(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 3 and any value outside 0 to 2 take the default branch, which casts the captured
        // object to Animatable.
        switch (this.kind) {
            case 0:
                return SwipeToDismissKt$swipeToDismiss$1$1$1$1$2.invoke$lambda$2$lambda$0((Function0) this.captured, (Animatable) obj);
            case 1:
                return FullScreenLayoutKt.FullScreenLayout$lambda$7$lambda$6$lambda$5((MutableFloatState) this.captured, (LayoutCoordinates) obj);
            case 2:
                return PickerKt.applyFadeMask$lambda$0((Brush) this.captured, (ContentDrawScope) obj);
            default:
                return SwipeToDismissKt.dismissOffset$lambda$0((Animatable) this.captured, (Density) obj);
        }
    }
}
