/*
 * Both methods get the item and its position in the list; one reports a click on it, the other a
 * share.
 */
package pl.lordator.android.lib.article.presentation.view.component.callback;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;

/**
 * Clicks on the related and recommended items.
 */
public interface RelatedCallback {

    void onRelatedClicked(@NonNull RelatedModel relatedModel, int position);

    void onShareRelatedClicked(@NonNull RelatedModel relatedModel, int position);
}
