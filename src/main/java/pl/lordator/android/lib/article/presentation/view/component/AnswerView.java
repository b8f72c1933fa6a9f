package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.widget.FrameLayout;

import pl.lordator.android.lib.article.R;

/**
 * One choice of a quiz question: its text, image and the score it gave.
 */
public class AnswerView extends FrameLayout {

    public AnswerView(Context context) {
        super(context);
        inflate(context, R.layout.view_article_answer_image, this);
    }
}
