/*
 * Routes one argument to one of two static helpers on the captured controller. Kind 0 passes a
 * List to updateMediaQueue, and any other kind passes a QueueItem to playReplacedItem.
 */
package com.evrolio.audioplayer.internal.service;

import app.playback.QueueItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Callback on the controller; kind selects the target.
public final class ControllerCallback implements Function1 {
    public final AudioPlayerController controller;
    public final int kind;

    public ControllerCallback(AudioPlayerController audioPlayerController, int i) {
        this.kind = i;
        this.controller = audioPlayerController;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type for the chosen kind fails with a ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return AudioPlayerController.updateMediaQueue$lambda$5(this.controller, (List) obj);
            default:
                return AudioPlayerController.playReplacedItem$lambda$9(this.controller, (QueueItem) obj);
        }
    }
}
