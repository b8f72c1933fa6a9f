/*
 * Wraps one of two deferred actions as a no-argument function whose generic Object fields are read
 * differently per kind. Kind 0, set by the Context constructor, opens a confirm dialog from the
 * queue section header with a label, three more strings and a callback. Kind 1, set by the
 * CoroutineScope constructor, runs the sleep timer sheet's value selection with a picker state, a
 * sheet state, a MutableState and the view model. Each constructor fixes its own kind, so the
 * casts in invoke always match the types that were stored.
 */
package com.evrolio.audioplayer.internal.ui.queue;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.common.PickerState;
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerBottomSheetKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SleepTimerSheetAction implements Function0 {
    public final Object owner;
    public final Object object;
    public final Object selector;
    public final Object argument;
    public final Object target;
    public final String label;
    public final int kind;

    public SleepTimerSheetAction(final Context owner, final String label, final String argument, final String object, final String selector, final Function0 target) {
        this.kind = 0;
        this.owner = owner;
        this.label = label;
        this.argument = argument;
        this.object = object;
        this.selector = selector;
        this.target = target;
    }

    public final Object invoke() {
        switch (kind) {
            case 0: {
                return QueueSectionHeaderKt.openConfirmDialog((Context)this.owner, this.label, (String)this.argument, (String)this.object, (String)this.selector, (Function0)this.target);
            }
            default: {
                // Here label is passed third, after the scope and the picker state; in the dialog
                // branch it is passed second.
                return SleepTimerBottomSheetKt.selectSleeperValueAction((CoroutineScope)this.owner, (PickerState)this.argument, this.label, (SheetState)this.object, (MutableState)this.selector, (AudioPlayerViewModel)this.target);
            }
        }
    }

    public SleepTimerSheetAction(final CoroutineScope owner, final PickerState argument, final String label, final SheetState object, final MutableState selector, final AudioPlayerViewModel target) {
        this.kind = 1;
        this.owner = owner;
        this.argument = argument;
        this.label = label;
        this.object = object;
        this.selector = selector;
        this.target = target;
    }
}
