/*
 * Wraps one of four composable calls as a Function2, picking the target by kind and passing the
 * stored changed value ahead of the Composer and int that the caller supplies. Kinds 0 to 2 reach
 * the queue title and the two beta-test layout calls; any other kind recomposes the cast view.
 */
package com.evrolio.audioplayer.internal.ui.queue;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.player.expanded.PlayerCastViewKt;
import support.BetaTestLayoutKt;

public final class QueueIconComposable implements Function2 {
    public final int changed;
    public final int kind;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                return QueueNavigationBarKt.renderTitle(changed, (Composer) o, (int) o2);
            }
            case 1: {
                return BetaTestLayoutKt.refreshBetaTestLayout(changed, (Composer) o, (int) o2);
            }
            case 2: {
                return BetaTestLayoutKt.showBetaTestLayout(changed, (Composer) o, (int) o2);
            }
            default: {
                return PlayerCastViewKt.recomposeCastView(changed, (Composer) o, (int) o2);
            }
        }
    }

    /**
     * Takes changed first and kind second, the reverse of the field order above.
     */
    public QueueIconComposable(final int changed, final int kind) {
        this.kind = kind;
        this.changed = changed;
    }
}
