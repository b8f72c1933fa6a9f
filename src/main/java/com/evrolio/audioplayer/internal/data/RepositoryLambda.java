/*
 * Supplies the values behind two repository delegates by calling a static helper on the captured
 * repository. Kind 0 calls the preferences helper, and any other kind calls the preferencesEditor
 * helper.
 */
package com.evrolio.audioplayer.internal.data;

import kotlin.jvm.functions.Function0;

// Lazy delegate initializer; kind selects which one.
public final class RepositoryLambda implements Function0 {
    public final AudioPlayerRepository repository;
    public final int kind;

    public RepositoryLambda(AudioPlayerRepository audioPlayerRepository, int i) {
        this.kind = i;
        this.repository = audioPlayerRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AudioPlayerRepository.preferences_delegate$lambda$0(this.repository);
            default:
                return AudioPlayerRepository.preferencesEditor_delegate$lambda$1(this.repository);
        }
    }
}
