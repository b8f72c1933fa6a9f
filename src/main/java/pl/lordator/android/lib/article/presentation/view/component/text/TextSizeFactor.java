package pl.lordator.android.lib.article.presentation.view.component.text;

import androidx.annotation.IntRange;

/**
 * Takes the reader's text size step, from -3 (smallest) to 3 (largest); 0 is the default size.
 */
public interface TextSizeFactor {

    default void setTextSizeFactor(@IntRange(from = -3, to = 3) int textSizeFactor) {
    }
}
