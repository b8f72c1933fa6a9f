/*
 * Serves two recomposition entry points that need the same inputs: a MutableState, the current
 * player item, the view model and an int. Mode 0 calls PlaybackSpeedKt.updatePlaybackSpeed, and
 * any other mode calls SleepTimerBottomSheetKt.recomposeSleepTimer. invoke adds the Composer and
 * the caller's int to the captured values.
 */
package com.evrolio.audioplayer.internal.ui.playback_speed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem;
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerBottomSheetKt;

import kotlin.jvm.functions.Function2;

public final class PlaybackSpeedSleepTimerContent implements Function2 {
    public final int n;
    public final MutableState state;
    public final EvroLioAudioPlayerItem state2;
    public final AudioPlayerViewModel state3;
    public final int state4;

    /**
     * The last int, i2, is the mode, and the one before it, i, is stored in state4 and forwarded.
     * For example, (ms, item, vm, 3, 1) runs the sleep timer branch and passes 3 along.
     */
    public PlaybackSpeedSleepTimerContent(MutableState mutableState, EvroLioAudioPlayerItem evroLioAudioPlayerItem, AudioPlayerViewModel audioPlayerViewModel, int i, int i2) {
        this.n = i2;
        this.state = mutableState;
        this.state2 = evroLioAudioPlayerItem;
        this.state3 = audioPlayerViewModel;
        this.state4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.n;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return PlaybackSpeedKt.updatePlaybackSpeed(this.state, this.state2, this.state3, this.state4, composer, intValue);
            default:
                return SleepTimerBottomSheetKt.recomposeSleepTimer(this.state, this.state2, this.state3, this.state4, composer, intValue);
        }
    }
}
