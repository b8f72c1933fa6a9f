/*
 * A Function2 that captures an AudioPlayerViewModel and an int, and forwards them to one of twelve
 * composable functions chosen by mode. They span the collapsed player, the download button, the
 * queue screens, the top-level player view, and the expanded player's bars and content. Every
 * branch does the same thing: it casts the first argument to Composer, unboxes the second to an
 * int, and calls the target with the view model, the stored int, the Composer and that int, in
 * that order. Only the called function differs from mode to mode.
 */
package com.evrolio.audioplayer.internal.ui.player.collapsed;

import androidx.compose.runtime.Composer;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.player.download.DownloadButtonKt;
import com.evrolio.audioplayer.internal.ui.queue.QueueItemsSectionKt;
import com.evrolio.audioplayer.internal.ui.queue.QueueNavigationBarKt;
import com.evrolio.audioplayer.internal.ui.queue.QueueScreenKt;

import kotlin.jvm.functions.Function2;

import app.audioplayer.ui.AudioPlayerViewKt;

import app.player.expanded.ExpandedPlayerViewKt;
import app.player.expanded.PlayerBottomBarKt;
import app.player.expanded.ExpandedPlayerKt;
import app.player.expanded.PlayerTopBarKt;

public final class PlayerControlsLambda implements Function2 {
    /**
     * Values 0 through 10 each map to one explicit case. Every other value, for example 11 or -1,
     * falls to PlayerTopBarKt.playerTopBarRecompose, so a new target needs its own case added
     * before the default.
     */
    public final int mode;
    public final AudioPlayerViewModel viewModel;
    /**
     * Passed on unchanged as the int argument ahead of the Composer. The Integer received by
     * invoke is a separate value that follows the Composer.
     */
    public final int value;

    public PlayerControlsLambda(AudioPlayerViewModel viewModel, int n, int n2) {
        this.mode = n2;
        this.viewModel = viewModel;
        this.value = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Composer composer;
        switch (this.mode) {
            // Mode 0 targets the collapsed player view.
            case 0: {
                composer = (Composer)object;
                n = (Integer)object2;
                return CollapsedPlayerViewKt.collapsedPlayerBridge(this.viewModel, this.value, composer, n);
            }
            // Mode 1 targets the download button content.
            case 1: {
                composer = (Composer)object;
                n = (Integer)object2;
                return DownloadButtonKt.redrawDownloadButtonContent(this.viewModel, this.value, composer, n);
            }
            // Modes 2, 3 and 4 target the queue: the items section, the navigation bar's back
            // button, and the empty-queue state of the queue screen.
            case 2: {
                composer = (Composer)object;
                n = (Integer)object2;
                return QueueItemsSectionKt.queueItemsSectionUpdate(this.viewModel, this.value, composer, n);
            }
            case 3: {
                composer = (Composer)object;
                n = (Integer)object2;
                return QueueNavigationBarKt.renderBackButton(this.viewModel, this.value, composer, n);
            }
            case 4: {
                composer = (Composer)object;
                n = (Integer)object2;
                return QueueScreenKt.emptyQueueRestart(this.viewModel, this.value, composer, n);
            }
            // Modes 5 and 6 both target AudioPlayerViewKt, for the whole player view and for its
            // collapsed player.
            case 5: {
                composer = (Composer)object;
                n = (Integer)object2;
                return AudioPlayerViewKt.recomposeAudioPlayerView(this.viewModel, this.value, composer, n);
            }
            case 6: {
                composer = (Composer)object;
                n = (Integer)object2;
                return AudioPlayerViewKt.updateCollapsedPlayer(this.viewModel, this.value, composer, n);
            }
            // Modes 7 and 10 target the expanded player's view and its item entry.
            case 7: {
                composer = (Composer)object;
                n = (Integer)object2;
                return ExpandedPlayerViewKt.showExpandedPlayer(this.viewModel, this.value, composer, n);
            }
            // Modes 8 and 9 both target PlayerBottomBarKt, through two different functions.
            case 8: {
                composer = (Composer)object;
                n = (Integer)object2;
                return PlayerBottomBarKt.recomposeBottomBarNow(this.viewModel, this.value, composer, n);
            }
            case 9: {
                composer = (Composer)object;
                n = (Integer)object2;
                return PlayerBottomBarKt.scheduleBottomBarRecompose(this.viewModel, this.value, composer, n);
            }
            case 10: {
                composer = (Composer)object;
                n = (Integer)object2;
                return ExpandedPlayerKt.playerItemViewEntry(this.viewModel, this.value, composer, n);
            }
        }
        // Default, reached by every mode outside 0 to 10: the expanded player's top bar.
        composer = (Composer)object;
        n = (Integer)object2;
        return PlayerTopBarKt.playerTopBarRecompose(this.viewModel, this.value, composer, n);
    }
}
