/*
 * Converts a quiz explanation entity into the domain Explanation. Caption and text are copied, and
 * media is converted through the injected BlockDomainMapper. Unlike the list mappers, it
 * implements InOutMapper directly and accepts a null entity.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.quiz;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f1.w_2;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.datasource.entity.quiz.ExplanationEntity;
import pl.lordator.android.lib.data.onet.datasource.mapper.InOutMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.block.BlockDomainMapper;
import pl.lordator.android.lib.domain.article.model.quiz.Explanation;

public class ExplanationDomainMapper implements InOutMapper<ExplanationEntity, Explanation> {

    @Override
    public Explanation map(@Nullable ExplanationEntity entity) {

        // A null entity maps to null rather than failing. This lets QuestionDomainMapper pass a
        // question's explanation straight in without checking it first.
        if (entity == null) {
            return null;
        }

        return Explanation.builder()
                .caption(entity.getCaption())
                .text(entity.getText())
                .media(w_2.ofNullable(entity.getMedia())
                        .map(this.blockDomainMapper::map)
                        .orElse(null))
                .build();
    }

    @NonNull
    private final BlockDomainMapper blockDomainMapper;

    @Inject
    public ExplanationDomainMapper(@NonNull BlockDomainMapper blockDomainMapper) {
        this.blockDomainMapper = blockDomainMapper;
    }

}
