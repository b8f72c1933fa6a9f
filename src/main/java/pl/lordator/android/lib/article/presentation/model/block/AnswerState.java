package pl.lordator.android.lib.article.presentation.model.block;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * The quiz answers given so far, one entry for each quiz article, keyed by its canonical URL.
 * There is one for the whole app, so going back to a quiz keeps its answers.
 */
@Getter
@Setter
public class AnswerState {

    private static final AnswerState INSTANCE = new AnswerState();

    private Map<String, AnswerStateModel> model = new HashMap<>();

    public static AnswerState getInstance() {
        return INSTANCE;
    }
}
