/*
 * Creates the app's renderer for related items, or returns null.
 */
package pl.lordator.android.lib.article.configuration;

import androidx.annotation.Nullable;

public interface RelatedDataRendererFactory {

    @Nullable
    RelatedDataRenderer createRelatedDataRenderer();
}
