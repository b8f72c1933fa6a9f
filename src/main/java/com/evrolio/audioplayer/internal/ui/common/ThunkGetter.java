/*
 * Defers a call on one captured object until invoke. Kinds 0 to 2 expect a Function0 and pass it
 * to the full screen layout, full screen loading and selectable bottom sheet helpers. The default
 * expects a LazyListState for the picker.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

// Supplier capturing one object; kind selects the target.
public final class ThunkGetter implements Function0 {
    public final Object captured;
    public final int kind;

    public ThunkGetter(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 3 and any unlisted value cast the captured object to LazyListState.
        switch (this.kind) {
            case 0:
                return FullScreenLayoutKt.FullScreenLayout$lambda$7$lambda$4((Function0) this.captured);
            case 1:
                return FullScreenLoadingKt.FullScreenLoadingComposable$lambda$1((Function0) this.captured);
            case 2:
                return SelectableBottomSheetKt.SelectableBottomSheet$lambda$3$lambda$2((Function0) this.captured);
            default:
                return PickerKt$Picker$2$1.invoke$lambda$2((LazyListState) this.captured);
        }
    }
}
