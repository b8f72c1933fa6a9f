package pl.lordator.android.lib.article.presentation.view;

import androidx.annotation.NonNull;

import java.util.List;

import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.baseui.view.UiView;

/**
 * The related section: placeholders while loading, then the items, or nothing.
 */
public interface RelatedView extends UiView {

    void renderPlaceholder(@NonNull List<Integer> viewTypeList);

    void renderContent(@NonNull List<RelatedModel> data);

    void hideSection();
}
