package pl.lordator.android.lib.article.presentation.view.component.recommended;

import android.content.Context;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedItemView;

/**
 * One recommended article; drawn like a related one, its clicks count as recommended.
 */
public class RecommendedItemView extends RelatedItemView {

    public RecommendedItemView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void render(@NonNull RelatedModel model) {
        model.setRecommended(true);
        super.render(model);
    }
}
