package pl.lordator.android.lib.article.presentation.model.block;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import quiz.Answer;

/**
 * One quiz in progress: how many questions it has and were answered, how many answers were
 * proper, and, in a quiz of buckets, how often each bucket was chosen.
 */
@Getter
@Setter
public class AnswerStateModel {
    public List<Answer> answers;
    public int questionsAmount;
    public int clicksAmount;
    public int properAnswers;
    private final Map<String, Integer> bucketAnswers = new HashMap<>();

    public void updateBucketAnswer(@Nullable String bucketId) {
        if (bucketId != null) {
            Integer count = bucketAnswers.get(bucketId);
            bucketAnswers.put(bucketId, count == null ? 1 : count + 1);
        }
    }

    /**
     * The answer of the bucket chosen most often (the first of them on a tie), or null when no
     * bucket was chosen or no answer has its id.
     */
    @Nullable
    public Answer getAnswerByBucket() {
        if (answers == null) {
            return null;
        }
        Answer best = null;
        int bestCount = 0;
        for (Answer answer : answers) {
            Integer count = bucketAnswers.get(answer.getUuid());
            if (count != null && count > bestCount) {
                best = answer;
                bestCount = count;
            }
        }
        return best;
    }
}
