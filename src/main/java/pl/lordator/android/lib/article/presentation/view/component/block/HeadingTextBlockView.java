/*
 * Renders a heading model as HTML-styled text through the base class and marks the view as an
 * accessibility heading. For a positive level, it multiplies the current text size by the factor
 * from HeadingSizeMap. If the model names a custom font, it loads that typeface from the app's
 * assets.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.evrolio.logger.RingLogger;

import pl.lordator.android.lib.article.presentation.model.block.HeadingTextBlockModel;
import pl.lordator.android.lib.article.util.HeadingSizeMap;

public class HeadingTextBlockView extends HtmlBlockTextView<HeadingTextBlockModel> {

    public HeadingTextBlockView(Context context) {
        this(context, null);
    }

    public HeadingTextBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadingTextBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAccessibilityHeading(true);
    }

    @Override
    public void render(@NonNull final HeadingTextBlockModel block) {
        RingLogger.debug("Rendering HeadingTextBlockView with text: " + block.getText() + " and level: " + block.getLevel());
        super.render(block.getText());
        // Levels of zero or below keep the current text size. The factor is applied to the size
        // the view has now, so a later render with a positive level scales the already scaled size
        // again.
        if (block.getLevel() > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeadingTextSizeWithLevel(block.getLevel()));
        }
        setCustomFont(block);
    }

    private int getHeadingTextSizeWithLevel(@IntRange(from = 1L, to = 6L) final int level) {
        final float textSize = getTextSize();
        final float textSizeFactor = HeadingSizeMap.getLevel(level);
        // getTextSize is in pixels, matching COMPLEX_UNIT_PX in render; the cast truncates, so
        // 33px with a factor of 1.5 gives 49, not 49.5.
        return (int) (textSizeFactor * textSize);
    }

    private void setCustomFont(HeadingTextBlockModel headingTextBlockModel) {
        if (TextUtils.isEmpty(headingTextBlockModel.getCustomFont())) {
            return;
        }
        // The font value is read as an asset path, and a new Typeface is created on every render.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), headingTextBlockModel.getCustomFont());
        setTypeface(typeface);
    }

}
