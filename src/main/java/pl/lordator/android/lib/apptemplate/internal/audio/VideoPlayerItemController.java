package pl.lordator.android.lib.apptemplate.internal.audio;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.PlayerItemController;

/**
 * The lists' video players under the app's autoplay rule: when the list comes to rest while
 * autoplay is not allowed (the audio player is playing), the laid out players are paused.
 */
public class VideoPlayerItemController extends PlayerItemController {

    public interface AutoPlay {
        boolean canAutoPlay();
    }

    @NonNull
    private final AutoPlay autoPlay;

    public VideoPlayerItemController(@NonNull AutoPlay autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !autoPlay.canAutoPlay()) {
            pausePlayers(recyclerView);
        }
    }
}
