/*
 * Inclusive points interval: with min 5 and max 5, contains(5) is true.
 */
package pl.lordator.android.lib.domain.article.model.quiz;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@Getter
@Builder
@ToString
@AllArgsConstructor
public class Range {

    private int min;
    private int max;

    public boolean contains(int points) {
        return points >= min && points <= max;
    }
}
