/*
 * Describes one selectable choice in a quiz question, with points, an optional image and a bucket
 * key that ties it to the answer whose uuid matches.
 */
package pl.lordator.android.lib.domain.article.model.quiz;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

import pl.lordator.android.lib.baseui.model.Model;
import pl.lordator.android.lib.domain.article.model.block.Block;

import com.annimon.stream.Stream;

@Getter
@Builder
@ToString
@AllArgsConstructor
public class Choice extends Model {

    private int points;
    private String bucket;
    @Nullable
    private Block image;
    private String heading;

    private Answer answer;

    /**
     * Takes the first answer whose uuid equals bucket under TextUtils.equals, so a null uuid
     * matches a null bucket; with no answers or no match, answer is reset to null.
     */
    public void updateAnswer(@NonNull Quiz quiz) {

        this.answer = Stream.ofNullable(quiz.getAnswers())
                .filter(answer -> TextUtils.equals(answer.getUuid(), bucket))
                .findFirst()
                .orElse(null);
    }

}
