/*
 * Keeps a sneak peek list's video state across recreation and fans player lifecycle calls out to
 * the cards currently laid out. onCreateView restores the full-screen flag, last played position
 * and play time from a saved Bundle. refresh later writes these back into the matching video
 * model, so it only has an effect after a restore with full screen set. The pause, resume and
 * destroy methods each find every laid out card of a LinearLayoutManager list whose view tag is a
 * NewsRenderer and apply one operation to its player controller. A configuration, when set,
 * supplies the analytics tracker.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view.controler;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolio.player.EvroLioPlayerViewController;

import com.pedrogomez.renderers.RVListRendererAdapter;

import java.util.Objects;

import pl.lordator.android.lib.analytics.onet.Analytics;
import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.NewsRenderer;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import com.annimon.stream.function.Consumer;

/**
 * Controls the video players shown in the cards of a sneak peek list
 */
public class PlayerItemController extends RecyclerView.OnScrollListener {

    /**
     * Bundle keys for the restored state; POSITION_VIDEO_NOT_PLAYED marks that no card position is
     * known.
     */
    private static final String LAST_PLAY_VIDEO_POSITION = "LAST_PLAY_VIDEO_POSITION";
    private static final int POSITION_VIDEO_NOT_PLAYED = -1;
    private static final String VIDEO_IS_FULL_SCREEN = "VIDEO_IS_FULL_SCREEN";
    private static final String VIDEO_CURRENT_PLAY_TIME = "VIDEO_CURRENT_PLAY_TIME";

    @Nullable
    private Tracker tracker;
    private boolean videoIsFullScreen = false;
    private int currentPlayTime = 0;
    private int lastPlayedVideoCardPosition = POSITION_VIDEO_NOT_PLAYED;
    @Nullable
    private SneakPeekListConfiguration sneakPeekListConfiguration;

