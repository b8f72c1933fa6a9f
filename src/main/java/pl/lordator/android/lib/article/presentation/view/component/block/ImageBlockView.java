package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.evrolio.logger.RingLogger;

import com.facebook.drawee.controller.AbstractDraweeController;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.MatchDraweeView;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.VerticalScrollListener;
import pl.lordator.android.lib.article.presentation.view.component.callback.ImageCallback;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;
import pl.lordator.android.lib.article.util.DraweeHelper;
import pl.lordator.android.lib.toolkit.basic.L;

public class ImageBlockView extends LinearLayout implements SectionView<ImageBlockModel>, VerticalScrollListener {

    public static final String FLOW = "IMAGE_FLOW";

    @NonNull
    private final HeightStateRestorer heightStateRestorer;

    /**
     * Pixel distance read from resources; isNearlyVisible subtracts it so that loading starts
     * before the block reaches the visible area.
     */
    private final int loadingOffset;

    /**
     * When true, render skips loading the image; the first scroll event that finds the block
     * nearly visible loads it and clears this flag.
     */
    private boolean lazyLoading = false;

    /**
     * Starts true, so a freshly loaded controller counts as attached; pause sets it false, and
     * scroll and resume flip it as the controller is attached or detached.
     */
    private boolean isAttached = true;

    /**
     * Set only on the lazy path in onVerticalScrollChanged; because isDraweeRendered requires it,
     * scroll and pause attach/detach apply only to lazily loaded images.
     */
    private boolean isUrlSet = false;

    /**
     * Together with imageHeight, copied from the model in render; a zero in either makes
     * computeMaxImageSize return null.
     */
    private int imageWidth;

    private int imageHeight;

    @Nullable
    private NestedScrollView nestedScrollView;

    @Nullable
    private String imageUrl;

    @Nullable
    private ImageCallback imageCallback;

    @Nullable
    private MatchDraweeView draweeView;

    @Nullable
    private ResizableTextView descriptionTextView;

    @Nullable
    private TextView authorTextView;

    @Getter
    @Setter
    private ImageBlockModel blockModel;

    /**
     * Supplies the parent's width and top offset; when null, the screen width and this view's own
     * top and bottom are used instead.
     */
    @Nullable
    private ParentView parentView;

    public ImageBlockView(Context context) {

        this(context, null);
    }

    public ImageBlockView(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public ImageBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Inflates the block layout into this view; each of the three child lookups below is
        // null-checked before use.
        inflate(context, R.layout.view_article_block_image, this);

        draweeView = findViewById(R.id.article_drawee_view);
        descriptionTextView = findViewById(R.id.article_image_description);
        authorTextView = findViewById(R.id.article_image_author);

        heightStateRestorer = new HeightStateRestorer(this);

        loadingOffset = getResources().getDimensionPixelOffset(R.dimen.article_gallery_loading_offset);

        RingLogger.debug("ImageBlockView initialized");
    }

    /**
     * Render block model on view
     *
     * @param blockModel to render on view
     */
    @Override
    public void render(@NonNull ImageBlockModel blockModel) {

        RingLogger.debug("Render ImageBlockView with model: " + blockModel);

        // Dimensions and URL are stored in fields first because computeMaxImageSize reads them.
        imageWidth = blockModel.getImageOrOriginalImage().getWidth();
        imageHeight = blockModel.getImageOrOriginalImage().getHeight();
        imageUrl = blockModel.getImageUrl();

        com.facebook.imagepipeline.common.ResizeOptions maxSize = computeMaxImageSize();

        // render image unless the view is lazy loaded
        if (draweeView != null) {

            if (maxSize != null) {

                // The suggested size is passed before any URL is set, so the size is in place when
                // the image loads; with no computable size, this step is skipped.
                draweeView.layoutSuggestedSize(maxSize);
            }
            // In lazy mode, the URL stays in imageUrl and is loaded later from
            // onVerticalScrollChanged.
            if (!lazyLoading) {

                setImageUrl(imageUrl);
            }
            L.flow(FLOW);
        }

        if (descriptionTextView != null) {

            String imageDescription = prepareImageDescriptionWithCopyright(blockModel.getDescription(), blockModel.getCopyrightNote());

            if (!TextUtils.isEmpty(imageDescription)) {

                descriptionTextView.setText(imageDescription);
            } else {

                // Both parts empty gives an empty string, so the caption view is removed from
                // layout.
                descriptionTextView.setVisibility(GONE);
            }
        }

        // The click action depends on imageCallback, so setImageCallback must be called before
        // render.
        initializeCallback(blockModel);

        heightStateRestorer.rendered();
    }

