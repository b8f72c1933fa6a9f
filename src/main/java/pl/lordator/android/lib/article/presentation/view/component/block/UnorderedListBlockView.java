/*
 * List block whose default marker is a bullet: createDefaultListSpan returns a BulletIndentSpan
 * for an item, which draws the bullet on the item's first line and reserves a margin as wide as
 * the bullet text on every line, so wrapped lines start level with the first.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * A bulleted list in the article.
 */
public class UnorderedListBlockView extends ListBlockView {

    public UnorderedListBlockView(Context context) {
        this(context, null);
    }

    public UnorderedListBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnorderedListBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public ListSpan createDefaultListSpan(@NonNull Paint paint, int count) {
        // count is passed on but the bullet span doesn't use it, so every item gets the same
        // marker.
        return new BulletIndentSpan(getContext(), paint, count);
    }

    /**
     * Draws a bullet before the first line of an item and indents all its lines.
     */
    public static class BulletIndentSpan extends ListSpan {

        /**
         * The two trailing spaces are measured with the bullet, so they set the gap between bullet
         * and text.
         */
        private static final String BULLET = "\u2022  ";
        @NonNull
        private final Paint paint;

        public BulletIndentSpan(@NonNull Context context, @NonNull Paint paint, int count) {
            super(context, paint, count);
            // Kept to measure the margin; drawing uses the paint handed to drawLeadingMargin.
            this.paint = paint;
        }

        @Override
        public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            // Later lines of the item get no bullet but are still indented by getLeadingMargin.
            if (first) {
                canvas.drawText(BULLET, x, baseline, paint);
            }
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // Same width for first and later lines: the bullet string's measured width, cut to an
            // int.
            return (int) paint.measureText(BULLET);
        }
    }
}
