/*
 * A Function2 that stores a payload, a boolean and an int, and forwards them to one of three
 * composable functions. The mode picks which one. Each call casts its first argument to Composer
 * and unboxes its second to an int, which then goes last to the target after the stored int.
 */
package com.evrolio.audioplayer.internal.ui.player.collapsed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evrolio.audioplayer.internal.ui.queue.QueueItemKt;

import kotlin.jvm.functions.Function2;

public final class CollapsedPlayerItemLambda implements Function2 {
    public final boolean flag;
    /**
     * Holds a String when built with the first constructor, used by modes 0 and 1, or a Modifier
     * when built with the second, which sets mode 2. invoke casts it to match the branch, so a
     * payload of the wrong type for the mode fails with ClassCastException.
     */
    public final Object payload;
    public final int value;
    public final int mode;

    /**
     * mode is supplied by the caller here; only 0 or 1 reach the String branches, and any other
     * value falls to the Modifier cast.
     */
    public CollapsedPlayerItemLambda(String string, int n, int n2, boolean bl) {
        this.mode = n2;
        this.payload = string;
        this.flag = bl;
        this.value = n;
    }

    /**
     * Always sets mode 2, which has no case of its own and reaches the default branch.
     */
    public CollapsedPlayerItemLambda(Modifier modifier, int n, boolean bl) {
        this.mode = 2;
        this.flag = bl;
        this.payload = modifier;
        this.value = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Composer composer;
        switch (this.mode) {
            case 0: {
                composer = (Composer)object;
                n = (Integer)object2;
                return CollapsedPlayerItemViewKt.downloadedIcon((String)this.payload, this.flag, this.value, composer, n);
            }
            case 1: {
                composer = (Composer)object;
                n = (Integer)object2;
                return CollapsedPlayerItemViewKt.downloadedIconRecompose((String)this.payload, this.flag, this.value, composer, n);
            }
        }
        composer = (Composer)object;
        n = (Integer)object2;
        // Unlike modes 0 and 1, this target takes the boolean before the payload.
        return QueueItemKt.MoveItemIconCall(this.flag, (Modifier)this.payload, this.value, composer, n);
    }
}
