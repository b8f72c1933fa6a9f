package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

import pl.lordator.android.lib.article.presentation.model.TitleModel;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;
import pl.lordator.android.lib.labeltextview.LabelSpanableFactory;

/**
 * The article's title, after the label that the app sets on its model.
 */
public class TitleView extends ResizableTextView implements SectionView<TitleModel> {

    public TitleView(@NonNull Context context) {
        this(context, null);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void render(@NonNull TitleModel model) {
        // The app's label (the opinion label) goes before the title, as in the lists' rows.
        setText(LabelSpanableFactory.create(getContext(), model.getTitle(), Integer.MAX_VALUE,
                model.getLabel() == null ? Collections.emptyList() : Collections.singletonList(model.getLabel()), false, 0));
    }

    @Override
    public void setTextSizeFactor(int textSizeFactor) {
        super.setTextSizeFactor(textSizeFactor);
    }
}
