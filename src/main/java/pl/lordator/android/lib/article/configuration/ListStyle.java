package pl.lordator.android.lib.article.configuration;

import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.presentation.view.component.block.ListSpan;

/**
 * The app's markers for list items; a list whose factory is null uses its own default marker.
 */
public interface ListStyle {

    @Nullable
    ListSpanFactory getOrderedListSpanFactory();

    @Nullable
    ListSpanFactory getUnorderedListSpanFactory();

    interface ListSpanFactory {
        /**
         * @param position the item's number in its list, from 1
         */
        @NonNull
        ListSpan create(@NonNull Context context, @NonNull Paint paint, int position);
    }
}