    /**
     * Compute maximum size for the image that will fit on the screen.
     *
     * @return Null if size cannot be computed.
     */
    @Nullable
    private com.facebook.imagepipeline.common.ResizeOptions computeMaxImageSize() {

        // Start and end margins are subtracted from the available width so the image fits inside
        // this block.
        int horizontalMargin = 0;

        // try to get parent margins in order to compute the best image size
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();

            horizontalMargin = marginLayoutParams.getMarginStart() + marginLayoutParams.getMarginEnd();
        }

        if (imageWidth == 0 || imageHeight == 0) {

            return null;
        }

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Example: a 1600x900 image gives a ratio of about 1.778; with a parent width of 1080 and
        // margins of 16+16, maxWidth is 1048 and maxHeight is 1048/1.778, truncated to 589.
        final float originalRatio = (float) imageWidth / imageHeight;

        final int maxWidth;
        // A positive parent width is preferred over the screen width.
        if (parentView != null && parentView.getParentWidth() > 0) {

            maxWidth = parentView.getParentWidth() - horizontalMargin;
        } else {

            // A non-positive screen width yields 0, which leads to the null return below.
            maxWidth = (metrics.widthPixels <= 0) ? 0 : metrics.widthPixels - horizontalMargin;
        }

        final int maxHeight = (int) ((float) maxWidth / originalRatio);

        L.flow(FLOW);

