/*
 * Wraps two composable calls in the Function2 shape, each taking a flag and three objects. Each
 * constructor fixes its own kind, so the meaning of first, second and third depends on which
 * constructor was used.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuBottomSheetKt;
import com.evrolio.audioplayer.internal.ui.context_menu.ContextMenuItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda capturing three objects and a flag; kind selects the target.
public final class SheetComposable implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int changed;
    public final int kind;

    /**
     * Kind 1 takes a context menu item, a sheet state and a view model, with the flag passed after
     * all three.
     */
    public SheetComposable(ContextMenuItem contextMenuItem, SheetState sheetState, AudioPlayerViewModel audioPlayerViewModel, boolean z, int i) {
        this.kind = 1;
        this.first = contextMenuItem;
        this.second = sheetState;
        this.third = audioPlayerViewModel;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Kind 0 takes a Function2, a MutableState and a Function0 for the full screen layout, with
     * the flag passed before them.
     */
    public SheetComposable(boolean z, Function2 function2, MutableState mutableState, Function0 function0, int i) {
        this.kind = 0;
        this.flag = z;
        this.first = function2;
        this.second = mutableState;
        this.third = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flag changes position between the targets: first for kind 0 and fourth for kind 1.
        // changed comes before the Composer in both.
        switch (this.kind) {
            case 0:
                return FullScreenLayoutKt.FullScreenLayout$lambda$7$lambda$7$lambda$5(this.flag, (Function2) this.first, (MutableState) this.second, (Function0) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ContextMenuBottomSheetKt.ContextMenuBottomSheet$lambda$5$lambda$4$lambda$3((ContextMenuItem) this.first, (SheetState) this.second, (AudioPlayerViewModel) this.third, this.flag, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
