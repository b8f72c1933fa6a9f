/*
 * Converts a quiz question entity into the domain Question by handing its parts to three injected
 * mappers, while the text is copied unchanged. Choices go through the list map that
 * ChoiceDomainMapper inherits, the explanation goes through ExplanationDomainMapper, and media
 * goes through BlockDomainMapper. The three mappers sit in final fields that are set once by the
 * injected constructor.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.quiz;

import androidx.annotation.NonNull;

import f1.w_2;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.datasource.entity.quiz.QuestionsEntity;
import pl.lordator.android.lib.data.onet.datasource.mapper.RealmListToListMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.block.BlockDomainMapper;
import pl.lordator.android.lib.domain.article.model.quiz.Question;

public class QuestionDomainMapper extends RealmListToListMapper<QuestionsEntity, Question> {

    @NonNull
    private final ChoiceDomainMapper choiceDomainMapper;

    @NonNull
    private final ExplanationDomainMapper explanationDomainMapper;

    @NonNull
    private final BlockDomainMapper blockDomainMapper;

    @Override
    public Question mapItem(@NonNull QuestionsEntity entity) {
        return Question.builder()
                .text(entity.getText())
                .choices(choiceDomainMapper.map(entity.getChoices()))
                .explanation(explanationDomainMapper.map(entity.getExplanation()))
                .media(w_2.ofNullable(entity.getMedia())
                        .map(this.blockDomainMapper::map)
                        .orElse(null))
                .build();
    }

    @Inject
    public QuestionDomainMapper(@NonNull ChoiceDomainMapper choiceDomainMapper,
                                @NonNull ExplanationDomainMapper explanationDomainMapper,
                                @NonNull BlockDomainMapper blockDomainMapper) {

        this.choiceDomainMapper = choiceDomainMapper;
        this.explanationDomainMapper = explanationDomainMapper;
        this.blockDomainMapper = blockDomainMapper;
    }

}
