package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.block.GalleryBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.VideoBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;

public class CopyrightView extends FrameLayout implements SectionView<ArticleModel> {

    @VisibleForTesting
    @Nullable
    ResizableTextView copyRightView;

    private boolean copyrightCaptionEnabled;

    public CopyrightView(@NonNull Context context) {
        this(context, null);
    }

    public CopyrightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyrightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.view_article_copyright, this);
        copyRightView = findViewById(R.id.metadata_copyright_view);
    }

    @Override
    public void render(@Nullable ArticleModel article) {

        String caption = null;
        String source = null;

        if (article == null || article.getHeader() == null) {
            setVisibility(GONE);
        } else {

            // A gallery header is read through its ImageBlockModel getters, the same way as a
            // single image.
            if (article.getHeader() instanceof GalleryBlockModel) {
                ImageBlockModel firstFoto = ((GalleryBlockModel) article.getHeader());
                caption = firstFoto.getCaption();
                source = firstFoto.getCopyrightNote();
            } else if (article.getHeader() instanceof ImageBlockModel) {
                ImageBlockModel foto = ((ImageBlockModel) article.getHeader());
                caption = foto.getCaption();
                source = foto.getCopyrightNote();
            } else if (article.getHeader() instanceof VideoBlockModel) {
                VideoBlockModel video = ((VideoBlockModel) article.getHeader());
                caption = video.getDescription();
            }

            renderCopyright(caption, source);
        }
    }

    private void renderCopyright(@Nullable String caption, @Nullable CharSequence copyrightNote) {

        if (copyRightView == null) {
            return;
        }

        // A caption that is null or only whitespace hides the text view, whatever note is present.
        if (caption == null || TextUtils.isEmpty(caption.trim())) {
            copyRightView.setVisibility(GONE);
            return;
        }

        SpannableString spannableString;
        if (copyrightCaptionEnabled) {
            // add 3 non-breaking spaces, the first one is replaced by the ImageSpan
            String captionText = "\u00a0\u00a0\u00a0" + caption;
            if (TextUtils.isEmpty(copyrightNote)) {
                spannableString = SpannableString.valueOf(captionText);
            } else {
                spannableString = SpannableString.valueOf(
                        captionText + getContext().getString(R.string.article_metadata_image_copyright_foto, copyrightNote)
                );
                spannableString.setSpan(
                        new ForegroundColorSpan(getContext().getColor(R.color.article_copyright_span)),
                        captionText.length(),
                        spannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.ic_copyright_arrow, DynamicDrawableSpan.ALIGN_BASELINE);
            // Covers index 0 only, replacing the first non-breaking space with the arrow drawable
            // aligned to the text baseline. The two remaining spaces separate the icon from the
            // caption.
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannableString = SpannableString.valueOf(caption);
        }

        copyRightView.setText(spannableString);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Drops the text view reference, so later renders and text size changes skip the text view.
     */
    @Override
    public void destroy() {
        copyRightView = null;
    }

    @Override
    public void saveState(@NonNull Bundle outState) {

    }

    @Override
    public void restoreState(@Nullable Bundle state) {

    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int factor) {

        if (copyRightView != null) {
            copyRightView.setTextSizeFactor(factor);
        }
    }

    /**
     * Takes effect on the next render only; text already shown is not rebuilt.
     */
    public void setCopyrightCaptionEnabled(boolean copyrightCaptionEnabled) {
        this.copyrightCaptionEnabled = copyrightCaptionEnabled;
    }

}
