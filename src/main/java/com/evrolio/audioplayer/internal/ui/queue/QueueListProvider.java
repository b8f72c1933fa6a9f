/*
 * Pairs the player view model with a list of queue items in a no-argument function. On invoke it
 * passes both to one queue editing operation chosen by kind: remove selected for 0, add selected
 * for 1, or the items-section removal for any other kind.
 */
package com.evrolio.audioplayer.internal.ui.queue;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class QueueListProvider implements Function0 {
    public final int kind;
    public final AudioPlayerViewModel viewModel;
    public final List items;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return QueueEditRowKt.onRemoveSelected(this.viewModel, this.items);
            }
            case 1: {
                return QueueEditRowKt.onAddSelected(this.viewModel, this.items);
            }
            default: {
                return QueueItemsSectionKt.removeSelectedQueueItems(this.viewModel, this.items);
            }
        }
    }

    /**
     * This two-argument constructor fixes kind at 2, which lands in the default removal branch.
     */
    public QueueListProvider(final AudioPlayerViewModel viewModel, final List items) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.items = items;
    }

    public QueueListProvider(final List items, final AudioPlayerViewModel viewModel, final int kind) {
        this.kind = kind;
        this.items = items;
        this.viewModel = viewModel;
    }
}
