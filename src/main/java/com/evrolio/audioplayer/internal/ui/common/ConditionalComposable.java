/*
 * Forwards a captured flag, two captured objects and changed bits, plus the Composer and an
 * unboxed Integer, to one of two composables. Kind 0 treats the objects as a Function0 and a
 * Function2 for the full screen layout. Any other kind treats them as a Long and a view model for
 * the sleep timer preview wrapper.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.runtime.Composer;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerPreviewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda capturing a flag and two objects; kind selects the target.
public final class ConditionalComposable implements Function2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;
    public final int kind;

    public ConditionalComposable(boolean z, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The flag leads the argument list for both targets, and changed comes just before
                // the Composer in each.
                return FullScreenLayoutKt.FullScreenLayout$lambda$9(this.flag, (Function0) this.first, (Function2) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SleepTimerPreviewKt.SleepTimerPreviewWrapper$lambda$11(this.flag, (Long) this.first, (AudioPlayerViewModel) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
