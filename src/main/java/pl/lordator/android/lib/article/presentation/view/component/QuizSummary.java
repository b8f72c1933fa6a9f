package pl.lordator.android.lib.article.presentation.view.component;

import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel;

/**
 * The quiz's summary, updated after each answer.
 */
public interface QuizSummary {

    void updateSummary(AnswerBlockModel model);
}
