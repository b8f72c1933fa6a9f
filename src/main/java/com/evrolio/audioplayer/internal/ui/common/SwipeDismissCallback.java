/*
 * Carries the swipe callback, offset Animatable and coroutine scope shared by two swipe-to-dismiss
 * steps, plus a payload whose type depends on the step. Each constructor fixes kind and payload
 * type together, so a VelocityTracker payload is always paired with kind 0 and a Function0 with
 * kind 1.
 */
package com.evrolio.audioplayer.internal.ui.common;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Swipe-to-dismiss callback; payload is a VelocityTracker for kind 0, else a Function0.
public final class SwipeDismissCallback implements Function1 {
    public final int kind;
    public final Function1 onSwipe;
    public final Animatable offset;
    public final CoroutineScope scope;
    public final Object payload;

    /**
     * Sets kind 1. Its argument order starts with the callback, while the kind 0 constructor
     * starts with the scope.
     */
    public SwipeDismissCallback(Function1 function1, Animatable animatable, CoroutineScope coroutineScope, Function0 function0) {
        this.kind = 1;
        this.onSwipe = function1;
        this.offset = animatable;
        this.scope = coroutineScope;
        this.payload = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Receives each PointerInputChange, with arguments passed as scope first, then
                // tracker, offset and callback.
                return SwipeToDismissKt$swipeToDismiss$1$1$1$1$1.invoke$lambda$0(this.scope, (VelocityTracker) this.payload, this.offset, this.onSwipe, (PointerInputChange) obj);
            default:
                return SwipeToDismissKt$swipeToDismiss$1$1$1$1$2.invoke$lambda$2(this.onSwipe, this.offset, this.scope, (Function0) this.payload, (Animatable) obj);
        }
    }

    public SwipeDismissCallback(CoroutineScope coroutineScope, VelocityTracker velocityTracker, Animatable animatable, Function1 function1) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.payload = velocityTracker;
        this.offset = animatable;
        this.onSwipe = function1;
    }
}
