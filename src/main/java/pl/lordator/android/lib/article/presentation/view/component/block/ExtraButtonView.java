/*
 * Vertical LinearLayout that inflates the extra-button layout into itself when it is built, and
 * after that does nothing as a SectionView. render ignores the article model, and state saving,
 * text scaling and every lifecycle callback are empty. Whatever the layout file defines is shown
 * unchanged for any article.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;

public class ExtraButtonView extends LinearLayout implements SectionView<ArticleModel> {


    public ExtraButtonView(Context context) {
        this(context, null);
    }

    public ExtraButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Passing this as the root attaches the layout's children directly to this view, which is
        // why setOrientation above governs them.
        View.inflate(context, R.layout.view_extra_button, this);
        RingLogger.debug("ExtraButtonView initialized");
    }

    @Override
    public void render(@NonNull ArticleModel block) {

    }

    @Override
    public void saveState(@NonNull Bundle state) {
        //not in use
    }

    @Override
    public void restoreState(@Nullable Bundle savedState) {
        //not in use
    }

    /**
     * Text inside the inflated layout keeps its size whatever factor the reader picks.
     */
    @Override
    public void setTextSizeFactor(@IntRange(from = -3L, to = 3L) int textSizeFactor) {
        //not in use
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

}
