/*
 * A Function2 that captures two untyped objects, an AudioPlayerViewModel and an int, and forwards
 * them to one of four composable functions chosen by mode. Each call casts its first argument to
 * Composer and unboxes its second to an int. The target then receives the two objects, the view
 * model, the stored int, the Composer and that int, in that order. Because the two objects are
 * cast differently in each branch, whoever builds an instance must pair the mode with matching
 * object types.
 */
package com.evrolio.audioplayer.internal.ui.player.collapsed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem;
import com.evrolio.audioplayer.internal.AudioMeta;
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.queue.QueueScreenKt;

import kotlin.jvm.functions.Function2;

import app.player.expanded.PlayerControlKt;

public final class PlayerRowLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * Typed, unlike the two objects before it, and passed third in every branch.
     */
    public final AudioPlayerViewModel viewModel;
    public final int value;

    /**
     * Stores the objects by position: the first argument goes to first and the second to second,
     * whatever the mode. The mode itself comes last.
     */
    public PlayerRowLambda(Object object, Object object2, AudioPlayerViewModel audioPlayerViewModel, int n, int n2) {
        this.mode = n2;
        this.first = object;
        this.second = object2;
        this.viewModel = audioPlayerViewModel;
        this.value = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Composer composer;
        // Mode 0 needs RowScope and AudioMeta. Mode 1 needs ColumnScope and
        // EvroLioAudioPlayerItem. Mode 2 needs two MutableState values. Any other mode
        // needs a Long and a EvroLioAudioPlayerItem.
        switch (this.mode) {
            case 0: {
                composer = (Composer)object;
                n = (Integer)object2;
                return CollapsedPlayerViewKt.audioContainerBridge((RowScope)this.first, (AudioMeta)this.second, this.viewModel, this.value, composer, n);
            }
            case 1: {
                composer = (Composer)object;
                n = (Integer)object2;
                // In this mode the first object is the ColumnScope that the queue restart content
                // runs in.
                return QueueScreenKt.queueRestart((ColumnScope)this.first, (EvroLioAudioPlayerItem)this.second, this.viewModel, this.value, composer, n);
            }
            case 2: {
                composer = (Composer)object;
                n = (Integer)object2;
                // Both MutableState values are passed as is, so the target can read and write the
                // shared state.
                return PlayerControlKt.playerControlRecompose((MutableState)this.first, (MutableState)this.second, this.viewModel, this.value, composer, n);
            }
        }
        // Reached by mode 3 and any other value outside 0 to 2. A first object that is not a Long
        // fails the cast with ClassCastException.
        composer = (Composer)object;
        n = (Integer)object2;
        return PlayerControlKt.forwardRecompose((Long)this.first, (EvroLioAudioPlayerItem)this.second, this.viewModel, this.value, composer, n);
    }
}
