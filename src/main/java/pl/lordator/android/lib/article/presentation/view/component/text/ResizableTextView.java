/*
 * Records the text size the view is created with and rescales from that base on each step change,
 * so repeated calls never compound.
 */
package pl.lordator.android.lib.article.presentation.view.component.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.typeface.TypefaceTextView;

/**
 * Text whose size follows the reader's text size step: each step adds or takes 10% of the size
 * the view was created with.
 */
public class ResizableTextView extends TypefaceTextView implements TextSizeFactor {

    private static final float STEP = 0.1f;

    private final float defaultTextSize;

    public ResizableTextView(@NonNull Context context) {
        this(context, null);
    }

    public ResizableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ResizableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after the super constructor has applied attributes and style, so the base includes
        // any size set in XML.
        defaultTextSize = getTextSize();
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int textSizeFactor) {
        // Step 2 on a 40 px base gives 40 × 1.2 = 48 px; step -3 gives 40 × 0.7 = 28 px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize * (1 + STEP * textSizeFactor));
    }
}
