package pl.lordator.android.lib.article.presentation.view.component.block;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps a block's height across a recreation: the saved height holds the block's place until its
 * content is rendered again, so the restored scroll position lands where it was.
 */
public class HeightStateRestorer {

    private static final String KEY_HEIGHT = "height_state_restorer_height_";

    @NonNull
    private final View view;
    private boolean rendered;

    public HeightStateRestorer(@NonNull View view) {
        this.view = view;
    }

    public void rendered() {
        rendered = true;
        view.setMinimumHeight(0);
    }

    public void save(@NonNull Bundle out) {
        out.putInt(KEY_HEIGHT + view.getId(), view.getHeight());
    }

    public void restore(@Nullable Bundle state) {
        if (state != null && !rendered) {
            view.setMinimumHeight(state.getInt(KEY_HEIGHT + view.getId(), 0));
        }
    }
}
