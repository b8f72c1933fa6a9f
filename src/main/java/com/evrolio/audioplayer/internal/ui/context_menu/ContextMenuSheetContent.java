/*
 * Wraps two three-argument content blocks in one Function3, selecting by a mode that each
 * constructor fixes rather than one taken from the caller. Mode 0 renders the animated context
 * menu and receives an AnimatedVisibilityScope as its first argument. Mode 1 renders the playback
 * speed options and receives a LazyListState. The captured values sit in shared fields whose
 * meaning depends on the mode, so each branch casts them back to the types its constructor stored.
 */
package com.evrolio.audioplayer.internal.ui.context_menu;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.common.PickerState;
import com.evrolio.audioplayer.internal.ui.playback_speed.PlaybackSpeedBottomSheetKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ContextMenuSheetContent implements Function3 {
    /**
     * Set to 0 by the sheet-state constructor and to 1 by the coroutine-scope constructor. No
     * other value is ever assigned, so the default branch always means mode 1.
     */
    public final int n;
    public final Object state;
    public final Object state2;
    public final AudioPlayerViewModel state3;
    public final Object state4;

    public ContextMenuSheetContent(SheetState sheetState, MutableState mutableState, AudioPlayerViewModel audioPlayerViewModel, State state) {
        this.n = 0;
        this.state = sheetState;
        this.state2 = mutableState;
        this.state3 = audioPlayerViewModel;
        this.state4 = state;
    }

    /**
     * In this mode state holds the coroutine scope, state2 the picker and state4 the list of speed
     * options. The default branch reads them back in exactly those roles.
     */
    public ContextMenuSheetContent(CoroutineScope coroutineScope, PickerState pickerState, ArrayList arrayList, AudioPlayerViewModel audioPlayerViewModel) {
        this.n = 1;
        this.state = coroutineScope;
        this.state2 = pickerState;
        this.state4 = arrayList;
        this.state3 = audioPlayerViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.n) {
            case 0:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument arrives boxed and is unboxed before forwarding. A null or
                // non-Integer value fails here before any content is drawn.
                int intValue = ((Integer) obj3).intValue();
                AudioPlayerViewModel audioPlayerViewModel = this.state3;
                return ContextMenuBottomSheetKt.animatedContextMenu((SheetState) this.state, (MutableState) this.state2, audioPlayerViewModel, (State) this.state4, AnimatedVisibility, composer, intValue);
            default:
                LazyListState LazyColumn = (LazyListState) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                PickerState pickerState = (PickerState) this.state2;
                ArrayList arrayList = (ArrayList) this.state4;
                return PlaybackSpeedBottomSheetKt.showPlaybackSpeedOptions((CoroutineScope) this.state, pickerState, arrayList, this.state3, LazyColumn, composer2, intValue2);
        }
    }
}
