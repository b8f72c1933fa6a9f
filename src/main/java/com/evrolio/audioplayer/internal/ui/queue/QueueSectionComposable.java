/*
 * Serves two composable targets from one Function2, reusing the same fields with different
 * meanings depending on which constructor ran. Kind 0 holds a list of items and a second
 * MutableState for the queue bottom view. Kind 1 holds a single item and a Long for the expanded
 * player's progress container. In both cases the view model, a MutableState and the int right are
 * forwarded together with the caller's Composer and int.
 */
package com.evrolio.audioplayer.internal.ui.queue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem;
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.player.expanded.ExpandedPlayerKt;

public final class QueueSectionComposable implements Function2 {
    public final Object expected;
    public final Object field;
    public final int kind;
    public final int right;
    public final MutableState value;
    public final AudioPlayerViewModel viewModel;

    public QueueSectionComposable(final List expected, final AudioPlayerViewModel viewModel, final MutableState value, final MutableState field, final int right) {
        this.kind = 0;
        this.expected = expected;
        this.viewModel = viewModel;
        this.value = value;
        this.field = field;
        this.right = right;
    }

    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                return QueueScreenKt.bottomViewRestart((List)this.expected, (AudioPlayerViewModel)this.viewModel, (MutableState)this.value, (MutableState)this.field, this.right, composer, intValue);
            }
            default: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                // These casts rely on the kind-1 constructor having stored an item and a Long
                // here; an instance built by the list constructor has kind 0 and never reaches
                // this branch.
                return ExpandedPlayerKt.progressContainerEntry((EvroLioAudioPlayerItem)this.expected, (Long)this.field, (MutableState)this.value, (AudioPlayerViewModel)this.viewModel, this.right, composer2, intValue2);
            }
        }
    }

    public QueueSectionComposable(final EvroLioAudioPlayerItem expected, final Long field, final MutableState value, final AudioPlayerViewModel viewModel, final int right) {
        this.kind = 1;
        this.expected = expected;
        this.field = field;
        this.value = value;
        this.viewModel = viewModel;
        this.right = right;
    }
}
