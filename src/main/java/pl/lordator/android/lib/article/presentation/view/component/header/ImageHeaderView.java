package pl.lordator.android.lib.article.presentation.view.component.header;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Optional;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.callback.HeaderCallback;
import pl.lordator.android.lib.article.util.DraweeHelper;

public class ImageHeaderView extends HeaderView<ImageBlockModel> {
    private static final String EMPTY_URL = "";

    @Nullable
    private HeaderCallback imageCallback;
    @Nullable
    private SimpleDraweeView draweeView;
    private View titleView;
    private TextView caption;
    private TextView copyrightNote;
    private TextView copyrightNoteVerticalView;
    /**
     * Read only by render, so setCopyrightNoteVertical must be called before render for the
     * right-edge note to be shown.
     */
    private boolean copyrightNoteVertical;
    public boolean headerTitleVisible;

    public ImageHeaderView(Context context) {
        this(context, null);
    }

    public ImageHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        // Order matters: createCopyrightNoteVertical posts its sizing task only when draweeView
        // already exists, and later children draw above earlier ones, so the title sits over the
        // image.
        createImage(context);
        createCopyrightNoteVertical(context);
        crateTitleView(context);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setDuplicateParentStateEnabled(false);
    }

    private void crateTitleView(Context context) {
        titleView = inflate(context, R.layout.view_article_header_title, null);
        addView(titleView);
        caption = titleView.findViewById(R.id.header_caption);
        copyrightNote = titleView.findViewById(R.id.header_copyright_note);
    }

    private void createCopyrightNoteVertical(Context context) {
        // Inflated without a parent, so the layout root's own params are not applied; the params
        // below set its size and right-centre position.
        copyrightNoteVerticalView = (TextView) inflate(context, R.layout.view_article_header_image_copyright, null);
        FrameLayout.LayoutParams copyrightParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        copyrightParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        copyrightNoteVerticalView.setFocusable(false);
        addView(copyrightNoteVerticalView, copyrightParams);
        // Once the image is laid out, the vertical note is sized to the image height.
        if (draweeView != null && copyrightNoteVerticalView != null) {
            draweeView.post(new HeaderActionRunnable(copyrightNoteVerticalView, draweeView));
        }
    }

    private void createImage(Context context) {
        draweeView = new SimpleDraweeView(context);
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        // CENTER draws the placeholder and failure drawables at their own size instead of
        // stretching them across the image area.
        ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER;
        hierarchy.setFailureImage(R.drawable.rectangle_placeholder, scaleType);
        hierarchy.setPlaceholderImage(R.drawable.rectangle_placeholder, scaleType);
        // Width fills the header; the height follows from the aspect ratio set in initializeImage.
        addView(draweeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        draweeView.setFocusable(false);
        // With the children non-focusable and the header marked not important for accessibility,
        // the image gets no focus and no spoken label.
        draweeView.setContentDescription(null);
    }

    @Override
    public void render(@NonNull ImageBlockModel imageBlockModel) {
        initializeImage(imageBlockModel);
        initializeCallback(imageBlockModel);
        // The title block is only touched when the flag is set; caption and note may still be
        // hidden by setText.
        if (headerTitleVisible) {
            titleView.setVisibility(View.VISIBLE);
            initializeTitle(imageBlockModel);
        }

        // Made visible before setText, which may hide it again when the note is blank.
        if (copyrightNoteVertical) {
            copyrightNoteVerticalView.setVisibility(VISIBLE);
            setText(copyrightNoteVerticalView, imageBlockModel.getCopyrightNote());
        }
    }

    @Override
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void destroy() {
        // Afterwards showEmpty, initializeImage and initializeCallback skip their image work,
        // since each checks draweeView for null.
        draweeView = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each measure pass replaces this view's layout params with full-width, content-height
        // LinearLayout params.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void showEmpty() {
        if (draweeView != null) {
            // Only the image is reset; caption and notes keep whatever text they had.
            draweeView.setImageURI(EMPTY_URL);
        }
    }

    public void setCopyrightNoteVertical(boolean copyrightNoteVertical) {
        this.copyrightNoteVertical = copyrightNoteVertical;
    }

    public void setHeaderTitleVisible(boolean headerTitleVisible) {
        this.headerTitleVisible = headerTitleVisible;
    }

    public void setImageCallback(@NonNull HeaderCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    private void initializeCallback(@NonNull ImageBlockModel imageBlockModel) {
        if (imageCallback != null && draweeView != null) {
            // The listener covers the whole header, not just the image, and captures the model of
            // this render, so a later render replaces it; nothing is set when no callback was
            // given before render.
            setOnClickListener(v -> showGalleryOnClick(imageBlockModel, v));
        }
    }

    private void initializeImage(@NonNull ImageBlockModel imageBlockModel) {
        // An invalid model leaves the previous image or placeholder and the previous aspect ratio
        // in place.
        if (draweeView != null && !imageBlockModel.isImageInvalid()) {
            DraweeHelper.setUri(draweeView, imageBlockModel.getImageUrl());
            // With WRAP_CONTENT height, the drawee derives its height from its width and this
            // ratio.
            draweeView.setAspectRatio(imageBlockModel.getImageAspectRatio(getResources()));
        }
    }

    private void initializeTitle(@NonNull ImageBlockModel imageBlockModel) {
        setText(caption, imageBlockModel.getCaption());
        setText(copyrightNote, imageBlockModel.getCopyrightNote());
    }

    private void showGalleryOnClick(ImageBlockModel imageBlockModel, View v) {
        imageCallback.showGallery(draweeView, imageBlockModel);
    }

    private void setText(@NonNull TextView textView, @Nullable String text) {
        // Example: "  " trims to an empty string, fails the filter and hides the view, while "
        // Photo " is shown as "Photo"; this method never makes the view visible itself.
        Optional.ofNullable(text) //
                .map(String::trim) //
                .filter(ImageHeaderView::isNotEmpty) //
                .ifPresentOrElse(textView::setText, () -> hideView(textView));
    }

    private static boolean isNotEmpty(String it) {
        return !TextUtils.isEmpty(it);
    }

    private static void hideView(TextView textView) {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        textView.setVisibility(INVISIBLE);
    }

    static void setWidthFromImageHeight(TextView textView, SimpleDraweeView draweeView) {
        if (draweeView != null && textView != null) {
            // Truncating cast: a 401 px tall image gives 340.85, so the text gets 340 px; before
            // the image is measured its height is 0, and so is the width.
            textView.setWidth((int) (draweeView.getMeasuredHeight() * 0.85));
        }

    }

    static void postCopyrightWidth(TextView noteView, SimpleDraweeView draweeView) {
        // Second hop: the note's own queue runs the mode 0 task after the work already queued
        // there.
        noteView.post(new HeaderActionRunnable(draweeView, noteView));
    }
}
