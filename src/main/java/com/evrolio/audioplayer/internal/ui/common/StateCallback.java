/*
 * Passes a captured MutableState and one argument to one of two helpers. Kind 0 receives a
 * DisposableEffectScope for the full screen layout, and any other kind receives an IntSize for
 * recordItemHeight in the picker.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

// Callback capturing a state; kind selects the target.
public final class StateCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateCallback(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind but 0 expects an IntSize argument.
        switch (this.kind) {
            case 0:
                return FullScreenLayoutKt.FullScreenLayout$lambda$7$lambda$6(this.state, (DisposableEffectScope) obj);
            default:
                return PickerKt.recordItemHeight$lambda$2(this.state, (IntSize) obj);
        }
    }
}
