/*
 * Supplies a value computed from the captured service without taking arguments. Kind 0 goes
 * through the mediaSourceFactory delegate helper, and any other kind calls createSettingsObserver.
 */
package com.evrolio.audioplayer.internal.service;

import kotlin.jvm.functions.Function0;

// Supplier on the service; kind selects the target.
public final class ServiceGetter implements Function0 {
    public final AudioPlayerService service;
    public final int kind;

    public ServiceGetter(AudioPlayerService audioPlayerService, int i) {
        this.kind = i;
        this.service = audioPlayerService;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AudioPlayerService.mediaSourceFactory_delegate$lambda$4(this.service);
            default:
                return AudioPlayerService.createSettingsObserver$lambda$11(this.service);
        }
    }
}
