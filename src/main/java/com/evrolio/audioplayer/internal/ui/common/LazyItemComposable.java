/*
 * Supplies item content for a lazy list in the four-argument shape of item scope, index, Composer
 * and changed bits. The captured list and two objects are forwarded, with the index unboxed to an
 * int. Kind 0 renders picker items with a TextStyle and a MutableState. Any other kind renders
 * context menu items with a SheetState and a view model.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function4;

// Lazy list item content; kind selects the target.
public final class LazyItemComposable implements Function4 {
    public final Object first;
    public final Object second;
    public final List items;
    public final int kind;

    public LazyItemComposable(List list, Object obj, Object obj2, int i) {
        this.kind = i;
        this.items = list;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // Index and changed are unboxed here, so a null Integer throws before the picker
                // code runs.
                return PickerKt.Picker$lambda$2$lambda$1(this.items, (TextStyle) this.first, (MutableState) this.second, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return ContextMenuBottomSheetKt.ContextMenuBottomSheet$lambda$2$lambda$1(this.items, (SheetState) this.first, (AudioPlayerViewModel) this.second, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
