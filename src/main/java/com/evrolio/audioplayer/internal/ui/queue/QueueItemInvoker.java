/*
 * Captures a queue item and the player view model in a no-argument function. When invoked, it runs
 * the currently-playing item action for kind 0 or the backward control action for any other kind,
 * and returns that result.
 */
package com.evrolio.audioplayer.internal.ui.queue;

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem;
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;

import kotlin.jvm.functions.Function0;

import app.player.expanded.PlayerControlKt;

public final class QueueItemInvoker implements Function0 {
    public final int kind;
    public final EvroLioAudioPlayerItem type;
    public final AudioPlayerViewModel set;

    public QueueItemInvoker(final int kind, final EvroLioAudioPlayerItem type, final AudioPlayerViewModel set) {
        this.kind = kind;
        this.type = type;
        this.set = set;
    }

    public final Object invoke() {
        // Only 0 is tested, so kinds such as 1 or 7 all run the backward action.
        switch (kind) {
            case 0: {
                return QueueCurrentlyPlayingSectionKt.currentlyPlayingItemAction((EvroLioAudioPlayerItem)this.type, (AudioPlayerViewModel)this.set);
            }
            default: {
                return PlayerControlKt.backwardAction((EvroLioAudioPlayerItem)this.type, (AudioPlayerViewModel)this.set);
            }
        }
    }
}
