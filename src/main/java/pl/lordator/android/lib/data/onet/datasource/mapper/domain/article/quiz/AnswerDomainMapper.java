/*
 * Converts a stored quiz answer entity into the domain Answer model. Text, caption and uuid are
 * copied directly, the range entity becomes a Range through toRange, and the media entity becomes
 * a domain block through the injected BlockDomainMapper. Only per-item conversion is written here,
 * in mapItem, which overrides the RealmListToListMapper superclass.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.quiz;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f1.w_2;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.datasource.entity.quiz.AnswerEntity;
import pl.lordator.android.lib.data.onet.datasource.entity.quiz.RangeEntity;
import pl.lordator.android.lib.data.onet.datasource.mapper.RealmListToListMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.block.BlockDomainMapper;
import pl.lordator.android.lib.domain.article.model.quiz.Answer;
import pl.lordator.android.lib.domain.article.model.quiz.Range;

public class AnswerDomainMapper extends RealmListToListMapper<AnswerEntity, Answer> {

    @NonNull
    private final BlockDomainMapper blockDomainMapper;

    @Nullable
    @Override
    public Answer mapItem(@NonNull AnswerEntity entity) {

        // Range and media each go through w_2.ofNullable, are mapped, and use orElse(null) as the
        // fallback value given to the builder.
        return Answer.builder()
                .text(entity.getText())
                .caption(entity.getCaption())
                .uuid(entity.getUuid())
                .range(w_2.ofNullable(entity.getRange())
                        .map(AnswerDomainMapper::toRange)
                        .orElse(null))
                .media(w_2.ofNullable(entity.getMedia())
                        .map(this.blockDomainMapper::map)
                        .orElse(null))
                .build();
    }

    /**
     * Copies min and max across unchanged, with no check that min is below max.
     */
    private static Range toRange(RangeEntity entity) {
        return Range.builder()
                .min(entity.getMin())
                .max(entity.getMax())
                .build();
    }

    @Inject
    public AnswerDomainMapper(@NonNull BlockDomainMapper blockDomainMapper) {
        this.blockDomainMapper = blockDomainMapper;
    }

}
