/*
 * Builds a Function0 that acts on a bottom sheet. Mode 0 dismisses the playback speed sheet, and
 * any other mode runs the sleep-at-episode-end action from the sleep timer sheet. Both targets
 * take the same four captured values in the same order: coroutine scope, sheet state, mutable
 * state, view model.
 */
package com.evrolio.audioplayer.internal.ui.playback_speed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerBottomSheetKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PlaybackSpeedSheetAction implements Function0 {
    public final int n;
    public final AudioPlayerViewModel viewModel;
    public final CoroutineScope state;
    public final MutableState state2;
    public final SheetState state3;

    /**
     * Parameters arrive as scope, sheet state, mutable state, view model, then mode. The field
     * names do not follow that order, so state3 holds the sheet state and state2 the mutable
     * state.
     */
    public PlaybackSpeedSheetAction(CoroutineScope coroutineScope, SheetState sheetState, MutableState mutableState, AudioPlayerViewModel audioPlayerViewModel, int i) {
        this.n = i;
        this.state = coroutineScope;
        this.state3 = sheetState;
        this.state2 = mutableState;
        this.viewModel = audioPlayerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.n) {
            case 0:
                return PlaybackSpeedBottomSheetKt.dismissBottomSheet(this.state, this.state3, this.state2, this.viewModel);
            default:
                return SleepTimerBottomSheetKt.sleepAtEpisodeEndAction(this.state, this.state3, this.state2, this.viewModel);
        }
    }
}
