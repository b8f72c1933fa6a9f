/*
 * Shows a vertically scrolling list of sneak-peek models in a RecyclerView, driven by a presenter
 * that concrete subclasses create in createPresenter. The lifecycle sets things up in order:
 * onAttach takes the host as navigation, onCreate reads the configuration from the Application and
 * builds the presenter, onCreateView inflates the binding, and onViewCreated wires the layout
 * manager, scroll listeners, refresh controls and adapter. The presenter then calls back through
 * SneakPeekListView to render pages and to show or hide loading and error rows. The adapter is
 * never kept in a field; getRvRendererAdapter reads it back from the RecyclerView on every call.
 * sneakPeekListModel holds every model rendered since the last clear, without the loading and
 * error placeholder rows.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pedrogomez.renderers.ListAdapteeCollection;
import com.evrolio.logger.RingLogger;

import com.pedrogomez.renderers.RVListRendererAdapter;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.sneak.peek.list.R;
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfigurationProvider;
import pl.lordator.android.lib.sneak.peek.list.databinding.FragmentSneakPeekBinding;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekErrorItemModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekLoadingItemModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.SneakPeekErrorItemRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.SneakPeekRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.adapter.PlayerRvRendererAdapter;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.builders.SneakPeekRendererBuilder;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SnackbarView;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekListView;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.ModelItemController;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.PlayerItemController;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.NestedRecycler;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.NestedRecyclerListener;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.SwipeToDeleteDirection;
import pl.lordator.android.lib.sneak.peek.list.util.VideoPlayerListener;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public abstract class SneakPeekListFragment extends Fragment implements SneakPeekListView {

    /**
     * Half the device screen height in pixels, read once from system display metrics when the
     * class loads, so it keeps that value after later configuration changes.
     */
    private static final int EXTRA_LAYOUT_SPACE_DP = Resources.getSystem().getDisplayMetrics().heightPixels / 2;
    /**
     * Its pending callbacks and messages are dropped in onStop and whenever a renderer's video
     * playback pauses.
     */
    private final Handler handler = new Handler();
    /**
     * One-based number given to the next horizontal model; it keeps counting across appended pages
     * and goes back to 1 only when a render clears the cache.
     */
    private int listPosition = 1;
    /**
     * Wraps a single loading placeholder instance that showLoadingIndicator inserts and
     * hideLoadingIndicator removes.
     */
    @NonNull
    private final ModelItemController<SneakPeekLoadingItemModel> loadingItemController = new ModelItemController<>(
        new SneakPeekLoadingItemModel());
    /**
     * Wraps a single error placeholder instance that showError inserts and hideError removes.
     */
    @NonNull
    private final ModelItemController<SneakPeekErrorItemModel> errorItemController = new ModelItemController<>(
        new SneakPeekErrorItemModel());
    /**
     * Built by a field initializer through an overridable method, so a subclass override runs
     * before that subclass's own fields are assigned.
     */
    @NonNull
    @Getter
    protected final PlayerItemController playerItemController = createPlayerItemController();
    /**
     * Bound to the main looper and used only for the delayed re-measure checks in
     * recalculateAgainOnDifferentListSize.
     */
    private Handler recalculateHandler = new Handler(Looper.getMainLooper());
    protected SneakPeekListPresenter sneakPeekListPresenter;
    @Nullable
    protected FragmentSneakPeekBinding binding;
    protected String listName;
    protected String categoryCodename;
    /**
     * Stays null until the first renderSneakPeekList call creates it; the height recalculation
     * methods read its size.
     */
    protected List<BaseSneakPeekModel> sneakPeekListModel;
    private RecyclerView.OnScrollListener presenterScrollController;
    private SneakPeekListNavigation sneakPeekListNavigation;
    private SneakPeekListConfiguration sneakPeekListConfiguration;
    /**
     * Set to false in onCreate and then follows every setMenuVisibility call.
     */
    private boolean visibleToUser;



    /**
     * Wraps a bare event name in an Event and sends it through track, which drops it when the
     * configuration has no analytics.
     */
    private void trackPlayerEvent(final String eventName) {
        track(Event.builder().name(eventName).build());
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // The binding is set only in onCreateView, so without it there is no list to wire.
        if (binding == null) {
            return;
        }
        sneakPeekListPresenter.setView(this);
        // Lays out half a screen of extra rows above and below the viewport, so off-screen rows
        // are bound ahead of scrolling.
        final var layoutManager = new LinearLayoutManager(view.getContext()) {
            @Override
            public void calculateExtraLayoutSpace(@NonNull final RecyclerView.State state,
                                                  @NonNull final int[] extraLayoutSpace) {
                extraLayoutSpace[0] = EXTRA_LAYOUT_SPACE_DP;
                extraLayoutSpace[1] = EXTRA_LAYOUT_SPACE_DP;
            }

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
            }
        };
        binding.sneakPeakList.setLayoutManager(layoutManager);
        presenterScrollController = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Gives the presenter the vertical delta, the first visible row and the adapter's
                // total count, placeholder rows included, so it can decide when to load more.
                sneakPeekListPresenter.sneakPeekListScrolled(dy, layoutManager.findFirstVisibleItemPosition(), binding.sneakPeakList.getAdapter().getItemCount());
            }
        };
        binding.sneakPeakList.addOnScrollListener(presenterScrollController);
        // The player controller gets the same scroll events; both listeners are removed again in
        // onDestroy.
        binding.sneakPeakList.addOnScrollListener(playerItemController);
        binding.sneakPeekRefreshData
            .setProgressBackgroundColorSchemeResource(R.color.sneak_peek_refresh_background_color);
        binding.sneakPeekRefreshData.setColorSchemeResources(R.color.sneak_peek_refresh_animation_color);
        binding.sneakPeekRefreshData.setOnRefreshListener(this::pullToRefresh);
        // No adapter is attached yet, so this builds a new one. The getRvRendererAdapter call for
        // the sticky header below then returns this same instance, because it now comes from the
        // list.
        binding.sneakPeakList.setAdapter(getRvRendererAdapter());
        binding.sneakPeekRefreshButton.setOnClickListener(v -> pullToRefresh());
        if (hasStickyItems()) {
            binding.sticky.attach(binding.sneakPeakList, getRvRendererAdapter());
        }
        // Pads the list bottom by the navigation bar height so the last rows can scroll clear of
        // it, and passes the insets on without consuming them.
        ViewCompat.setOnApplyWindowInsetsListener(getSneakPeekList(), (v, insets) -> {
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
            return insets;
        });
    }

    /**
     * Returns false by default; subclasses return true to attach the sticky header to the list and
     * adapter.
     */
    public boolean hasStickyItems() {
        return false;
    };

    /**
     * Called from onCreate with the fragment arguments, which may be null, and the configuration
     * that was just read.
     */
    public abstract SneakPeekListPresenter createPresenter(final Bundle args,
                                                           final SneakPeekListConfiguration sneakPeekListConfiguration);

    /**
     * A clearing render empties the adapter, the model list and the numbering. A render with no
     * adapter attached sets the adapter; a clearing render with one attached notifies a full
     * change; any other render notifies only the inserted range.
     */
    @Override
    public void renderSneakPeekList(@NonNull final List<BaseSneakPeekModel> viewModels,
                                    final boolean clearListCache) {
        final RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        final PlayerRvRendererAdapter rvRendererAdapter = getRvRendererAdapter();
        if (clearListCache) {
            rvRendererAdapter.clear();
        }
        // Counted before the new models are added, so it is the index where they begin. A loading
        // placeholder still in the adapter is counted, as the new models land after it.
        final int itemsCountBeforeAdd = rvRendererAdapter.getItemCount();
        if (sneakPeekListModel == null) {
            sneakPeekListModel = new ArrayList<>();
        }
        if (clearListCache) {
            sneakPeekListModel.clear();
            listPosition = 1;
        }
        // Only horizontal models are numbered. For example, a first page with two horizontal
        // models numbers them 1 and 2, and the first horizontal model of the next page gets 3.
        Stream.of(viewModels)
            .filter(model -> model instanceof SneakPeekHorizontalModel)
            .forEach(model -> model.setListPosition(listPosition++));
        sneakPeekListModel.addAll(viewModels);

        rvRendererAdapter.addAll(viewModels);
        // getRvRendererAdapter built a fresh adapter when none was attached, so it must be set on
        // the list for the added models to show.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(rvRendererAdapter);
        } else if (clearListCache) {
            rvRendererAdapter.notifyDataSetChanged();
        } else {
            rvRendererAdapter.notifyItemRangeInserted(itemsCountBeforeAdd, viewModels.size());
        }
        // Lets the player controller react to the changed adapter contents after the notification.
        playerItemController.refresh(rvRendererAdapter);
    }

    /**
     * Reads the binding without a null check, so call it only while the view exists.
     */
    public void hideSneakPeekStickyHeader() {
        this.binding.sticky.setVisibility(View.GONE);
    }

    /**
     * Hides the whole refresh layout, which holds the list, instead of only the list.
     */
    public void toggleSneakPeekList(boolean visible) {
        if (binding != null) {
            binding.sneakPeekRefreshData.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each article action does nothing until onAttach has set a navigation target.
     */
    public void toggleSelector(@NonNull BaseSneakPeekModel model) {
        if (sneakPeekListNavigation != null) {
            sneakPeekListPresenter.toggleSelector(sneakPeekListNavigation, model);
        }
    }

    @Override
    public void onFinishRefreshing(final boolean success) {
        if (binding != null) {
            binding.sneakPeekRefreshData.setRefreshing(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement SneakPeekListNavigation, otherwise this cast throws
        // ClassCastException.
        sneakPeekListNavigation = (SneakPeekListNavigation) context;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVisibleToUser(false);
        // The configuration has to be read first: both the presenter and the player controller
        // receive it, and so does the renderer builder created later.
        sneakPeekListConfiguration = getSneakPeekListConfiguration();
        sneakPeekListPresenter = createPresenter(getArguments(), sneakPeekListConfiguration);
        sneakPeekListPresenter.setContext(getContext());
        playerItemController.setSneakPeekListConfiguration(sneakPeekListConfiguration);
    }

    private SneakPeekListConfiguration getSneakPeekListConfiguration() {
        // The Application must implement SneakPeekListConfigurationProvider; each call creates a
        // new configuration.
        return ((SneakPeekListConfigurationProvider) getActivity().getApplication()).createSneakPeekListConfiguration();
    }

    private void track(final Event event) {
        Optional.ofNullable(sneakPeekListConfiguration.getAnalytics())
            .ifPresent(analytics -> analytics.trackEvent(event));
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root view.
        binding = FragmentSneakPeekBinding.inflate(inflater, container, false);
        playerItemController.onCreateView(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Players are paused before the presenter and before the superclass call, while the
        // binding still gives access to the list.
        onPlayersPause();
        this.sneakPeekListPresenter.pause();
        super.onPause();
    }

    public void onPlayersPause() {
        playerItemController.onPlayersPause(getRecyclerView());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.sneakPeekListPresenter.resume();
        playerItemController.onPlayersResume(getRecyclerView());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            // Drops everything pending on the handler whenever the fragment stops.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        // Players are released first, while getRecyclerView can still return the list; the binding
        // and scroll listener are cleared only afterwards.
        playerItemController.onPlayersDestroy(getRecyclerView());
        sneakPeekListPresenter.setContext(null);
        sneakPeekListPresenter.destroy();
        if (binding != null) {
            binding.sneakPeakList.removeOnScrollListener(playerItemController);
            binding.sneakPeakList.removeOnScrollListener(presenterScrollController);
        }
        binding = null;
        presenterScrollController = null;
        super.onDestroy();
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    @Override
    public void setMenuVisibility(final boolean isVisible) {
        super.setMenuVisibility(isVisible);
        setVisibleToUser(isVisible);
    }

    @NonNull
    public PlayerItemController createPlayerItemController() {
        return new PlayerItemController();
    }

    @NonNull
    public VideoPlayerListener createVideoPlayerListener() {
        return new VideoPlayerListener() {

            @Override
            public void onPauseVideoPlayback(@Nullable final View view) {
                super.onPauseVideoPlayback(view);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onPlayVideoPlayback(@Nullable final View view) {
                super.onPlayVideoPlayback(view);
                SneakPeekListFragment.this.onPlayerStarted();
            }
        };
    }

    /**
     * No-op by default; subclasses override it to react to playback starting.
     */
    @Override
    public void onPlayerStarted() {

    }

    /**
     * No-op by default for subclasses to override.
     */
    @Override
    public void onPlayerStopped() {

    }

    @NonNull
    public RendererBuilder createSneakPeekRendererBuilder() {
        return new SneakPeekRendererBuilder(sneakPeekListConfiguration);
    }

    /**
     * Also stops any refresh spinner that is running, so disabling never leaves it spinning.
     */
    public void disablePullToRefresh() {
        if (binding != null) {
            binding.sneakPeekRefreshData.setEnabled(false);
            binding.sneakPeekRefreshData.setRefreshing(false);
        }
    }

    public void enableSwipeToDelete(NestedRecyclerListener swipeListener,
                                    Bitmap removeIcon,
                                    String text,
                                    SwipeToDeleteDirection swipeToDeleteDirection) {
        // Nothing happens when the view is gone or no icon is given.
        if (binding != null && removeIcon != null) {
            binding.sneakPeakList.enableSwipeToDelete(swipeListener, removeIcon, text, swipeToDeleteDirection);
        }
    }

    @Override
    public void hideError() {
        // Removes the error placeholder row through its controller.
        errorItemController.removeFirstItem(getRvRendererAdapter());
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        if (binding != null) {
            return binding.sneakPeakList;
        } else {
            return null;
        }
    }

    @Nullable
    public NestedRecycler getSneakPeekList() {
        return binding.sneakPeakList;
    }

    public List<BaseSneakPeekModel> getSneakPeekListModel() {
        // Returns the field itself, so callers see later renders, and it is null before the first
        // render.
        return sneakPeekListModel;
    }

    @Override
    public void hideLoadingIndicator() {
        loadingItemController.removeFirstItem(getRvRendererAdapter());
    }

    @Override
    public void showError(@NonNull final Object errorModel) {
        // The error item is inserted only into an empty list. With any other content a snackbar is
        // shown instead: an empty list gets the error row and no snackbar, a list that already
        // holds only the error row gets neither, while a list of 10 items gets only the snackbar.
        final int itemCountBeforeError = getRvRendererAdapter().getItemCount();
        errorItemController.insertItem(getRvRendererAdapter(), getRecyclerView(), adapter -> adapter.getItemCount() == 0);
        final var rootView = getView();
        final PlayerRvRendererAdapter adapter = getRvRendererAdapter();
        if (rootView != null && itemCountBeforeError > 0
            && !(itemCountBeforeError == 1 && adapter.getItem(0) instanceof SneakPeekErrorItemModel)) {
            final Resources resources = getResources();
            SnackbarView.builder()
                .actionText(resources.getString(R.string.sneak_peek_snackbar_action_text))
                .message(resources.getString(R.string.sneak_peek_snackbar_message))
                .build()
                .show(rootView);
        }
    }

    @Override
    public void showLoadingIndicator() {
        // insert the loading item only when the list is empty or does not already end with one
        loadingItemController.insertItem(getRvRendererAdapter(),
                                         getRecyclerView(),
                                         adapter -> adapter.getItemCount() == 0
                                             || !(adapter.getItem(adapter.getItemCount() - 1) instanceof SneakPeekLoadingItemModel));
    }


    @NonNull
    public PlayerRvRendererAdapter getRvRendererAdapter() {
        return getPlayerRvRendererAdapter().orElseGet(() -> new PlayerRvRendererAdapter(this::setUpCallbacks,
                                                                                         createSneakPeekRendererBuilder(),
                                                                                         new ListAdapteeCollection<>()));
    }

    @SuppressWarnings("CastToConcreteClass")
    @NonNull
    private Optional<PlayerRvRendererAdapter> getPlayerRvRendererAdapter() {
        if (binding != null && binding.sneakPeakList.getAdapter() instanceof RVListRendererAdapter) {
            return Optional.of((PlayerRvRendererAdapter) binding.sneakPeakList.getAdapter());
        }
        return Optional.empty();
    }

    /**
     * The adapter calls this for every renderer it creates. Article renderers get the fragment's
     * action methods and a fresh video listener; the error row's retry asks the presenter to
     * refresh; any other renderer type is only logged.
     */
    public void setUpCallbacks(final Renderer sneakPeekRenderer) {
        if (sneakPeekRenderer instanceof SneakPeekRenderer) {
            ((SneakPeekRenderer) sneakPeekRenderer).setUp(this::viewArticle,
                                                          this::shareArticle, this::toggleSelector, this::editArticle,
                                                          this::playAudioVideo,
                                                          this.createVideoPlayerListener());
        } else if (sneakPeekRenderer instanceof SneakPeekErrorItemRenderer) {
            ((SneakPeekErrorItemRenderer) sneakPeekRenderer).setUp(() -> sneakPeekListPresenter.refresh());
        } else {
            RingLogger.debug("No renderer callbacks set up for renderer: " + sneakPeekRenderer.getClass()
                .getSimpleName());
        }
    }

    /**
     * Called by both the swipe gesture and the refresh button. It hides the button and logs the
     * list name and category, which stay null unless a subclass sets them.
     */
    private void pullToRefresh() {
        sneakPeekListPresenter.refresh();
        binding.sneakPeekRefreshButton.hide();
        track(Event.builder().name("LIST_PULL_TO_REFRESH")
            .parameter("LIST_NAME", listName)
            .parameter("CATEGORY_ID", categoryCodename)
            .build());
    }

    public void viewArticle(@NonNull final View sharedImageView, @NonNull final BaseSneakPeekModel model) {
        if (sneakPeekListNavigation != null) {
            // Passes the whole model list with the tapped model and the shared image view, so the
            // presenter can open the detail with that list as context.
            sneakPeekListPresenter.openDetail(sharedImageView, sneakPeekListModel, sneakPeekListNavigation, model, "DETAIL_FROM_LIST");
        }
    }
    public void shareArticle(@NonNull final BaseSneakPeekModel article) {
        if (sneakPeekListNavigation != null) {
            sneakPeekListPresenter.shareDetail(sneakPeekListNavigation, article);
        }
    }

    public void editArticle(@NonNull final BaseSneakPeekModel article) {
        if (sneakPeekListNavigation != null) {
            sneakPeekListPresenter.editDetail(sneakPeekListNavigation, article);
        }
    }

    /**
     * The model is cast to SneakPeekVideoModel, so only video models may be passed.
     */
    public void playAudioVideo(@NonNull final BaseSneakPeekModel articleModel) {
        if (sneakPeekListNavigation != null) {
            sneakPeekListPresenter.playAudioVideoStream(sneakPeekListNavigation, (SneakPeekVideoModel) articleModel);
        }
    }

    /**
     * Sets the refresh layout's height to the summed heights of the list's child views, measured
     * after layout by posting. For example, with 3 models and only 2 children of 200 and 150 px,
     * the height becomes 350. It then schedules a check that may run this again.
     */
    public void recalculateSneakPeekListHeight() {
        if (binding == null) {
            return;
        }
        final SwipeRefreshLayout view = binding.sneakPeekRefreshData;
        view.post(() -> {
            if (binding == null) {
                return;
            }
            int height = 0;
            // Walks as many child indexes as there are models, skipping indexes that have no child
            // view.
            for (int i = 0; i < sneakPeekListModel.size(); i++) {
                final View childAt = binding.sneakPeakList.getChildAt(i);
                if (childAt != null) {
                    height += childAt.getHeight();
                }
            }
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        });
        recalculateAgainOnDifferentListSize();
    }

    /**
     * The child count and model count are compared now, not when the delayed task runs. If they
     * differ, the whole recalculation repeats after 500 ms and schedules another check, so it
     * keeps retrying every half second until the counts match.
     */
    private void recalculateAgainOnDifferentListSize() {
        if (binding == null) return;
        final boolean changed = binding.sneakPeakList.getChildCount() != sneakPeekListModel.size();
        recalculateHandler.postDelayed(() -> {
            if (changed) {
                recalculateSneakPeekListHeight();
            }
        }, 500);
    }

    public void pausePlayers() {
        // Pauses all players in the list on demand through the controller, outside the lifecycle
        // callbacks.
        playerItemController.pausePlayers(getRecyclerView());
    }

}
