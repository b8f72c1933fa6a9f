package pl.lordator.android.lib.sneak.peek.list.util;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

/**
 * Playback listener of a list item's player; it knows which item the player shows. The list
 * overrides the callbacks it reacts to.
 */
public class VideoPlayerListener extends EmptyPlayerListener {

    @Nullable
    private BaseSneakPeekModel currentModel;

    @Nullable
    public BaseSneakPeekModel getCurrentModel() {
        return currentModel;
    }

    public void setCurrentModel(@Nullable BaseSneakPeekModel currentModel) {
        this.currentModel = currentModel;
    }
}
