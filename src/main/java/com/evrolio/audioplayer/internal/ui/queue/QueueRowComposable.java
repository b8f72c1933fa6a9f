/*
 * Holds the player view model, a selected flag, a queue item and a changed value, and acts as a
 * Function2. It forwards them, with the caller's Composer and int flags, to one of three
 * composable calls. Kinds 0 and 1 reach the two select-item icon calls in the queue item code; any
 * other kind shows the expanded player's queue view.
 */
package com.evrolio.audioplayer.internal.ui.queue;

import androidx.compose.runtime.Composer;

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem;
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;

import kotlin.jvm.functions.Function2;

import app.player.expanded.ExpandedPlayerViewKt;

public final class QueueRowComposable implements Function2 {
    public final EvroLioAudioPlayerItem item;
    public final int kind;
    public final AudioPlayerViewModel viewModel;
    public final int changed;
    public final boolean selected;

    /**
     * Leaves kind at 2, so this form always shows the queue view; only the five-argument
     * constructor below can reach the two icon calls.
     */
    public QueueRowComposable(final AudioPlayerViewModel viewModel, final boolean selected, final EvroLioAudioPlayerItem item, final int changed) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.selected = selected;
        this.item = item;
        this.changed = changed;
    }

    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer)o;
                // The unboxing cast throws if the second argument is null or not an Integer.
                final int flags = (int)o2;
                return QueueItemKt.SelectItemIconCall(viewModel, selected, item, changed, composer, flags);
            }
            case 1: {
                final Composer composer = (Composer)o;
                final int flags = (int)o2;
                return QueueItemKt.SelectItemIconCallAlt(viewModel, selected, item, changed, composer, flags);
            }
            default: {
                final Composer composer = (Composer)o;
                final int flags = (int)o2;
                return ExpandedPlayerViewKt.showQueueView(viewModel, selected, item, changed, composer, flags);
            }
        }
    }

    public QueueRowComposable(final boolean selected, final EvroLioAudioPlayerItem item, final AudioPlayerViewModel viewModel, final int changed, final int kind) {
        this.kind = kind;
        this.selected = selected;
        this.item = item;
        this.viewModel = viewModel;
        this.changed = changed;
    }
}
