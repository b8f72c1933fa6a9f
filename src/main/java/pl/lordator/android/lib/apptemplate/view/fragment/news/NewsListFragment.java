/*
 * Shows one category's news list on top of the sneak-peek list base fragment, and wires in ads,
 * screen tracking and navigation callbacks. Callers build the fragment's arguments with one of the
 * createArguments factories. The constructor fills the injected fields, and onAttach takes the
 * listeners and a shared view pool from the hosting context. onViewCreated then pushes the
 * arguments into the ad providers and tracking data before it attaches the scroll listener, the
 * decoration and the touch hook to the list. createPresenter copies the same arguments, plus the
 * display type and force-refresh flag, into the injected presenter. Visibility hints go both to
 * the ad scroll listener and to the presenter, and renderer clicks are handed back to the host.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import javax.inject.Inject;
import javax.inject.Named;

import app.category.CategoryDefinition;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.element.CustomElementListener;
import pl.lordator.android.lib.apptemplate.element.CustomElementRenderer;
import pl.lordator.android.lib.apptemplate.internal.LinkShare;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.ads.ConfigurableAdProvider;
import pl.lordator.android.lib.apptemplate.internal.ads.NativeAdProvider;
import pl.lordator.android.lib.apptemplate.internal.analytics.ScreenTrackingData;
import pl.lordator.android.lib.apptemplate.internal.audio.AudioVideoMediator;
import pl.lordator.android.lib.apptemplate.internal.audio.VideoPlayerItemController;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.model.SubcategoriesModel;
import pl.lordator.android.lib.apptemplate.view.fragment.RecyclerViewPoolProvider;
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdOnScrollListener;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.AdRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.NativeAdRenderer;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.SubcategoriesRenderer;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.PlayerItemController;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.SneakPeekListFragment;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.bundle.AreaBundler;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.bundle.KeywordBundler;
import com.annimon.stream.Optional;

public class NewsListFragment extends SneakPeekListFragment {

    /**
     * These keys are written by the createArguments factories and read back by setupFromArguments
     * and createPresenter, so both sides must use the same constant.
     */
    private static final String EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME";
    private static final String EXTRA_CATEGORY_CODENAME = "EXTRA_CATEGORY_CODENAME";
    private static final String EXTRA_NATIVE_ADS_DISABLED = "EXTRA_NATIVE_ADS_DISABLED";
    private static final String EXTRA_CONTENT_WIDGET_CODENAME = "EXTRA_CONTENT_WIDGET_CODENAME";
    private static final String EXTRA_SUBCATEGORIES = "EXTRA_SUBCATEGORIES";
    private static final String EXTRA_PARENT_CATEGORY_CODENAME = "EXTRA_PARENT_CATEGORY_CODENAME";

    // injected
    @Inject
    ConfigurableAdProvider configurableAdProvider;
    @Inject
    NativeAdProvider nativeAdProvider;
    @Inject
    NewsListPresenter newsListPresenter;
    @Inject
    NewsListRendererBuilder newsListRendererBuilder;
    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @Inject
    @Nullable
    @Named("itemDecorationList")
    RecyclerView.ItemDecoration listDecoration;
    @Inject
    MainUrlHandler mainUrlHandler;
    @Inject
    @NonNull
    AudioVideoMediator audioVideoMediator;

    /**
     * Kept on the fragment so createPresenter can pass it on even when setForceRefresh was called
     * before the presenter was configured.
     */
    private boolean forceRefresh;
    /**
     * Makes the deferred visibility re-apply in renderSneakPeekList run only on the first render
     * of this fragment instance.
     */
    private boolean firstListRendered;
    /**
     * screenTrackingData lives as long as the fragment instance while onViewCreated can run again
     * for a new view, so this flag stops the category codenames being appended to the structure
     * path twice.
     */
    private boolean structurePathAppended;

    /**
     * Taken from the host in onAttach and set on the list in onViewCreated, so item views can be
     * shared with other lists that use the same pool.
     */
    private RecyclerView.RecycledViewPool recyclerViewPool;
    /**
     * Null before onViewCreated and after onDestroy; every use goes through Optional so visibility
     * changes outside that window are ignored.
     */
    @Nullable
    private AdOnScrollListener adOnScrollListener;

    /**
     * Read only in createPresenter, so setDisplayType has an effect only if it is called before
     * the presenter is created.
     */
    @BaseSneakPeekModel.DisplayType
    private int displayType = BaseSneakPeekModel.DisplayType.SIMPLE;

    @Nullable
    private OnNewsListFragmentListener onNewsListFragmentListener;
    @Nullable
    private CustomElementListener customElementListener;

    /**
     * Last hint received, kept so applyCurrentVisibility can replay it to the ad listener after
     * the first list render.
     */
    private boolean isVisibleToUser;

    /**
     * Starts with an empty structure path; setupFromArguments fills the area and path, and
     * createPresenter hands this same object to the presenter.
     */
    @NonNull
    private final ScreenTrackingData screenTrackingData = new ScreenTrackingData(Collections.emptyList());

    /**
     * Factory for a top-level category: subcategories are stored even when null, and the parent
     * codename key is written only when a parent is given, so setupFromArguments then adds no
     * parent segment.
     */
    @NonNull
    public static Bundle createArguments(@NonNull final CategoryDefinition category, final boolean nativeAdsDisabled,
                                         @Nullable final SubcategoriesModel subcategories, @Nullable final String parentCategoryName) {
        final Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CATEGORY_NAME, category.getText());
        arguments.putString(EXTRA_CATEGORY_CODENAME, category.getCodename());
        arguments.putString(EXTRA_CONTENT_WIDGET_CODENAME, category.getContentWidgetCodename());
        arguments.putBoolean(EXTRA_NATIVE_ADS_DISABLED, nativeAdsDisabled);
        arguments.putSerializable(EXTRA_SUBCATEGORIES, subcategories);
        if (parentCategoryName != null) {
            arguments.putString(EXTRA_PARENT_CATEGORY_CODENAME, parentCategoryName);
        }
        AreaBundler.put(arguments, category.getAdsArea());
        return arguments;
    }

    /**
     * Factory for a subcategory: no subcategories or parent key are written, so the presenter
     * receives null subcategories and the tracking path holds only this subcategory's codename.
     */
    @NonNull
    public static Bundle createArguments(@NonNull SubcategoriesModel.SubcategoryModel subcategoryModel) {
        final Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CATEGORY_NAME, subcategoryModel.getTitle());
        arguments.putString(EXTRA_CATEGORY_CODENAME, subcategoryModel.getCodename());
        arguments.putBoolean(EXTRA_NATIVE_ADS_DISABLED, subcategoryModel.isNativeAdsDisabled());
        arguments.putString(EXTRA_CONTENT_WIDGET_CODENAME, subcategoryModel.getContentWidgetCodename());
        AreaBundler.put(arguments, subcategoryModel.getArea());
        return arguments;
    }

    /**
     * CONSTRUCTOR
     */

    public NewsListFragment() {
        // Injection runs in the constructor, so every injected field is set before onAttach,
        // onViewCreated or setForceRefresh can use it.
        Injector.obtain().component().inject(this);
    }

    /**
     * OVERRIDDEN METHODS
     */

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs first so both ad providers already have their default area when the scroll listener
        // is built around them below.
        setupFromArguments();

        // setup ad provider
        Optional.ofNullable(getActivity()).ifPresent(this::setAdProviderContext);

        // setup ads scrolling listener
        adOnScrollListener = new AdOnScrollListener(
                configurableAdProvider.getAdProvider(),
                nativeAdProvider,
                binding.sneakPeakList
        );
        // Listener kept in a field so visibility changes can reach it and onDestroy can release
        // it.
        binding.sneakPeakList.addOnScrollListener(adOnScrollListener);

        binding.sneakPeakList.setRecycledViewPool(recyclerViewPool);

        // setup recycler view decorations
        if (listDecoration != null) {
            // The named decoration binding may supply null, in which case the list gets no extra
            // decoration.
            binding.sneakPeakList.addItemDecoration(listDecoration);
        }

        // notify the listener about touches on the list
        binding.sneakPeakList.setOnTouchListener((view1, event) -> {
            // The listener is null once the host has detached, so touches are then not reported.
            Optional.ofNullable(onNewsListFragmentListener).ifPresent(OnNewsListFragmentListener::onListTouched);
            // Returning false leaves the event unconsumed, so the list still scrolls and handles
            // clicks normally.
            return false;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unchecked casts: the host must implement OnNewsListFragmentListener and
        // RecyclerViewPoolProvider or attaching throws ClassCastException, while
        // CustomElementListener is optional.
        onNewsListFragmentListener = (OnNewsListFragmentListener) context;
        if (context instanceof CustomElementListener) {
            customElementListener = (CustomElementListener) context;
        }
        recyclerViewPool = ((RecyclerViewPoolProvider) context).getRecyclerViewPool();
    }

    @Override
    public void onDetach() {
        // Clearing the host references means later renderer clicks and touches become no-ops
        // instead of calling a detached activity.
        onNewsListFragmentListener = null;
        customElementListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The scroll listener is released before the banner provider it holds is destroyed;
        // configurableAdProvider is nulled afterwards, so nothing may call getAdProvider() on this
        // fragment after onDestroy.
        Optional.ofNullable(adOnScrollListener).ifPresent(AdOnScrollListener::destroy);
        adOnScrollListener = null;
        configurableAdProvider.getAdProvider().destroy();
        configurableAdProvider = null;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the dispatch below so a later first render can replay the latest value.
        this.isVisibleToUser = isVisibleToUser;
        // Reaches the ad listener at once; before onViewCreated there is no listener and this does
        // nothing.
        handleVisibilityChange(isVisibleToUser);
        final Optional<View> view = Optional.ofNullable(getView());
        // With a view, the presenter is told on the view's next posted message; without one (for
        // example before onViewCreated), it is told synchronously.
        view.ifPresentOrElse(
                v -> v.post(() -> propagateUserVisibleHint(isVisibleToUser)),
                () -> notifyPresenterUserVisibleHint(isVisibleToUser)
        );
    }

    @Override
    @NonNull
    public RendererBuilder createSneakPeekRendererBuilder() {
        // Always returns the same injected builder instance.
        return newsListRendererBuilder;
    }

    @Override
    public void setUpCallbacks(final Renderer renderer) {
        super.setUpCallbacks(renderer);
        // Renderers are matched by type in this order and only the first match is set up, so a
        // renderer that extends two of these types gets only the earlier branch.
        if (renderer instanceof AdRenderer) {
            ((AdRenderer) renderer).setUp(configurableAdProvider.getAdProvider());
        } else if (renderer instanceof NativeAdRenderer) {
            ((NativeAdRenderer) renderer).setUp(nativeAdProvider);
        } else if (renderer instanceof SponsoringBannerRenderer) {
            ((SponsoringBannerRenderer) renderer).setUp(this::openBannerWebsite);
        } else if (renderer instanceof SubcategoriesRenderer) {
            ((SubcategoriesRenderer) renderer).setUp(this::openSubcategory);
        } else if (renderer instanceof CustomElementRenderer) {
            ((CustomElementRenderer<?>) renderer).setUp(getLifecycle(), this::handleCustomElementAction);
        }
    }

    @Override
    public SneakPeekListPresenter createPresenter(final Bundle args, final SneakPeekListConfiguration sneakPeekListConfiguration) {
        // args is expected to be a bundle built by createArguments; a missing key yields null, and
        // a missing native-ads flag reads as false, meaning native ads stay enabled.
        newsListPresenter.setContext(getContext());
        newsListPresenter.setPreferredDisplayType(displayType);
        newsListPresenter.setArea(AreaBundler.get(args));
        newsListPresenter.setKeyword(KeywordBundler.get(args));
        newsListPresenter.setCategoryName(args.getString(EXTRA_CATEGORY_NAME));
        newsListPresenter.setContentWidgetCodename(args.getString(EXTRA_CONTENT_WIDGET_CODENAME));
        newsListPresenter.setListElementsInjectorByCategoryName(args.getString(EXTRA_CATEGORY_CODENAME));
        newsListPresenter.setSubcategories((SubcategoriesModel) args.getSerializable(EXTRA_SUBCATEGORIES));
        // Passes the current flag; setForceRefresh also forwards later changes straight to the
        // presenter.
        newsListPresenter.setForceRefresh(forceRefresh);
        newsListPresenter.setNativeAdsDisabled(args.getBoolean(EXTRA_NATIVE_ADS_DISABLED));
        newsListPresenter.setTrackingData(screenTrackingData);
        return newsListPresenter;
    }

    @NonNull
    @Override
    public PlayerItemController createPlayerItemController() {
        // Auto-play is decided by calling the mediator each time the controller asks, not fixed
        // when the controller is created.
        return new VideoPlayerItemController(this::canAutoPlayVideo);
    }

    @Override
    public void renderSneakPeekList(@NonNull List<BaseSneakPeekModel> sneakPeekModelList, boolean append) {
        // The banner ad provider is cleared only when items are appended; a full replace leaves it
        // as it is.
        if (append) {
            configurableAdProvider.getAdProvider().clear();
        }
        super.renderSneakPeekList(sneakPeekModelList, append);
        // After the first render, visibility is replayed to the ad listener through view.post, so
        // it runs after the new items have been handed to the list.
        if (!firstListRendered) {
            firstListRendered = true;
            Optional.ofNullable(getView()).ifPresent(this::postRenderListAction);
        }
    }

    @Override
    public void onPlayerStarted() {
        // Tells the mediator that a player started; its canVideoAutoPlay answer is what
        // canAutoPlayVideo reports to the player controller.
        audioVideoMediator.onPlayerStarted();
    }

    @Override
    public void shareArticle(@NonNull final BaseSneakPeekModel sneakPeekModel) {
        // Shares the model's title together with its article URL through the host context.
        LinkShare.startIntent(
                getContext(), sneakPeekModel.getTitle(), sneakPeekModel.getArticleUrl()
        );
    }

    /**
     * Set display type in which the list should be shown
     *
     * @param displayType display type
     */
    public void setDisplayType(@BaseSneakPeekModel.DisplayType final int displayType) {
        this.displayType = displayType;
    }

    /**
     * Set force refresh parameter passed to the news list presenter
     *
     * @param forceRefresh flag indicating whether refresh should be forced
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        // Also pushes the value to the presenter so a change is seen even after createPresenter
        // has already run.
        if (newsListPresenter != null) {
            newsListPresenter.setForceRefresh(forceRefresh);
        }
    }

    private boolean canAutoPlayVideo() {
        return audioVideoMediator.canVideoAutoPlay();
    }

    private void setAdProviderContext(FragmentActivity activity) {
        configurableAdProvider.getAdProvider().setContext(activity);
    }

    private void setupFromArguments() {
        // getArguments() must not be null here, so the fragment has to be created with one of the
        // createArguments bundles; a missing area is passed to the providers as null but stored in
        // tracking as an empty string.
        final String adArea = AreaBundler.get(getArguments());

        configurableAdProvider.getAdProvider().setDefaultArea(adArea);
        nativeAdProvider.setDefaultArea(adArea);
        screenTrackingData.setAdvertisementArea(adArea != null ? adArea : "");
        final String parentCategory = getArguments().getString(EXTRA_PARENT_CATEGORY_CODENAME);
        // Example: parent "sport" and category "football" give a path of [sport, football]; a
        // recreated view skips this block, so the path stays at two segments.
        if (!structurePathAppended) {
            structurePathAppended = true;
            if (!TextUtils.isEmpty(parentCategory)) {
                screenTrackingData.appendStructurePath(parentCategory);
            }
            screenTrackingData.appendStructurePath(getArguments().getString(EXTRA_CATEGORY_CODENAME));
        }
        // These fields are inherited from the base fragment and take the display name and codename
        // of the category.
        listName = getArguments().getString(EXTRA_CATEGORY_NAME);
        categoryCodename = getArguments().getString(EXTRA_CATEGORY_CODENAME);
    }

    /**
     * Postpone re-applying the current visibility until the view has been laid out
     *
     * @param view list fragment view
     */
    private void postRenderListAction(final View view) {
        view.post(this::applyCurrentVisibility);
    }

    /**
     * Notify adOnScrollListener that current fragment visibility has changed
     *
     * @param isVisible whether the fragment is now actively visible
     */
    private void handleVisibilityChange(final boolean isVisible) {
        // Does nothing when the scroll listener does not exist yet or was released in onDestroy.
        Optional.ofNullable(adOnScrollListener).ifPresent(listener -> dispatchVisibilityChange(isVisible, listener));
    }

    /**
     * Dispatch visibility state change to ad on scroll listener
     */
    private static void dispatchVisibilityChange(boolean isVisible, AdOnScrollListener adOnScrollListener) {
        adOnScrollListener.handleVisibilityChange(isVisible);
    }

    /**
     * Actions are dropped when the host does not implement CustomElementListener or has already
     * detached.
     */
    private void handleCustomElementAction(final DeepLinkNavigator.Action action, final String url) {
        if (customElementListener != null) {
            customElementListener.onActionClick(action, url);
        }
    }

    /**
     * Pass user visible hint to presenter
     */
    private void notifyPresenterUserVisibleHint(final boolean isVisible) {
        newsListPresenter.onUserVisibleHintChanged(isVisible);
    }

    /**
     * Re-apply the last known user visibility to the ad on scroll listener
     */
    private void applyCurrentVisibility() {
        handleVisibilityChange(isVisibleToUser);
    }

    /**
     * Pass user visible hint to presenter once the view is ready
     */
    private void propagateUserVisibleHint(boolean isVisible) {
        newsListPresenter.onUserVisibleHintChanged(isVisible);
    }

    /**
     * Action from list renderer that delegates navigation action to activity
     *
     * @param model sponsoring banner model that was clicked
     */
    private void openBannerWebsite(@NonNull final SponsoringBannerModel model) {
        // The click is dropped if the host has already detached.
        Optional.ofNullable(onNewsListFragmentListener).ifPresent(listener -> notifySponsoringBannerClicked(model, listener));
    }

    private static void notifySponsoringBannerClicked(SponsoringBannerModel model, OnNewsListFragmentListener listener) {
        listener.onSponsoringBannerClicked(model);
    }

    /**
     * Action from list renderer that delegates navigation action to activity
     *
     * @param subcategoryModel subcategory model that was clicked
     */
    private void openSubcategory(@NonNull final SubcategoriesModel.SubcategoryModel subcategoryModel) {
        Optional.ofNullable(onNewsListFragmentListener).ifPresent(listener -> notifySubcategoryClicked(subcategoryModel, listener));
    }

    private static void notifySubcategoryClicked(SubcategoriesModel.SubcategoryModel model, OnNewsListFragmentListener listener) {
        listener.onSubcategoryClicked(model);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnNewsListFragmentListener {
        void onSubcategoryClicked(@NonNull SubcategoriesModel.SubcategoryModel subcategoryModel);

        void onSponsoringBannerClicked(@NonNull SponsoringBannerModel sponsoringBannerModel);

        /**
         * Called for every touch event the list receives, not only taps, and before the list
         * handles the event.
         */
        void onListTouched();
    }

}