        if (maxWidth > 0 && maxHeight > 0) {

            return new com.facebook.imagepipeline.common.ResizeOptions(maxWidth, maxHeight, 8192.0f);
        } else {

            L.flow(FLOW).e("Cannot create resize options for url " + imageUrl);

            return null;
        }
    }

    /**
     * Hide image view and collapse this block.
     * Called when image cannot be loaded.
     */
    private void handleImageLoadFailure() {

        // Collapses the whole block by hiding the image and zeroing height and vertical margins,
        // so a failed image leaves no gap.
        if (draweeView != null) {

            draweeView.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            layoutParams.height = 0;
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;

            setLayoutParams(layoutParams);
        }
    }

    private void initializeCallback(@NonNull final ImageBlockModel blockModel) {

        // A target URL takes priority over the gallery, and the gallery also needs the image view;
        // with no callback, no click listener is set.
        if (imageCallback != null && blockModel.getTargetUrl() != null) {

            // open target url if callback is set
            setOnClickListener(v -> imageCallback.openUrlFromImage(blockModel.getTargetUrl()));
        } else if (imageCallback != null && draweeView != null) {

            // show picture in gallery
            setOnClickListener(v -> imageCallback.showGallery(draweeView, blockModel));
        }
    }

    private boolean isDraweeInitialized() {

        return draweeView != null;
    }

    private boolean isDraweeRendered() {

        return draweeView.getController() != null && isUrlSet;
    }

    private boolean isNearlyVisible(int scrollY) {

        // Block top in scroll content, minus the viewport height, is the scroll offset at which
        // the block top reaches the viewport bottom. Example: top 3000, viewport 1800, offset 200
        // loads once scrollY passes 1000. With no scroll view, the base is 0.
        int realBottom = nestedScrollView != null ? getRelativeTop() - nestedScrollView.getHeight() : 0;

        return realBottom - loadingOffset < scrollY;
    }

    private boolean canDetachDrawee() {

        return isDraweeRendered() && isAttached;
    }

    private boolean canAttachDrawee() {

        return isDraweeRendered() && !isAttached;
    }

    private boolean isScrolledInFromTop(int scrollY) {

        // Block bottom plus viewport height. Example: bottom 2000, viewport 1800 counts as
        // scrolled in while scrollY is below 3800.
        int realBottom = nestedScrollView != null ? getRelativeBottom() + nestedScrollView.getHeight() : 0;

        return realBottom > scrollY;
    }

    private boolean isScrolledOutFromTop(int scrollY) {

        int realBottom = nestedScrollView != null ? getRelativeBottom() + nestedScrollView.getHeight() : 0;

        // Uses the same bound as isScrolledInFromTop; a scrollY exactly equal to it is neither in
        // nor out.
        return realBottom < scrollY;
    }

    /**
     * Prepare image decription with image copyright note.
     * If one of them is blank it will be omitted.
     * @param description plain text describing image
     * @param copyrightNote copyright notice of the picture
     * @return copyright note and image description separated by a new line
     */
    private String prepareImageDescriptionWithCopyright(String description, String copyrightNote) {

        // The author line comes first, and a newline is added only when both parts are present;
        // both empty gives an empty string.
        StringBuilder imageDescription = new StringBuilder();

        if (!TextUtils.isEmpty(copyrightNote)) {

            imageDescription.append(getContext().getString(R.string.article_metadata_image_author, copyrightNote));
        }
        if (!TextUtils.isEmpty(description)) {

            if (imageDescription.length() > 0) {

                imageDescription.append("\n");
            }
            imageDescription.append(description);
        }

        return imageDescription.toString();
    }

    private void setImageUrl(@Nullable String url) {

        // Does nothing after destroy or for an empty URL; on load failure, the block collapses
        // through handleImageLoadFailure.
        if (isDraweeInitialized() && !TextUtils.isEmpty(url)) {

            DraweeHelper.setUriWithFailHandler(draweeView, url, this::handleImageLoadFailure);
        }
    }

    @Override
    public void destroy() {

        // After this, isDraweeInitialized is false, so scroll, pause and resume skip all image
        // work.
        draweeView = null;
        descriptionTextView = null;
        authorTextView = null;
    }

    public int getRelativeBottom() {

        // Adding the parent's top converts this view's position into coordinates of the scrolled
        // content, matching scrollY.
        return parentView != null ? parentView.getParentTop() + getBottom() : getBottom();
    }

    public int getRelativeTop() {

        return parentView != null ? parentView.getParentTop() + getTop() : getTop();
    }

    public void hideCaptionAndAuthor() {

        if (descriptionTextView != null) {

            descriptionTextView.setVisibility(GONE);
        }

        if (authorTextView != null) {

            authorTextView.setVisibility(GONE);
        }
    }

    @Override
    public void onVerticalScrollChanged(int scrollY) {

        // The branches are exclusive, so each scroll event performs at most one action, and a
        // pending lazy load takes priority.
        if (lazyLoading && isNearlyVisible(scrollY) && isDraweeInitialized() && !isDraweeRendered()) {

            lazyLoading = false;
            setImageUrl(imageUrl);
            // Marking the URL as set enables later attach and detach on scroll and pause.
            isUrlSet = true;
        } else if (isDraweeInitialized() && canAttachDrawee() && isScrolledInFromTop(scrollY)) {

            isAttached = true;
            ((AbstractDraweeController) draweeView.getController()).onAttach();
        } else if (isDraweeInitialized() && canDetachDrawee() && isScrolledOutFromTop(scrollY)) {

            isAttached = false;
            ((AbstractDraweeController) draweeView.getController()).onDetach();
        }
    }

    @Override
    public void pause() {

        // detach drawee when view pauses
        if (isDraweeInitialized() && canDetachDrawee()) {

            ((AbstractDraweeController) draweeView.getController()).onDetach();
            L.flow(FLOW);
        }

        // Cleared even when nothing was detached; resume reattaches only when canAttachDrawee also
        // holds.
        isAttached = false;
    }

    @Override
    public void resume() {

        // reattach the drawee if the view is still in view, otherwise it is attached when user scrolls to it
        int scrollY = nestedScrollView != null ? nestedScrollView.getScrollY() : 0;
        if (isDraweeInitialized() && canAttachDrawee() && isScrolledInFromTop(scrollY)) {

            isAttached = true;
            ((AbstractDraweeController) draweeView.getController()).onAttach();
        }
    }

    @Override
    public void restoreState(@Nullable final Bundle savedInstanceState) {

        // Restores the saved block height from the bundle.
        heightStateRestorer.restore(savedInstanceState);
    }

    @Override
    public void saveState(@NonNull final Bundle outputBundle) {

        // Saves the block height into the bundle for later restoreState.
        heightStateRestorer.save(outputBundle);
    }

    public void setImageCallback(@NonNull ImageCallback imageCallback) {

        this.imageCallback = imageCallback;
    }

    /**
     * Must be set before render to defer loading.
     */
    public void setLazyLoadingImage(boolean lazyLoading) {

        this.lazyLoading = lazyLoading;
    }

    /**
     * Needed for the lazy and attach checks; without it, those checks use a base of 0.
     */
    public void setNestedScrollView(@NonNull NestedScrollView nestedScrollView) {

        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Set parent view to which this view is attached in order to compute position relative to its top.
     *
     * @param parentView with top calculator
     */
    public void setParentViewPosition(@Nullable ParentView parentView) {

        this.parentView = parentView;
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) final int factor) {

        if (descriptionTextView != null) {

            // The factor is passed on to the caption only; the author view is not resized.
            descriptionTextView.setTextSizeFactor(factor);
        }
    }
}
