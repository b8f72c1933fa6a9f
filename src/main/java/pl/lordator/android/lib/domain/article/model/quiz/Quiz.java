/*
 * Holds a quiz's questions and answers and whether its result is judged by points or by buckets.
 * The custom builder links each choice to its answer right after building, so choices read their
 * answer without a lookup. Points results go through getAnswerByPoint, which picks an answer by
 * its range.
 */
package pl.lordator.android.lib.domain.article.model.quiz;

import androidx.annotation.Nullable;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

import pl.lordator.android.lib.baseui.model.Model;

import com.annimon.stream.Stream;

@Getter
@ToString
@Builder
@AllArgsConstructor
public class Quiz extends Model {

    private List<Question> questions;
    private List<Answer> answers;
    @QuizResultType
    @Builder.Default
    private int resultType = QuizResultType.UNKNOWN;


    /**
     * Linking runs inside build so the fields are already set; a quiz made with the all-args
     * constructor is not linked.
     */
    public static QuizBuilder builder() {
        return new QuizBuilder() {
            @Override
            public Quiz build() {
                Quiz quiz = super.build();

                // link every choice to its matching answer
                quiz.updateChoiceAnswers();

                return quiz;
            }
        };
    }

    /**
     * Skips null question and choice lists and passes this quiz to each choice so it can search
     * the answers.
     */
    private void updateChoiceAnswers() {
        Stream.ofNullable(getQuestions())
                .flatMap(question -> Stream.ofNullable(question.getChoices()))
                .forEach(choice -> choice.updateAnswer(this));
    }

    /**
     * Drops unranged answers, sorts the rest by max ascending and returns the first whose range
     * holds points, so overlaps favour the lower max: with 0-5 and 3-10, points 4 gives 0-5; null
     * if none.
     */
    @Nullable
    public Answer getAnswerByPoint(int points) {
        return Stream.ofNullable(answers)
                .filter(answer -> answer.getRange() != null)
                .sortBy(answer -> answer.getRange().getMax())
                .filter(answer -> answer.getRange().contains(points))
                .findFirst()
                .orElse(null);
    }

    @QuizResultType
    public int getResultType() {
        return resultType;
    }

    /**
     * Values kept in resultType, where UNKNOWN is the builder default.
     */
    public @interface QuizResultType {
        int POINTS = 2;
        int BUCKETS = 1;
        int UNKNOWN = 0;
    }
}
