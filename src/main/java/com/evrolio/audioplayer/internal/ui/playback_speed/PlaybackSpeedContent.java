/*
 * Routes a Composer call either to the playback speed bottom sheet or to the sleep timer button's
 * recomposition, passing the same MutableState, view model and int to both. The mode n, taken from
 * the last constructor argument, picks the target, and state3 is forwarded unchanged.
 */
package com.evrolio.audioplayer.internal.ui.playback_speed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerButtonKt;

import kotlin.jvm.functions.Function2;

public final class PlaybackSpeedContent implements Function2 {
    public final int n;
    public final MutableState state;
    public final AudioPlayerViewModel state2;
    public final int state3;

    /**
     * Argument order differs from field order: i becomes state3 and i2 becomes the mode. For
     * example, (ms, vm, 5, 0) runs mode 0 with state3 equal to 5, and swapping the two ints would
     * select the other branch.
     */
    public PlaybackSpeedContent(MutableState mutableState, AudioPlayerViewModel audioPlayerViewModel, int i, int i2) {
        this.n = i2;
        this.state = mutableState;
        this.state2 = audioPlayerViewModel;
        this.state3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.n;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return PlaybackSpeedBottomSheetKt.recomposeBottomSheet(this.state, this.state2, this.state3, composer, intValue);
            default:
                return SleepTimerButtonKt.sleepTimerRecompose(this.state, this.state2, this.state3, composer, intValue);
        }
    }
}
