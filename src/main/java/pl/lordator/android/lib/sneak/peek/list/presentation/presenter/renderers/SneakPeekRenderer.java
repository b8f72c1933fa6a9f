/*
 * Binds one list item model to a row view whose class is chosen from the configuration. inflate
 * must run before render: it creates the item view through reflection and caches each part that
 * layout offers. render then fills each cached part from the current model and skips parts the
 * layout lacks. On every bind it also re-hooks the click, long-click and share listeners, which
 * call callbacks held by the base renderer. Video models get an embedded player; horizontal models
 * get a type icon, logo and logo caption.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.view.RxView;
import com.evrolio.player.EvroLioPlayerMetadata;
import com.evrolio.player.EvroLioPlayerViewController;
import com.evrolio.player.EvroLioPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.BackgroundRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DateMapper;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekItemView;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.UrlDrawView;
import pl.lordator.android.lib.toolkit.basic.RxUtil;
import pl.lordator.android.lib.typeface.TypefaceTextView;

import app.article.ExtraTitle;

public abstract class SneakPeekRenderer extends NewsOpeningRenderer<View, BaseSneakPeekModel> {

    /**
     * Supplies every collaborator read in the constructor. It is also read again while binding,
     * for view types, the paid flag, the authors prefix and the logo app name.
     */
    private final SneakPeekListConfiguration config;

    @NonNull
    private final Tracker tracker;

    @NonNull
    private final DateMapper dateMapper;

    /**
     * The factory may return null, and render then skips this step.
     */
    @Nullable
    private final DataRenderer dataRenderer;

    @NonNull
    private final BackgroundRenderer backgroundRenderer;

    /**
     * May be null; isAuthorNotFiltered treats null as an empty list, so no author is removed.
     */
    private final List<String> filterAuthors;

    /**
     * Each cached part below holds what the item view returned in inflate. A null means that
     * layout has no such part, and its render step does nothing.
     */
    @Nullable
    private View selectorView;

    @Nullable
    private TextView categoryView;

    @Nullable
    private LabelTextView titleView;

    @Nullable
    private ImageView galleryImageView;

    @Nullable
    private UrlDrawView logoImageView;

    @Nullable
    private UrlDrawView imageView;

    @Nullable
    private TextView dateView;

    @Nullable
    private TextView authorsView;

    @Nullable
    private View plusContentView;

    @Nullable
    private View shareView;

    @Nullable
    private TextView leadView;

    @Nullable
    private TextView dekView;

    @Nullable
    private TypefaceTextView logoNameView;

    private @Nullable ViewGroup playerContainerView;
    /**
     * Set only by renderPlayer, so it stays null until a video model is bound.
     */
    private @Nullable EvroLioPlayerViewController playerViewController;

    @Nullable
    private View rootView;

    /**
     * Null until inflate runs; render dereferences it, so calling render first throws
     * NullPointerException.
     */
    private SneakPeekItemView viewDelegate;

    /**
     * Collaborators are resolved once here. Each renderer gets its own data renderer from the
     * factory and its own background renderer built with the highlight colour.
     */
    public SneakPeekRenderer(
            @NonNull SneakPeekListConfiguration config
    ) {
        this.config = config;
        this.tracker = config.getAnalytics().getTracker();
        this.dateMapper = config.getDateMapper();
        this.dataRenderer = config.getDataRendererFactory().createDataRenderer();
        this.backgroundRenderer = new BackgroundRenderer(config.getListItemsBackgroundHighlightColor());
        this.filterAuthors = config.getFilterAuthors();
    }

    /**
     * Returns the text of the first non-null extra title whose role is "dek". It returns null for
     * a null list, when nothing matches, or when the match has null text. Example: [null, role
     * "kicker", role "dek" with text "X"] gives "X".
     */
    public static String findListDek(List<ExtraTitle> extraTitles) {
        String dek = null;

        if (extraTitles != null) {
            Optional<ExtraTitle> titleExtra = extraTitles.stream()
                    .filter(Objects::nonNull)
                    .filter(extraTitle -> "dek".equals(extraTitle.getRole()))
                    .findFirst();

            if (titleExtra.isPresent()) {
                dek = titleExtra.get().getText();
            }
        }

        return dek;
    }

    @NonNull
    private List<String> getAuthors(BaseSneakPeekModel content) {
        ArrayList<String> authors = new ArrayList<>();
        if (content.getAuthors() != null && !content.getAuthors().isEmpty()) {
            authors.addAll(content.getAuthors());
        }

        return authors;
    }

    @Nullable
    private String getDate(@NonNull BaseSneakPeekModel content) {
        if (!TextUtils.isEmpty(content.getDateCreated())) {
            return content.getDateCreated();
        }

        return null;
    }

    // Instantiates the first configured view type matching this renderer's view class.
    @NonNull
    @SuppressWarnings("unchecked")
    private <T extends SneakPeekItemView<?>> T getItemView() {
        // The first class in the configured view-type order that is assignable to getViewClass()
        // wins. It needs a no-argument constructor; any reflection failure is rethrown as
        // RuntimeException naming the class.
        Class<?> viewClass = getViewClass();

        Class<?> impl = config.getViewTypes().stream()
                .filter(viewClass::isAssignableFrom)
                .findFirst()
                .orElseThrow(() -> new IllegalStateException(String.format("No %s implementation found in the configuration", viewClass.getSimpleName())));

        try {
            return (T) Objects.requireNonNull(viewClass.cast(impl.getDeclaredConstructor().newInstance()));
        } catch (Exception e) {
            throw new RuntimeException(String.format("Failed to create instance of %s", impl.getName()), e);
        }
    }

    /**
     * Subclasses choose the item view type here. The configuration must list an implementation of
     * it, or inflate throws IllegalStateException.
     */
    public abstract Class getViewClass();

    /**
     * Called from render on every bind, so the listeners act on the content currently bound.
     */
    public void hookListeners() {
        hookItemClickListener();

        hookLongClickListener();

        hookShareClickListener();
    }

    /**
     * Does nothing when the layout has no share view.
     */
    private void hookShareClickListener() {
        com.annimon.stream.Optional.ofNullable(shareView)
                .ifPresent(view -> view.setOnClickListener(v -> {
                    shareArticle(v);
                }));
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        viewDelegate = getItemView();
        viewDelegate.inflate(inflater, parent);

        rootView = viewDelegate.getView();
        titleView = viewDelegate.getTitle();
        galleryImageView = viewDelegate.getGalleryImage();
        logoImageView = viewDelegate.getLogoImage();
        logoNameView = viewDelegate.getLogoName();
        imageView = viewDelegate.getImage();
        selectorView = viewDelegate.getSelector();
        dateView = viewDelegate.getDate();
        categoryView = viewDelegate.getCategory();
        authorsView = viewDelegate.getAuthors();
        plusContentView = viewDelegate.getPlusContent();
        leadView = viewDelegate.getLead();
        shareView = viewDelegate.getShare();
        dekView = viewDelegate.getDek();
        playerContainerView = viewDelegate.getPlayerContainer();
        return rootView;
    }

    private void hookItemClickListener() {
        // Returns early when inflate has not produced a root. The plain click listener is cleared
        // first. The click stream then branches on the content at hook time: edited content
        // toggles selection, and other content opens the article. Each callback is checked for
        // null at click time.
        if (rootView == null) {
            return;
        }

        rootView.setOnClickListener(null);

        if (getContent() != null && getContent().isEdited()) {
            // throttleFirst lets only the first tap of each 200 ms window through; taps at 0, 150
            // and 250 ms pass at 0 and 250.
            RxView.clicks(rootView)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.applyMainScheduler())
                    .filter(click -> toggleSelector != null)
                    .subscribe(click -> toggleSelector.call(getContent()));
        } else {
            RxView.clicks(rootView)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.applyMainScheduler())
                    .filter(click -> openArticle != null)
                    .subscribe(click -> openArticle.call(rootView, getContent()));
        }
    }

    @Override
    public void render() {
        BaseSneakPeekModel sneakPeekListItem = getContent();
        viewDelegate.setViewModel(sneakPeekListItem);
        renderTitle(sneakPeekListItem);
        renderSelector(sneakPeekListItem);
        renderImage(sneakPeekListItem);
        renderDate(sneakPeekListItem);
        renderExtraInfo(sneakPeekListItem);
        renderAuthors(sneakPeekListItem);
        renderPlusContent(sneakPeekListItem);

        renderLead(sneakPeekListItem);
        renderDek(sneakPeekListItem);

        backgroundRenderer.render(sneakPeekListItem);

        hookListeners();

        // The video check comes first, so a video model takes the player path and skips the
        // horizontal-only steps.
        if (sneakPeekListItem instanceof SneakPeekVideoModel) {
            renderPlayer(sneakPeekListItem);
        } else if (sneakPeekListItem instanceof SneakPeekHorizontalModel) {
            // getContent() is the same model held in sneakPeekListItem, narrowed to the horizontal
            // type.
            SneakPeekHorizontalModel horizontalModel = (SneakPeekHorizontalModel) getContent();
            renderGalleryImage(horizontalModel);
            renderLogoImage(horizontalModel);
            renderLogoName(horizontalModel);
        }

        if (dataRenderer != null) {
            dataRenderer.render(sneakPeekListItem);
        }

        viewDelegate.render(sneakPeekListItem);
    }

    private void hookLongClickListener() {
        // Skipped when there is no root or no edit callback. Returning true consumes the long
        // press.
        if (rootView == null || editArticle == null) {
            return;
        }

        rootView.setOnLongClickListener(v -> {
            editArticle.call(getContent());
            return true;
        });
    }

    public void shareArticle(@NonNull View v) {
        // The event name depends on the model type: video models log "LIST_VIDEO_SHARE" and all
        // others log "SHARE_FROM_LIST". The title, UUID and URL are tracked before the share
        // callback is called.
        BaseSneakPeekModel content = getContent();
        String event = content instanceof SneakPeekVideoModel ? "LIST_VIDEO_SHARE" : "SHARE_FROM_LIST";
        tracker.trackEvent(Event.builder().name(event)
                .parameter("TITLE", content.getTitle())
                .parameter("DETAIL_UUID", content.getUuid())
                .parameter("URL", content.getArticleUrl())
                .build());
        shareArticle.call(content);
    }

    private void renderPlayer(BaseSneakPeekModel sneakPeekListItem) {
        // The player listener is given the current model before the player is created. The new
        // controller loads the model's video id, and its view is added to the container.
        if (playerContainerView != null) {
            com.annimon.stream.Optional.ofNullable(videoPlayerListener)
                    .ifPresent(listener -> listener.setCurrentModel(sneakPeekListItem));

            EvroLioPlayerMetadata metadata = new EvroLioPlayerMetadata(false,
                    false, false);

            playerViewController = EvroLioPlayer.createVideoPlayer(metadata, videoPlayerListener, getRootView().getContext(), null);
            playerViewController.loadVideoModel(sneakPeekListItem.getVideoId());

            playerContainerView.addView(playerViewController.getEvroLioPlayerView());
        }
    }

    private void renderLogoName(@NonNull SneakPeekHorizontalModel sneakPeekListItem) {
        // Visibility follows showLogoCaption, but the caption text is set in both cases.
        if (logoNameView != null) {
            logoNameView.setVisibility(sneakPeekListItem.showLogoCaption() ? View.VISIBLE : View.GONE);
            logoNameView.setText(sneakPeekListItem.getLogoCaption());
        }
    }

    private void renderGalleryImage(@NonNull SneakPeekHorizontalModel sneakPeekListItem) {
        // Icons take precedence in a fixed order: gallery, then video, then podcast. A model
        // flagged as both gallery and video shows the gallery icon; with no flag the view is
        // hidden.
        if (galleryImageView != null) {
            if (sneakPeekListItem.isGallery()) {
                galleryImageView.setVisibility(View.VISIBLE);
                galleryImageView.setImageResource(viewDelegate.getGalleryIcon());
            } else if (sneakPeekListItem.isVideo()) {
                galleryImageView.setVisibility(View.VISIBLE);
                galleryImageView.setImageResource(viewDelegate.getVideoIcon());
            } else if (sneakPeekListItem.isPodcast()) {
                galleryImageView.setVisibility(View.VISIBLE);
                galleryImageView.setImageResource(viewDelegate.getPodcastIcon());
            } else {
                galleryImageView.setVisibility(View.GONE);
            }
        }
    }

    private void renderExtraInfo(@NonNull BaseSneakPeekModel sneakPeekListItem) {
        // The category is shown only when extraInfo is exactly "category" and the canonical
        // category is non-empty; in every other case the view is hidden.
        String extraInfo = sneakPeekListItem.getExtraInfo();

        if (categoryView != null && extraInfo != null && extraInfo.equals("category")) {
            String category = sneakPeekListItem.getCanonicalCategory();

            if (TextUtils.isEmpty(category)) {
                categoryView.setVisibility(View.GONE);
                return;
            } else {
                categoryView.setVisibility(View.VISIBLE);
            }

            renderCanonicalCategory(category);
        } else if (categoryView != null) {
            categoryView.setVisibility(View.GONE);
        }
    }

    private void renderCanonicalCategory(@Nullable String canonicalCategory) {
        // Null becomes an empty string, and the text is uppercased with the device default locale,
        // so "sport" shows as "SPORT".
        String extraInfoAuthor = Optional
                .ofNullable(canonicalCategory)
                .orElse("");
        categoryView.setText(extraInfoAuthor.toUpperCase(Locale.getDefault()));
    }

    private void renderSelector(@NonNull BaseSneakPeekModel sneakPeekListItem) {
        // The selector is visible only for edited items, and tapping it toggles that item's
        // selection.
        if (selectorView == null) {
            return;
        }

        if (sneakPeekListItem.isEdited()) {
            selectorView.setVisibility(View.VISIBLE);
            selectorView.setOnClickListener(v -> toggleSelector.call(sneakPeekListItem));
        } else {
            selectorView.setVisibility(View.GONE);
        }
    }

    private void renderPlusContent(BaseSneakPeekModel sneakPeekListItem) {
        // The paid marker goes into the dedicated view when there is one; otherwise it goes into
        // the title.
        boolean showPlus = canShowPlus(sneakPeekListItem);
        if (plusContentView == null) {
            // Without a dedicated view, the paid marker is drawn inside the title.
            if (titleView != null) {
                titleView.setDisplayStartImage(showPlus);
            }
        } else {
            plusContentView.setVisibility(showPlus ? View.VISIBLE : View.GONE);
        }
    }

    private boolean canShowPlus(BaseSneakPeekModel sneakPeekListItem) {
        // Both conditions must hold: the configuration's paid-indicator switch, and the delegate's
        // verdict on the item flags.
        SneakPeekListConfiguration.SneakPeekListConfigurationDelegate configurationDelegate = config
                .getSneakPeekListConfigurationDelegate();

        return config.getPaidIndicatorEnabled() &&
                configurationDelegate.isPaidListItem(sneakPeekListItem.getFlags());
    }

    private void renderTitle(@NonNull BaseSneakPeekModel sneakPeekListItem) {
        // The same title is passed both as plain text and through setTitle, and the label is set
        // separately.
        if (titleView == null) {
            return;
        }

        titleView.setText(sneakPeekListItem.getTitle());

        titleView.setTitle(sneakPeekListItem.getTitle());
        titleView.setLabel(sneakPeekListItem.getLabel());
    }

    private void renderDate(@NonNull BaseSneakPeekModel sneakPeekListItem) {
        // The mapper receives the created date (null when empty) and the last-modified date.
        if (dateView != null) {
            String date = getDate(sneakPeekListItem);
            String datePresented = dateMapper.map(date, sneakPeekListItem.getDateLastModified());
            dateView.setText(datePresented);
        }
    }

    private void renderAuthors(BaseSneakPeekModel sneakPeekListItem) {
        // Names that are empty, equal to the logo app name, or in the filter list are dropped, and
        // the rest are joined with ", ". With prefix "By" and authors ["", "App", "Author One"]
        // where "App" is the logo app name, the text is "By Author One". The bold span starts at
        // the prefix length, so it also covers the space.
        if (authorsView == null) {
            return;
        }

        List<String> authors = getAuthors(sneakPeekListItem);
        SpannableString authorsPresented = new SpannableString("");

        if (!authors.isEmpty()) {
            String author = Stream.of(authors)
                    .filter(authorName -> !TextUtils.isEmpty(authorName))
                    .filter(authorName -> !authorName.equals(config.getLogoAppName()))
                    .filter(this::isAuthorNotFiltered)
                    .collect(Collectors.joining(", "));
            String authorsPrefix = config.getAuthorsPrefix();

            // When every name is filtered out, a prefix still renders as "By " alone. A model with
            // no authors at all sets empty text, and the view is not hidden.
            if (!TextUtils.isEmpty(authorsPrefix)) {
                authorsPresented = new SpannableString(authorsPrefix + " " + author);
                authorsPresented.setSpan(new StyleSpan(Typeface.NORMAL),
                        0,
                        authorsPrefix.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                authorsPresented.setSpan(new StyleSpan(Typeface.BOLD),
                        authorsPrefix.length(),
                        authorsPresented.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                authorsPresented = new SpannableString(author);
            }
        }

        authorsView.setText(authorsPresented);
    }

    private boolean isAuthorNotFiltered(String author) {
        // Matching ignores case, so "AUTHOR ONE" is removed by a filter entry of "author one".
        return !Stream.ofNullable(filterAuthors)
                .anyMatch(author::equalsIgnoreCase);
    }

    private void renderLead(BaseSneakPeekModel sneakPeekListItem) {
        // Only horizontal models touch the lead view; for other models it keeps whatever it showed
        // before.
        if (leadView != null && sneakPeekListItem instanceof SneakPeekHorizontalModel) {
            String lead = ((SneakPeekHorizontalModel) sneakPeekListItem).getLead();

            if (!TextUtils.isEmpty(lead)) {
                leadView.setText(lead);
                leadView.setVisibility(View.VISIBLE);
            } else {
                leadView.setVisibility(View.GONE);
            }
        }
    }

    private void renderDek(BaseSneakPeekModel sneakPeekListItem) {
        // The dek comes from findListDek, and the view is hidden when it is null or empty.
        if (dekView == null) {
            return;
        }

        String dek = findListDek(sneakPeekListItem.getTitleExtras());

        if (TextUtils.isEmpty(dek)) {
            dekView.setVisibility(View.GONE);
        } else {
            dekView.setVisibility(View.VISIBLE);
            dekView.setText(dek);
        }
    }

    private void renderImage(@NonNull BaseSneakPeekModel sneakPeekListItem) {
        // The URL is passed through as is, with no null check here.
        if (imageView != null) {
            imageView.setImageUrl(sneakPeekListItem.getImage());
        }
    }

    private void renderLogoImage(@NonNull SneakPeekHorizontalModel sneakPeekListItem) {
        // Visibility follows hasLogo, but the logo URL is set in both cases.
        if (logoImageView != null) {
            logoImageView.setVisibility(sneakPeekListItem.hasLogo() ? View.VISIBLE : View.GONE);
            logoImageView.setImageUrl(sneakPeekListItem.getLogo());
        }
    }

    @Nullable
    public EvroLioPlayerViewController getPlayerViewController() {
        return playerViewController;
    }
}
