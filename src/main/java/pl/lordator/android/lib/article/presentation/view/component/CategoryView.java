/*
 * Text view for the category label above the title; render either sets the label text or, for a
 * null model, hides the view, and text size scaling comes from ResizableTextView.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.presentation.model.CategoryModel;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;

/**
 * The article's category above the title; hidden when the article has none.
 */
public class CategoryView extends ResizableTextView implements SectionView<CategoryModel> {

    public CategoryView(Context context) {
        super(context);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void render(@Nullable CategoryModel model) {
        // Only this branch changes visibility; the other branch leaves it as it already is.
        if (model == null) {
            setVisibility(GONE);
        } else {
            setText(model.getLabel());
        }
    }

    @Override
    public void setTextSizeFactor(int textSizeFactor) {
        super.setTextSizeFactor(textSizeFactor);
    }
}
