/*
 * Vertical header for a gallery item. It inflates its layout when it is built, and render writes
 * the "position of total" label and the footer title from the model. Lifecycle, state and
 * text-size callbacks are empty. The Lombok-backed blockModel field is not read or written by
 * render.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.block.GalleryHeaderBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;

public class GalleryHeaderBlockView extends LinearLayout implements SectionView<GalleryHeaderBlockModel> {

    @Getter
    @Setter
    private GalleryHeaderBlockModel blockModel;

    public GalleryHeaderBlockView(final Context context) {
        this(context, null);
    }

    public GalleryHeaderBlockView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryHeaderBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout's children to this view, so the findViewById calls in render find
        // them.
        inflate(context, R.layout.view_gallery_header_block, this);
    }

    @Override
    public void render(@NonNull GalleryHeaderBlockModel block) {
        RingLogger.debug("Rendering GalleryHeaderBlockView");
        // The views are looked up on every render; the inflated layout must contain the ids number
        // and footer_title.
        TextView number = findViewById(R.id.number);
        // Position and total are passed as the format arguments in that order, for example 3 and
        // 12; the string resource decides how they are shown.
        number.setText(this.getContext().getString(R.string.article_gallery_header, block.getPosition(), block.getTotalNumber()));
        TextView footerTitle = findViewById(R.id.footer_title);
        footerTitle.setText(block.getTitle());
    }

    @Override
    public void destroy() {
        //not in use
    }

    @Override
    public void pause() {
        //not in use
    }

    @Override
    public void resume() {
        //not in use
    }

    @Override
    public void saveState(@NonNull final Bundle state) {
        //not in use
    }

    @Override
    public void restoreState(@Nullable final Bundle savedState) {
        //not in use
    }

    /**
     * The chosen size factor is ignored, so the header text keeps its layout size.
     */
    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) final int textSizeFactor) {
        //not in use
    }


}
