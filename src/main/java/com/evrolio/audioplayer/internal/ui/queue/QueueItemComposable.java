/*
 * Binds a queue item, the player view model and an int into a Function2 that forwards them, with
 * the caller's Composer and int, to one of five composable functions. The kind picks the target:
 * the currently-playing section, currently-playing item and queue screen calls for 0 to 2, the
 * expanded player view for 3, and the backward control for any other value. The captured values
 * are final, so each instance always calls the same target with the same item.
 */
package com.evrolio.audioplayer.internal.ui.queue;

import androidx.compose.runtime.Composer;

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem;
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;

import kotlin.jvm.functions.Function2;

import app.player.expanded.ExpandedPlayerViewKt;
import app.player.expanded.PlayerControlKt;

public final class QueueItemComposable implements Function2 {
    public final int value;
    public final int kind;
    public final EvroLioAudioPlayerItem expected;
    public final AudioPlayerViewModel prefix;

    /**
     * This shorter constructor fixes kind at 3, so invoke always calls the expanded player view.
     */
    public QueueItemComposable(final int value, final EvroLioAudioPlayerItem expected, final AudioPlayerViewModel prefix) {
        this.kind = 3;
        this.prefix = prefix;
        this.expected = expected;
        this.value = value;
    }

    public QueueItemComposable(final EvroLioAudioPlayerItem expected, final AudioPlayerViewModel prefix, final int value, final int kind) {
        this.kind = kind;
        this.expected = expected;
        this.prefix = prefix;
        this.value = value;
    }

    public final Object invoke(final Object o, final Object o3) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        // Casting the second argument to int unboxes it, so a null or non-Integer value fails here
        // before any target runs.
        final int intValue = (int)o3;
        switch (kind) {
            case 0: {
                return QueueCurrentlyPlayingSectionKt.currentlyPlayingSectionRestart((EvroLioAudioPlayerItem)this.expected, (AudioPlayerViewModel)this.prefix, this.value, composer, intValue);
            }
            case 1: {
                return QueueCurrentlyPlayingSectionKt.currentlyPlayingItemRestart((EvroLioAudioPlayerItem)this.expected, (AudioPlayerViewModel)this.prefix, this.value, composer, intValue);
            }
            case 2: {
                return QueueScreenKt.queueScreenRestart((EvroLioAudioPlayerItem)this.expected, (AudioPlayerViewModel)this.prefix, this.value, composer, intValue);
            }
            case 3: {
                return ExpandedPlayerViewKt.showPlayerView((EvroLioAudioPlayerItem)this.expected, (AudioPlayerViewModel)this.prefix, this.value, composer, intValue);
            }
            default: {
                return PlayerControlKt.backwardRecompose((EvroLioAudioPlayerItem)this.expected, (AudioPlayerViewModel)this.prefix, this.value, composer, intValue);
            }
        }
    }
}
