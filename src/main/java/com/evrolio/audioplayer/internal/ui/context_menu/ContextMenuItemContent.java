/*
 * Adapts four composable bodies to the two-argument shape used for content lambdas. The view
 * model, one extra object and an int are fixed at construction, and invoke supplies the Composer
 * and an int received from its caller. state3 selects which composable runs and so decides how
 * state2 is cast.
 */
package com.evrolio.audioplayer.internal.ui.context_menu;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import com.evrolio.audioplayer.internal.AudioMeta;
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.player.collapsed.CollapsedPlayerViewKt;
import com.evrolio.audioplayer.internal.ui.queue.QueueEditRowKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ContextMenuItemContent implements Function2 {
    public final AudioPlayerViewModel n;
    public final Object state2;
    public final int state;
    public final int state3;

    /**
     * The two constructors differ only in parameter order, so both view-model-first and
     * object-first call sites fill the same fields. The final int is always the mode.
     */
    public ContextMenuItemContent(AudioPlayerViewModel audioPlayerViewModel, Object obj, int i, int i2) {
        this.state3 = i2;
        this.n = audioPlayerViewModel;
        this.state2 = obj;
        this.state = i;
    }

    public ContextMenuItemContent(Object obj, AudioPlayerViewModel audioPlayerViewModel, int i, int i2) {
        this.state3 = i2;
        this.state2 = obj;
        this.n = audioPlayerViewModel;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.state3;
        Composer composer = (Composer) obj;
        // obj2 must be a boxed Integer. A null here throws NullPointerException on unboxing before
        // any branch runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ContextMenuBottomSheetKt.invokeContextMenuBottomSheet(this.n, (SheetState) this.state2, this.state, composer, intValue);
            case 1:
                return CollapsedPlayerViewKt.closeButtonBridge((String) this.state2, this.n, this.state, composer, intValue);
            case 2:
                return CollapsedPlayerViewKt.progressBarBridge(this.n, (AudioMeta) this.state2, this.state, composer, intValue);
            default:
                // Any mode other than 0, 1 or 2 treats state2 as a List for the queue edit row.
                return QueueEditRowKt.recomposeQueueEditRow((List) this.state2, this.n, this.state, composer, intValue);
        }
    }
}
