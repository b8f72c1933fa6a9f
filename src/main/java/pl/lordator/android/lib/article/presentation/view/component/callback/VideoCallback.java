package pl.lordator.android.lib.article.presentation.view.component.callback;

/**
 * Playback start and stop of the article's players.
 */
public interface VideoCallback {

    void onPlayerStarted();

    void onPlayerStopped();
}
