package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The marker drawn in the leading margin of one list item.
 */
public abstract class ListSpan implements LeadingMarginSpan {

    public ListSpan(@NonNull Context context, @NonNull Paint paint, int position) {
    }

    /**
     * The typeface the item's text takes, or null to keep the view's own.
     */
    @Nullable
    public Typeface getTypeface() {
        return null;
    }
}
