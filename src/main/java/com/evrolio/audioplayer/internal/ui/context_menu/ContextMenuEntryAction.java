/*
 * Binds an AudioPlayerViewModel to one of fourteen UI actions, chosen by an integer mode, so that
 * one Function0 can be handed to click and dismiss handlers. invoke forwards the stored view model
 * to the selected top-level function and returns whatever that function returns. The targets
 * include dismissing the context menu, confirming a playback speed, adjusting the sleep timer,
 * moving through the queue and expanding or collapsing the player.
 */
package com.evrolio.audioplayer.internal.ui.context_menu;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.playback_speed.PlaybackSpeedBottomSheetKt;
import com.evrolio.audioplayer.internal.ui.player.collapsed.CollapsedPlayerViewKt;
import com.evrolio.audioplayer.internal.ui.queue.QueueCurrentlyPlayingSectionKt;
import com.evrolio.audioplayer.internal.ui.queue.QueueNavigationBarKt;
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerPreviewKt;

import app.audioplayer.ui.AudioPlayerViewKt;
import app.player.expanded.ExpandedPlayerViewKt;
import app.player.expanded.PlayerBottomBarKt;
import app.player.expanded.PlayerTopBarKt;

import kotlin.jvm.functions.Function0;

public final class ContextMenuEntryAction implements Function0 {
    /**
     * Selects the action. Values 0 through 12 each map to a named case, and 13 or any other
     * unmatched value runs PlayerTopBarKt.collapseAction.
     */
    public final int n;
    /**
     * The only captured value. Every mode receives it unchanged as its sole argument, so the mode
     * alone decides what happens.
     */
    public final AudioPlayerViewModel state;

    public ContextMenuEntryAction(AudioPlayerViewModel audioPlayerViewModel, int i) {
        this.n = i;
        this.state = audioPlayerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.n) {
            case 0:
                return ContextMenuBottomSheetKt.onDismissContextMenu(this.state);
            case 1:
                return PlaybackSpeedBottomSheetKt.confirmPlaybackSpeed(this.state);
            case 2:
                return CollapsedPlayerViewKt.expandPlayerBridge(this.state);
            case 3:
                return CollapsedPlayerViewKt.stopPlayerBridge(this.state);
            case 4:
                return QueueCurrentlyPlayingSectionKt.currentlyPlayingAction(this.state);
            case 5:
                return QueueNavigationBarKt.onBackPressed(this.state);
            // Modes 6, 7 and 8 all target the sleep timer preview. They give its increase,
            // decrease and cancel controls separate callbacks built from this one class with
            // different modes.
            case 6:
                return SleepTimerPreviewKt.onIncreaseClick(this.state);
            case 7:
                return SleepTimerPreviewKt.onDecreaseClick(this.state);
            case 8:
                return SleepTimerPreviewKt.onCancelClick(this.state);
            case 9:
                return AudioPlayerViewKt.collapsePlayer(this.state);
            case 10:
                return ExpandedPlayerViewKt.onDismissQueue(this.state);
            case 11:
                return ExpandedPlayerViewKt.onDismissOverlay(this.state);
            case 12:
                return PlayerBottomBarKt.enableQueue(this.state);
            default:
                return PlayerTopBarKt.collapseAction(this.state);
        }
    }
}
