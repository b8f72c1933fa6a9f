/*
 * Immutable value holding one label's text, pixel size and two ARGB colors, with value-based
 * equality so labels can be compared or used as hash keys. The three-argument constructor
 * delegates with a size of 0. Text may be null, and equals and hashCode treat null text
 * consistently.
 */
package pl.lordator.android.lib.labeltextview;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Model class for grouping data related to single label.
 * 
 * <p>
 * The label consists of its text, size and colors.
 */
public class Label {

    private final String text;
    /**
     * Size in pixels; it is 0 when the label is built through the three-argument constructor.
     */
    private final int sizePx;
    @ColorInt
    private final int textColor;
    @ColorInt
    private final int backgroundColor;



    public Label(@Nullable String text, int sizePx, @ColorInt int textColor, @ColorInt int backgroundColor) {
        this.text = text;
        this.sizePx = sizePx;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public Label(@Nullable String text, @ColorInt int textColor, @ColorInt int backgroundColor) {
        this(text, 0, textColor, backgroundColor);
    }

    @ColorInt
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getSizePx() {
        return sizePx;
    }

    public String getText() {
        return text;
    }

    @ColorInt
    public int getTextColor() {
        return textColor;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Label label = (Label) o;

        if (sizePx != label.sizePx) return false;
        if (textColor != label.textColor) return false;
        if (backgroundColor != label.backgroundColor) return false;
        // Text is compared last and null-safely, so two labels with null text and equal numbers
        // are equal.
        return text != null ? text.equals(label.text) : label.text == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold, and null text contributes 0. Equal labels therefore
        // always produce equal hashes, as equals requires.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + sizePx;
        result = 31 * result + textColor;
        result = 31 * result + backgroundColor;
        return result;
    }
}
