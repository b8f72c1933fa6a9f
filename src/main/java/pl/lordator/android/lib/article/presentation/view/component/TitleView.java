package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.presentation.model.TitleModel;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;

/**
 * The article's title.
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
        setText(model.getTitle());
    }

    @Override
    public void setTextSizeFactor(int textSizeFactor) {
        super.setTextSizeFactor(textSizeFactor);
    }
}
