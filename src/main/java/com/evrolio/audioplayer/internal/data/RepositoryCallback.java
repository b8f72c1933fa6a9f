/*
 * Carries two ints into one of two single-argument targets. Kind 0 hands them with a List to
 * moveItemInQueue in the repository, and any other kind hands them with a MediaRouteButton to the
 * cast view.
 */
package com.evrolio.audioplayer.internal.data;

import androidx.mediarouter.app.MediaRouteButton;

import app.player.expanded.PlayerCastViewKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Callback capturing two ints; kind selects the target.
public final class RepositoryCallback implements Function1 {
    public final int first;
    public final int second;
    public final int kind;

    public RepositoryCallback(int i, int i2, int i3) {
        this.kind = i3;
        // first and second keep the order they were passed in, and both targets receive them in
        // that order.
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AudioPlayerRepository.moveItemInQueue$lambda$40(this.first, this.second, (List) obj);
            default:
                return PlayerCastViewKt.CastButton$lambda$1$lambda$0(this.first, this.second, (MediaRouteButton) obj);
        }
    }
}
