/*
 * Supplies two content lambdas through one Function2. Mode 0 draws the context menu panel from a
 * State, a SheetState and the view model, while mode 1 draws queue content for one player item.
 * The sheet state and view model are typed fields shared by both modes. Only state changes type
 * between them, which is why each constructor fixes its own mode.
 */
package com.evrolio.audioplayer.internal.ui.context_menu;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem;
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;

import app.player.expanded.ExpandedPlayerViewKt;

import kotlin.jvm.functions.Function2;

public final class ContextMenuTrackContent implements Function2 {
    public final Object state;
    public final SheetState state2;
    public final AudioPlayerViewModel state3;
    /**
     * Mode flag set only by the constructors, to 0 or 1. The switch treats every non-zero value as
     * the queue branch.
     */
    public final int state4;

    public ContextMenuTrackContent(State state, SheetState sheetState, AudioPlayerViewModel audioPlayerViewModel) {
        this.state4 = 0;
        this.state = state;
        this.state2 = sheetState;
        this.state3 = audioPlayerViewModel;
    }

    /**
     * Mode 1, the queue content. The item goes into state, so only the default branch may cast it
     * to EvroLioAudioPlayerItem.
     */
    public ContextMenuTrackContent(AudioPlayerViewModel audioPlayerViewModel, SheetState sheetState, EvroLioAudioPlayerItem evroLioAudioPlayerItem) {
        this.state4 = 1;
        this.state3 = audioPlayerViewModel;
        this.state2 = sheetState;
        this.state = evroLioAudioPlayerItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.state4;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Read once before the switch, because both branches pass the same sheet state.
        SheetState sheetState = this.state2;
        switch (i) {
            case 0:
                // state is cast to State here. In mode 1 it holds a player item instead, so this
                // cast holds only because the first constructor set mode 0.
                return ContextMenuBottomSheetKt.contextMenuPanel((State) this.state, sheetState, this.state3, composer, intValue);
            default:
                return ExpandedPlayerViewKt.showQueueContent(this.state3, sheetState, (EvroLioAudioPlayerItem) this.state, composer, intValue);
        }
    }
}
