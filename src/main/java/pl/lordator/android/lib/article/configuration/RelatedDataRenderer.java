package pl.lordator.android.lib.article.configuration;

import android.view.View;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;

/**
 * The app's extra rendering of a related item: inflate with the item's view, then render.
 */
public interface RelatedDataRenderer {

    void inflate(@NonNull View view);

    void render(@NonNull RelatedModel model);
}
