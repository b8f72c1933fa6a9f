/*
 * Wraps a boolean toggle value together with its target. Mode 0 passes the value with a
 * MutableState to PlaybackSpeedKt.onPlaybackToggled, and mode 1 passes it to the ToggleHandler it
 * was built with. The constructor chosen fixes the mode, so the type held in ignored2 matches the
 * branch that casts it.
 */
package com.evrolio.audioplayer.internal.ui.playback_speed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import toggle.ToggleController;

public final class PlaybackSpeedToggleAction implements Function0 {
    public final Object ignored2;
    public final boolean state3;
    /**
     * Set to 0 by the MutableState constructor and to 1 by the ToggleHandler one. The boolean
     * comes first in the first constructor and second in the other.
     */
    public final int state4;

    public PlaybackSpeedToggleAction(boolean value, MutableState mutableState) {
        this.state4 = 0;
        this.ignored2 = mutableState;
        this.state3 = value;
    }

    public PlaybackSpeedToggleAction(ToggleController.ToggleHandler toggleHandler, boolean value) {
        this.state4 = 1;
        this.ignored2 = toggleHandler;
        this.state3 = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.state4;
        boolean value = this.state3;
        Object obj = this.ignored2;
        switch (i) {
            case 0:
                return PlaybackSpeedKt.onPlaybackToggled(value, (MutableState) obj);
            default:
                return ToggleController.ToggleHandler.onToggle((ToggleController.ToggleHandler) obj, value);
        }
    }
}
