package pl.lordator.android.lib.apptemplate.internal.audio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import core.ComposableHolder;

import pl.lordator.android.lib.apptemplate.R;

/**
 * A screen's layout holds a placeholder for the audio player (id audioPlayerStub); this puts the
 * player's view in its place, with the placeholder's id and layout params.
 */
public final class AudioPlayerStub {

    private AudioPlayerStub() {
    }

    /**
     * A screen whose layout has no placeholder, or had it replaced already, is left as it is.
     */
    public static void replaceByAudioPlayer(@NonNull Activity activity) {
        View stub = activity.findViewById(R.Ids.audioPlayerStub);
        if (stub == null || stub instanceof ComposeView) {
            return;
        }
        ViewGroup parent = (ViewGroup) stub.getParent();
        int index = parent.indexOfChild(stub);
        parent.removeViewAt(index);
        ComposeView player = new ComposeView(activity);
        player.setId(R.Ids.audioPlayerStub);
        parent.addView(player, index, stub.getLayoutParams());
        ComposableHolder.getShared().setContentView(player);
    }
}
