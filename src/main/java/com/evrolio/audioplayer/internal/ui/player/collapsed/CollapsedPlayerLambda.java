/*
 * A Function2 that captures an AudioPlayerViewModel, a boolean and an int and forwards them to one
 * of three composable functions. The mode picks which one. Each call casts its first argument to
 * Composer and unboxes its second to an int. The view model, flag and stored int go first to the
 * target, in that order, in every branch.
 */
package com.evrolio.audioplayer.internal.ui.player.collapsed;

import androidx.compose.runtime.Composer;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;

import kotlin.jvm.functions.Function2;

import app.audioplayer.ui.AudioPlayerViewKt;

import app.player.expanded.ExpandedPlayerViewKt;

public final class CollapsedPlayerLambda implements Function2 {
    public final boolean flag;
    public final AudioPlayerViewModel viewModel;
    public final int value;
    public final int mode;

    /**
     * General constructor: the caller chooses the mode. A mode of 0 reaches
     * CollapsedPlayerItemViewKt.equalizerUpdate; 1 and every other value reach the two
     * AudioPlayerViewKt and ExpandedPlayerViewKt targets.
     */
    public CollapsedPlayerLambda(AudioPlayerViewModel viewModel, boolean bl, int n, int n2) {
        this.mode = n2;
        this.viewModel = viewModel;
        this.flag = bl;
        this.value = n;
    }

    /**
     * Fixes mode 1, so the callback always reaches AudioPlayerViewKt.updateExpandedPlayer.
     */
    public CollapsedPlayerLambda(boolean bl, AudioPlayerViewModel viewModel, int n) {
        this.mode = 1;
        this.flag = bl;
        this.viewModel = viewModel;
        this.value = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                n = (Integer)object2;
                return CollapsedPlayerItemViewKt.equalizerUpdate(this.viewModel, this.flag, this.value, composer, n);
            }
            case 1: {
                Composer composer = (Composer)object;
                n = (Integer)object2;
                return AudioPlayerViewKt.updateExpandedPlayer(this.viewModel, this.flag, this.value, composer, n);
            }
        }
        // Any mode other than 0 or 1, for example 2, ends here.
        Composer composer = (Composer)object;
        n = (Integer)object2;
        return ExpandedPlayerViewKt.showOverlayView(this.viewModel, this.flag, this.value, composer, n);
    }
}
