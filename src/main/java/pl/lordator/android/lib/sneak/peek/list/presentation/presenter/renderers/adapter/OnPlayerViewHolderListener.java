package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.adapter;

import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.VideoRenderer;

/**
 * Callback for player ViewHolder
 */
public interface OnPlayerViewHolderListener {
    /**
     * The method is called when the active player changes
     * @param viewRenderer renderer of the active player
     */
    void onActivePlayerChanged(VideoRenderer viewRenderer);
}