    /**
     * A null bundle, as on a first creation, leaves the defaults: not full screen, time 0 and no
     * position.
     */
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        if (Objects.nonNull(savedInstanceState)) {
            videoIsFullScreen = savedInstanceState.getBoolean(VIDEO_IS_FULL_SCREEN, false);
            lastPlayedVideoCardPosition = savedInstanceState.getInt(LAST_PLAY_VIDEO_POSITION);
            currentPlayTime = savedInstanceState.getInt(VIDEO_CURRENT_PLAY_TIME, 0);
        }
    }

    public void onPlayersPause(@Nullable RecyclerView recyclerView) {
        // onPlayersPause forwards the host's pause to each player, while pausePlayers only stops
        // those currently playing.
        executeOnAllPlayers(recyclerView, EvroLioPlayerViewController::onPause);
    }

    public void pausePlayers(@Nullable RecyclerView recyclerView) {
        executeOnAllPlayers(recyclerView, PlayerItemController::pausePlayer);
    }

    public void onPlayersResume(@Nullable RecyclerView recyclerView) {
        executeOnAllPlayers(recyclerView, EvroLioPlayerViewController::onResume);
    }

    public void onPlayersDestroy(@Nullable RecyclerView recyclerView) {
        executeOnAllPlayers(recyclerView, EvroLioPlayerViewController::onDestroy);
    }

    private void setTracker(Analytics tracker) {
        this.tracker = tracker;
    }

    /**
     * If the last played video was in full screen, sets its full screen state and play time
     * on the card at the position stored in lastPlayedVideoCardPosition
     */
    public void refresh(@NonNull RVListRendererAdapter adapter) {
        // For example, a restored position 4 with six items marks item 4 as full screen with the
        // saved time and rebinds it. The item there must be a SneakPeekVideoModel or the cast
        // fails.
        if (videoIsFullScreen && hasLastPlayedVideoPosition(adapter)) {
            SneakPeekVideoModel sneakPeekVideoModel = ((SneakPeekVideoModel) adapter.getItem(lastPlayedVideoCardPosition));
            sneakPeekVideoModel.setFullScreen(true);
            sneakPeekVideoModel.setCurrentPlayTime(currentPlayTime);
            adapter.notifyItemChanged(lastPlayedVideoCardPosition);
        }
    }

    public void setSneakPeekListConfiguration(@Nullable SneakPeekListConfiguration sneakPeekListConfiguration) {
        this.sneakPeekListConfiguration = sneakPeekListConfiguration;
        // The tracker is replaced only when both the configuration and its analytics are non-null;
        // otherwise the earlier tracker stays.
        Optional.ofNullable(this.sneakPeekListConfiguration)
                .map(SneakPeekListConfiguration::getAnalytics)
                .ifPresent(this::setTracker);
    }

    @NonNull
    private Optional<View> getCardView(@NonNull LinearLayoutManager layoutManager, int position) {
        return Optional.ofNullable(layoutManager.findViewByPosition(position));
    }

    @Nullable
    private LinearLayoutManager getLayoutManager(@Nullable RecyclerView recyclerView) {
        // Null when the list is null, has no layout manager, or uses a layout manager that is not
        // a LinearLayoutManager.
        return Optional.ofNullable(recyclerView)
                .map(RecyclerView::getLayoutManager)
                .filter(PlayerItemController::isLinearLayoutManager)
                .map(PlayerItemController::asLinearLayoutManager)
                .orElse(null);
    }

    @Nullable
    private EvroLioPlayerViewController getPlayerViewController(@NonNull LinearLayoutManager layoutManager, int position) {
        // Null when the position has no laid out view, the view's tag is not a NewsRenderer, or
        // that renderer has no player controller.
        return getCardView(layoutManager, position)
                .map(View::getTag)
                .filter(NewsRenderer.class::isInstance)
                .map(NewsRenderer.class::cast)
                .map(current -> current.getPlayerViewController())
                .orElse(null);
    }

    private boolean hasLastPlayedVideoPosition(@NonNull RVListRendererAdapter adapter) {
        // For example, position -1 gives false, and position 5 needs at least six items to give
        // true.
        return lastPlayedVideoCardPosition > -1 && adapter.getItemCount() > lastPlayedVideoCardPosition;
    }

    /**
     * Runs the operation on the player of every laid out card
     *
     * @param recyclerView list whose players are used
     * @param onPlayerConsumer operation on every recyclerView item with card video
     */
    private void executeOnAllPlayers(@Nullable RecyclerView recyclerView,
                                     Consumer<EvroLioPlayerViewController> onPlayerConsumer) {
        LinearLayoutManager layoutManager = getLayoutManager(recyclerView);

        if (Objects.nonNull(layoutManager)) {
            // Positions span the whole item count, but only laid out cards yield a player. With 20
            // items and cards 3 to 6 on screen, the operation runs on at most those four players.
            Stream.range(0, layoutManager.getItemCount())
                    .map(position -> getPlayerViewAt(this, layoutManager, position))
                    .filter(Objects::nonNull)
                    .forEach(onPlayerConsumer);
        }
    }

    private void track(@NonNull String event) {
        // Does nothing when no tracker has been set.
        Optional.ofNullable(tracker)
                .ifPresent(currentTracker -> trackEvent(event, currentTracker));
    }

    private static void pausePlayer(EvroLioPlayerViewController playerViewController) {
        // Pausing is skipped for a player that is not playing.
        if (playerViewController.isPlaying()) {
            playerViewController.pause();
        }
    }

    private static EvroLioPlayerViewController getPlayerViewAt(PlayerItemController playerItemController, LinearLayoutManager linearLayoutManager, Integer position) {
        return playerItemController.getPlayerViewController(linearLayoutManager, position);
    }

    private static boolean isLinearLayoutManager(RecyclerView.LayoutManager layoutManager) {
        return layoutManager instanceof LinearLayoutManager;
    }

    private static LinearLayoutManager asLinearLayoutManager(RecyclerView.LayoutManager layoutManager) {
        return (LinearLayoutManager) layoutManager;
    }

    private static void trackEvent(String event, Tracker tracker) {
        // Sends an event that carries only the given name.
        tracker.trackEvent(Event.builder().name(event).build());
    }

}
