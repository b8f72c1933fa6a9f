/*
 * View contract for the recommended section: render the given items or hide the section.
 */
package pl.lordator.android.lib.article.presentation.view;

import androidx.annotation.NonNull;

import java.util.List;

import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.baseui.view.UiView;

/**
 * The recommended section: the items, or nothing.
 */
public interface RecommendedView extends UiView {

    void renderContent(@NonNull List<RelatedModel> data);

    /**
     * Unlike RelatedView, there is no placeholder state before content.
     */
    void hideSection();
}
