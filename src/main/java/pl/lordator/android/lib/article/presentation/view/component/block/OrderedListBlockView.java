package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.evrolio.logger.RingLogger;

/**
 * A custom text view that displays numbered ordered lists in the article.
 *
 * <p>This view extends {@link ListBlockView} to specifically handle numbered lists.
 * The numbers are rendered using the {@link NumberIndentSpan} to provide proper visual formatting.</p>
 *
 * <p>The view handles indentation and numbering for each list item, providing
 * a standard ordered list appearance with numbers followed by periods (e.g., "1.", "2.", "3.").</p>
 *
 * @see ListBlockView
 * @see NumberIndentSpan
 * @see ListSpan
 */
public class OrderedListBlockView extends ListBlockView {

    public OrderedListBlockView(Context context) {
        this(context, null);
        RingLogger.debug("OrderedListBlockView created with context");
    }

    public OrderedListBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        RingLogger.debug("OrderedListBlockView created with context and attrs");
    }

    public OrderedListBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RingLogger.debug("OrderedListBlockView created with context, attrs and defStyleAttr");
    }

    @NonNull
    @Override
    public ListSpan createDefaultListSpan(@NonNull Paint paint, int count) {
        RingLogger.debug("Creating default list span for ordered list at position: " + count);
        // A new span is created per item. count is the item's number and becomes its printed
        // label.
        return new NumberIndentSpan(getContext(), paint, count);
    }

    /**
     * A span that indents the first line of the text and shows the number before it.
     */
    public static class NumberIndentSpan extends ListSpan {

        /**
         * Printed after the number, so item 3 shows as "3. ".
         */
        private static final String NUMBER_ENDING = ". ";
        @NonNull
        private final Paint paint;
        @NonNull
        private final String numberText;

        /**
         * Creates a span drawing the given number before the first line.
         *
         * @param context context
         * @param paint   paint used to measure and draw the number
         * @param count   number in the row
         */
        public NumberIndentSpan(@NonNull final Context context, @NonNull final Paint paint, final int count) {
            super(context, paint, count);
            this.paint = paint;
            // Built once here, e.g. count 12 gives "12. ". The margin and the drawn text both use
            // this string.
            numberText = count + NUMBER_ENDING;
        }

        @Override
        public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir,
                                      int top, int baseline, int bottom,
                                      CharSequence text, int start, int end,
                                      boolean first, Layout layout) {
            // Only the first line of an item gets the number. Wrapped lines get the margin alone,
            // so they line up under the item text.
            if (first) {
                // Store and Reset Paint Style
                final Paint.Style originStyle = paint.getStyle();
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.LEFT);

                // Draw the Number
                canvas.drawText(
                        numberText,
                        0,
                        baseline,
                        paint
                );

                // Restore the Paint Style
                paint.setStyle(originStyle);
            }
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // Measured with the paint given at construction, while drawing uses the paint passed
            // to drawLeadingMargin; both need the same text size for the number to fit. The width
            // grows with the digits, so "10. " takes a wider margin than "9. ".
            return (int) paint.measureText(numberText);
        }
    }

}
