/*
 * Holds one quiz outcome with its text, optional media and a points range.
 */
package pl.lordator.android.lib.domain.article.model.quiz;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

import pl.lordator.android.lib.baseui.model.Model;
import pl.lordator.android.lib.domain.article.model.block.Block;

@Getter
@Builder
@ToString
@AllArgsConstructor
public class Answer extends Model {

    private String caption;
    private String text;
    private Block media;
    private Range range;
    /**
     * Key that Choice.updateAnswer compares with each choice's bucket to link a choice to this
     * answer.
     */
    private String uuid;
}
