/*
 * A Function3 whose three invoke arguments mean different things depending on the mode. Modes 0
 * and 1 treat them as a scope, a Composer and an Integer, and forward them with the two captured
 * objects to composable content functions. Any other mode reads them as a Throwable, an Object and
 * a kotlin.coroutines.d, and passes them with the captured objects to BufferedChannel.c.
 */
package com.evrolio.audioplayer.internal.ui.player.collapsed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.queue.QueueItemsSectionKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;

public final class CollapsedSectionLambda implements Function3 {
    /**
     * Untyped on purpose of reuse across modes: an AudioPlayerViewModel in modes 0 and 1, and a
     * Function1 in every other mode.
     */
    public final Object first;
    /**
     * A State in mode 0, an ArrayList in mode 1, and passed on uncast in every other mode.
     */
    public final Object second;
    public final int mode;

    public CollapsedSectionLambda(Object object, Object object2, int n) {
        this.mode = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n;
        switch (this.mode) {
            case 0: {
                // In this mode the first argument is the AnimatedVisibilityScope of the enclosing
                // animation.
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope)object;
                Composer composer = (Composer)object2;
                n = (Integer)object3;
                return CollapsedPlayerViewKt.collapsedContentBridge((AudioPlayerViewModel)this.first, (State)this.second, animatedVisibilityScope, composer, n);
            }
            case 1: {
                // In this mode the first argument is a LazyItemScope, as supplied for a lazy list
                // item.
                LazyItemScope lazyItemScope = (LazyItemScope)object;
                Composer composer = (Composer)object2;
                n = (Integer)object3;
                return QueueItemsSectionKt.queueHeaderItemContent((AudioPlayerViewModel)this.first, (ArrayList)this.second, lazyItemScope, composer, n);
            }
        }
        // The Composer and Integer casts do not apply here; the same three argument slots carry a
        // Throwable, a value and a kotlin.coroutines.d instead.
        return BufferedChannel.c((Function1)this.first, this.second, (Throwable)object, (Object)object2, (kotlin.coroutines.d)object3);
    }
}
