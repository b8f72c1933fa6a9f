/*
 * Spannable factory that lets the platform copy the source into a spannable, then swaps each
 * URLSpan for an anonymous subclass with the same URL, range and flags that turns off underlining
 * when drawn. getInstance hands out one shared instance.
 */
package pl.lordator.android.lib.article.presentation.view.component.block.spannable.factory;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * Makes spannables whose links are drawn without an underline.
 */
public class NoUnderlinesSpannableFactory extends Spannable.Factory {

    private static final NoUnderlinesSpannableFactory INSTANCE = new NoUnderlinesSpannableFactory();

    public static NoUnderlinesSpannableFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Spannable newSpannable(CharSequence source) {
        Spannable spannable = super.newSpannable(source);
        // getSpans returns a new array, so removing and adding spans inside the loop doesn't
        // disturb it, and the replacement spans aren't visited.
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // Flags are carried over so the replacement reacts to edits at its edges as the
            // original did.
            int flags = spannable.getSpanFlags(span);
            spannable.removeSpan(span);
            spannable.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint paint) {
                    // The base call applies the link color and underline; the next line then
                    // removes only the underline.
                    super.updateDrawState(paint);
                    paint.setUnderlineText(false);
                }
            }, start, end, flags);
        }
        return spannable;
    }
}
