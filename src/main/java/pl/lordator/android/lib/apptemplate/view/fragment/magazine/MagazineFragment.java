/*
 * Shows a category's sneak-peek list with ads, headers, subcategories, banners and custom
 * elements, and reports list analytics. createArguments packs a category into a Bundle that
 * createPresenter and setupFromArguments read back. Dependencies are injected in onCreate, and
 * onViewCreated ties the ad provider, recycled view pool and touch reporting to the list.
 * setUpCallbacks gives each renderer kind its callback, which mostly forwards to host listeners
 * held between onAttach and onDetach. A LIST_LOADED event is sent on refresh completion or a
 * visibility change, but only once the list is rendered and the fragment is visible.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import javax.inject.Inject;

import kotlin.Unit;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.element.CustomElementListener;
import pl.lordator.android.lib.apptemplate.element.CustomElementRenderer;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.ads.ConfigurableAdProvider;
import pl.lordator.android.lib.apptemplate.internal.analytics.ScreenTrackingData;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioVideoMediator;
import pl.lordator.android.lib.apptemplate.internal.audio.VideoPlayerItemController;
import pl.lordator.android.lib.apptemplate.internal.section.CustomSectionRenderer;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.view.fragment.RecyclerViewPoolProvider;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListRendererBuilder;
import pl.lordator.android.lib.apptemplate.view.fragment.news.SponsoringBannerModel;
import pl.lordator.android.lib.apptemplate.view.fragment.news.SponsoringBannerRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdOnScrollListener;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.AdRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.SubcategoriesRenderer;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.PlayerItemController;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.SneakPeekListFragment;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.bundle.AreaBundler;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.bundle.KeywordBundler;

import app.category.CategoryDefinition;

import com.annimon.stream.Optional;

public class MagazineFragment extends SneakPeekListFragment {

    /**
     * Bundle keys written by createArguments and read by createPresenter and setupFromArguments.
     */
    private static final String EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME";
    private static final String EXTRA_CODENAME = "EXTRA_CODENAME";
    private static final String EXTRA_CONTENT_WIDGET_CODENAME = "EXTRA_CONTENT_WIDGET_CODENAME";
    private static final String EXTRA_PARENT_CATEGORY_CODENAME = "EXTRA_PARENT_CATEGORY_CODENAME";
    private static final String EXTRA_SUBCATEGORIES = "EXTRA_SUBCATEGORIES";
    /**
     * Starts empty; setupFromArguments adds the ad area and the category codename, and
     * sendListEvent reports both.
     */
    @NonNull
    private final ScreenTrackingData screenTrackingData = new ScreenTrackingData(Collections.EMPTY_LIST);
    /**
     * sendListEvent tracks nothing unless this flag and isVisibleToUser are both true;
     * renderSneakPeekList sets this one and setUserVisibleHint sets the other.
     */
    private boolean isNewsListLoaded;
    private boolean isVisibleToUser;
    /**
     * Keeps the codename from being appended again when the view is recreated and
     * setupFromArguments runs again.
     */
    private boolean isStructurePathAppended;
    /**
     * Host callbacks set in onAttach and cleared in onDetach; every use checks for null.
     */
    @Nullable
    private OnMagazineFragmentListener onMagazineFragmentListener;
    @Nullable
    private CustomElementListener customElementListener;
    /**
     * Injected fields stay null until initializeComponent runs in onCreate.
     */
    @Inject
    OnetAnalytics analytics;
    @Inject
    ConfigurableAdProvider configurableAdProvider;
    @Inject
    @NonNull
    AudioVideoMediator audioVideoMediator;
    @Inject
    NewsListRendererBuilder newsListRendererBuilder;
    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @Inject
    MainUrlHandler mainUrlHandler;
    /**
     * Created per view in onViewCreated and destroyed in onDestroy; null outside that span.
     */
    @Nullable
    private AdOnScrollListener adOnScrollListener;
    private MagazineSectionTracker magazineSectionTracker;
    /**
     * Obtained from the host in onAttach and set on the list, so item views can be reused across
     * lists.
     */
    private RecyclerView.RecycledViewPool recyclerViewPool;

    /**
     * Subcategories may be null, and the parent codename is stored only when non-null; the ad area
     * goes in through AreaBundler so that AreaBundler.get can read it back.
     */
    public static Bundle createArguments(
            @NonNull CategoryDefinition category,
            @Nullable SubcategoriesModel subcategories,
            @Nullable String parentCategoryCodename
    ) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CATEGORY_NAME, category.getText());
        args.putSerializable(EXTRA_SUBCATEGORIES, subcategories);
        args.putSerializable(EXTRA_CODENAME, category.getCodename());
        args.putSerializable(EXTRA_CONTENT_WIDGET_CODENAME, category.getContentWidgetCodename());
        if (parentCategoryCodename != null) {
            args.putString(EXTRA_PARENT_CATEGORY_CODENAME, parentCategoryCodename);
        }
        AreaBundler.put(args, category.getAdsArea());
        return args;
    }

    @Override
    @NonNull
    public PlayerItemController createPlayerItemController() {
        // Passes a supplier rather than a fixed value, so the mediator is asked each time the
        // controller calls it.
        return new VideoPlayerItemController(() -> audioVideoMediator.canVideoAutoPlay());
    }

    @Override
    public SneakPeekListPresenter createPresenter(Bundle args, SneakPeekListConfiguration configuration) {
        // Configures the presenter from the bundle built by createArguments, and fills listName
        // and categoryCodename, which later go into analytics and header tracking.
        MagazinePresenter presenter = Injector.obtain().component().magazineListSubcomponent().magazineListPresenter();
        presenter.setContext(getContext());
        presenter.setArea(AreaBundler.get(args));
        presenter.setKeyword(KeywordBundler.get(args));
        presenter.setContentWidgetCodename(args.getString(EXTRA_CONTENT_WIDGET_CODENAME));
        presenter.setSubcategories((SubcategoriesModel) args.getSerializable(EXTRA_SUBCATEGORIES));
        // The codename must be present in the arguments; calling trim on null throws
        // NullPointerException.
        presenter.setListElementsInjectorByCategoryName(args.getString(EXTRA_CODENAME).trim());

        listName = args.getString(EXTRA_CATEGORY_NAME);
        categoryCodename = args.getString(EXTRA_CODENAME);

        return presenter;
    }

    @Override
    @Nullable
    public RendererBuilder createSneakPeekRendererBuilder() {
        return newsListRendererBuilder;
    }

    @Override
    public boolean hasStickyItems() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement OnMagazineFragmentListener and RecyclerViewPoolProvider or these
        // casts throw ClassCastException; CustomElementListener is optional.
        onMagazineFragmentListener = (OnMagazineFragmentListener) context;

        if (context instanceof CustomElementListener) {
            customElementListener = (CustomElementListener) context;
        }

        recyclerViewPool = ((RecyclerViewPoolProvider) context).getRecyclerViewPool();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the tracker is built from the injected analytics.
        initializeComponent();
        magazineSectionTracker = new MagazineSectionTracker(analytics);
    }

    @Override
    public void onDestroy() {
        // Destroys the scroll listener before the ad provider it wraps; configurableAdProvider is
        // null afterwards.
        Optional.ofNullable(adOnScrollListener).ifPresent(AdOnScrollListener::destroy);
        adOnScrollListener = null;
        configurableAdProvider.getAdProvider().destroy();
        configurableAdProvider = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Clearing these makes callbacks that arrive after detach do nothing.
        onMagazineFragmentListener = null;
        customElementListener = null;
        super.onDetach();
    }

    @Override
    public void onFinishRefreshing(boolean initialLoading) {
        super.onFinishRefreshing(initialLoading);
        // Tracks the event only if the fragment is visible and a list has been rendered.
        sendListEvent();
    }

    @Override
    public void onPlayerStarted() {
        audioVideoMediator.onPlayerStarted();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the scroll listener is built, so the provider already has its default ad
        // area.
        setupFromArguments();
        Optional.ofNullable(getActivity())
                .ifPresent(activity -> configurableAdProvider.getAdProvider().setContext(activity));
        adOnScrollListener = new AdOnScrollListener(configurableAdProvider.getAdProvider(), binding.sneakPeakList);
        binding.sneakPeakList.addOnScrollListener(adOnScrollListener);
        binding.sneakPeakList.setRecycledViewPool(recyclerViewPool);
        // Reports the touch to the listener without consuming the event.
        binding.sneakPeakList.setOnTouchListener((touchedView, event) -> {
            Optional.ofNullable(onMagazineFragmentListener)
                    .ifPresent(OnMagazineFragmentListener::onListTouched);
            return false;
        });
    }

    @Override
    public void renderSneakPeekList(@NonNull List<BaseSneakPeekModel> models, boolean refresh) {
        // On refresh, ads already loaded are cleared before the new models are rendered.
        if (refresh) {
            configurableAdProvider.getAdProvider().clear();
        }

        super.renderSneakPeekList(models, refresh);
        isNewsListLoaded = true;
        // The listener removes itself on the first pre-draw pass and returns true so drawing goes
        // on; the binding check covers a destroyed view.
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (binding != null) {
                    binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
        // Posted so the ad visibility update runs after the new list is laid out, using the stored
        // visibility flag.
        Optional.ofNullable(getView()).ifPresent(view -> view.post(() -> handleVisibilityChange(isVisibleToUser)));
    }

    @Override
    public void setUpCallbacks(Renderer renderer) {
        super.setUpCallbacks(renderer);

        // Only the first matching type is set up, so a renderer that matches several types gets
        // one callback; header renderers go to the section tracker with the current list name and
        // codename.
        if (renderer instanceof AdRenderer) {
            ((AdRenderer) renderer).setUp(configurableAdProvider.getAdProvider());
        } else if (renderer instanceof SponsoringBannerRenderer) {
            ((SponsoringBannerRenderer) renderer).setUp(this::openBannerWebsite);
        } else if (renderer instanceof SubcategoriesRenderer) {
            ((SubcategoriesRenderer) renderer).setUp(this::openSubcategory);
        } else if (renderer instanceof CustomElementRenderer) {
            ((CustomElementRenderer<?>) renderer).setUp(getLifecycle(), this::handleCustomElementAction);
        } else if (renderer instanceof CustomSectionRenderer) {
            ((CustomSectionRenderer) renderer).setUp((itemView, model) -> {
                viewArticle(itemView, model);
                // The Kotlin function type needs a Unit result.
                return Unit.INSTANCE;
            });
        } else if (renderer instanceof HeaderRenderer) {
            HeaderRenderer headerRenderer = (HeaderRenderer) renderer;
            magazineSectionTracker.trackHeader(headerRenderer, listName, categoryCodename);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores the flag before anything reads it. With a view, the event is posted to run after
        // pending layout; without one, it is sent at once and does nothing unless a list is
        // already loaded.
        this.isVisibleToUser = isVisibleToUser;
        handleVisibilityChange(isVisibleToUser);
        Optional.ofNullable(getView())
                .ifPresentOrElse(
                        view -> view.post(this::sendListEvent),
                        this::sendListEvent);
    }

    private void initializeComponent() {
        Injector.obtain().component().inject(this);
    }

    private void setupFromArguments() {
        // The area may be null; it is still set as the provider's default, but screen tracking
        // gets it only when non-null.
        String advertisementArea = AreaBundler.get(getArguments());
        configurableAdProvider.getAdProvider().setDefaultArea(advertisementArea);
        if (advertisementArea != null) {
            screenTrackingData.setAdvertisementArea(advertisementArea);
        }

        // Overwrites the value from createPresenter with the same argument. It is appended to the
        // structure path only when present, and only once. getArguments() must not be null.
        categoryCodename = getArguments().getString(EXTRA_CODENAME);
        if (categoryCodename != null && !isStructurePathAppended) {
            screenTrackingData.appendStructurePath(categoryCodename);
            isStructurePathAppended = true;
        }
    }

    /**
     * Does nothing before onViewCreated or after onDestroy, while the scroll listener is null.
     */
    private void handleVisibilityChange(boolean isVisibleToUser) {
        Optional.ofNullable(adOnScrollListener)
                .ifPresent(listener -> listener.handleVisibilityChange(isVisibleToUser));
    }

    private void openSubcategory(@NonNull SubcategoriesModel.SubcategoryModel subcategory) {
        Optional.ofNullable(onMagazineFragmentListener)
                .ifPresent(onMagazineFragmentListener -> onMagazineFragmentListener.onSubcategoryClicked(subcategory));
    }

    private void openBannerWebsite(@NonNull SponsoringBannerModel bannerModel) {
        Optional.ofNullable(onMagazineFragmentListener)
                .ifPresent(onMagazineFragmentListener -> onMagazineFragmentListener.onSponsoringBannerClicked(bannerModel));
    }

    private void sendListEvent() {
        if (isVisibleToUser && isNewsListLoaded) {
            // Each sent event first resets the tracker's lowest list position.
            magazineSectionTracker.resetLowestListPosition();

            Event event = Event.builder()
                    .name("LIST_LOADED")
                    .parameter("LIST_NAME", listName)
                    .parameter("CATEGORY_ID", categoryCodename)
                    .parameter("STRUCTURE_PATH", screenTrackingData.getStructurePath())
                    .parameter("ADS_AREA", screenTrackingData.getAdvertisementArea())
                    .build();
            analytics.trackEvent(event);
        }
    }

    private void handleCustomElementAction(DeepLinkNavigator.Action action, String data) {
        // Actions are dropped when the host does not implement CustomElementListener.
        if (customElementListener != null) {
            customElementListener.onActionClick(action, data);
        }
    }

    /**
     * Must be implemented by the host activity, because onAttach casts the context to it.
     */
    public interface OnMagazineFragmentListener {
        void onSubcategoryClicked(@NonNull SubcategoriesModel.SubcategoryModel subcategory);

        void onSponsoringBannerClicked(@NonNull SponsoringBannerModel sponsoringBannerModel);

        void onListTouched();
    }
}
