/*
 * Replaces a run of text with the same text drawn in its own colour and optional typeface on a
 * rounded rectangle. The width is measured with the tag's typeface in both getSize and draw, so
 * layout and drawing agree. The shared Paint is restored afterwards because other text drawn with
 * it expects its original typeface and colour. init must be called before the span is drawn.
 */
package pl.lordator.android.lib.article.presentation.view.component.tags;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws a tag's text on a rounded background.
 */
public class TagSpan extends ReplacementSpan {

    private int padding;
    @ColorInt
    private int textColor;
    @ColorInt
    private int backgroundColor;
    @Nullable
    private Typeface typeface;

    /**
     * @param padding space above and below the text, and the corner radius
     */
    public void init(int padding, @ColorInt int textColor, @ColorInt int backgroundColor, @Nullable Typeface typeface) {
        this.padding = padding;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.typeface = typeface;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Typeface original = paint.getTypeface();
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        // fm is left untouched, so line height comes from the paint's own metrics.
        int width = Math.round(paint.measureText(text, start, end));
        paint.setTypeface(original);
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Typeface original = paint.getTypeface();
        int originalColor = paint.getColor();
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        float width = paint.measureText(text, start, end);
        paint.setColor(backgroundColor);
        // The rectangle spans the line from top to bottom and only the measured text width across,
        // with no side padding; padding serves as the corner radius here.
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), padding, padding, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(originalColor);
        paint.setTypeface(original);
    }
}
