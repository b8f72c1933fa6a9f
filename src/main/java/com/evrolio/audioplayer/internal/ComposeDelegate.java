/*
 * Adapts six different composable calls to the one Function2 shape of a Composer plus an Integer
 * of changed bits. The constructor fixes the captured object, its changed bits and the kind.
 * invoke then casts the captured object to the type its target expects and forwards all of it,
 * with the Integer still boxed.
 */
package com.evrolio.audioplayer.internal;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import app.AudioPlayerAppKt;

import com.evrolio.audioplayer.internal.ui.common.DragIndicatorKt;
import com.evrolio.audioplayer.internal.ui.player.collapsed.CollapsedPlayerViewKt;
import com.evrolio.audioplayer.internal.ui.queue.QueueSectionHeaderKt;

import holder.ComposableHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda; kind selects which captured call is made.
public final class ComposeDelegate implements Function2 {
    /**
     * Typed as Object because its real type depends on kind, so a mismatch shows up as a
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object captured;
    public final int changed;
    public final int kind;

    public ComposeDelegate(Object obj, int i, int i2) {
        this.kind = i2;
        this.captured = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 5 and any unlisted value, negatives included, fall to the default branch, which
        // treats the captured object as a Function2.
        switch (this.kind) {
            case 0:
                return EvroLioAudioPlayerManager.composeAudioPlayerView$lambda3$lambda2((EvroLioAudioPlayerManager) this.captured, this.changed, (Composer) obj, (Integer) obj2);
            case 1:
                return DragIndicatorKt.lambda1$lambda0((ColumnScope) this.captured, this.changed, (Composer) obj, (Integer) obj2);
            case 2:
                return CollapsedPlayerViewKt.CoverWithBookmarkBridge$lambda0((AudioMeta) this.captured, this.changed, (Composer) obj, (Integer) obj2);
            case 3:
                return QueueSectionHeaderKt.updateClearButton$lambda8((Function0) this.captured, this.changed, (Composer) obj, (Integer) obj2);
            case 4:
                return ComposableHolder.setContentViewLambda$lambda1((ComposableHolder) this.captured, this.changed, (Composer) obj, (Integer) obj2);
            default:
                return AudioPlayerAppKt.AudioPlayerApp$lambda$1((Function2) this.captured, this.changed, (Composer) obj, (Integer) obj2);
        }
    }
}
