/*
 * Pairs a captured int and object with one of three single-argument targets chosen by kind. The
 * general constructor takes the kind as its second argument, while the Brush constructor fixes
 * kind 2.
 */
package com.evrolio.audioplayer.internal.data;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.player.expanded.PlayPauseButtonKt;

import io.ktor.websocket.RawWebSocketCommonKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import socket.RawSocketSink;

// Callback capturing an int and an object; kind selects the target.
public final class MixedCallback implements Function1 {
    public final int kind;
    public final int value;
    public final Object target;

    public MixedCallback(int i, int i2, Object obj) {
        this.kind = i2;
        this.value = i;
        this.target = obj;
    }

    /**
     * The argument order differs from the general constructor: the Brush comes first, the int
     * second, and no kind is taken.
     */
    public MixedCallback(Brush brush, int i) {
        this.kind = 2;
        this.target = brush;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Function1 target and a List argument, and kind 1 casts the argument to
        // byte[]. Kind 2 and any unlisted value require a Brush target.
        switch (this.kind) {
            case 0:
                return AudioPlayerRepository.playItemAtIndex$lambda$9(this.value, (Function1) this.target, (List) obj);
            case 1:
                return RawWebSocketCommonKt.a(this.value, (RawSocketSink) this.target, (byte[]) obj);
            default:
                return PlayPauseButtonKt.PlayButton$lambda$5((Brush) this.target, this.value, (DrawScope) obj);
        }
    }
}
