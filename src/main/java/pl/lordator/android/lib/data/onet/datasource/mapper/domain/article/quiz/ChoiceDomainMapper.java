/*
 * Converts a quiz choice entity into the domain Choice. Heading, points and bucket are copied as
 * they are, and the image entity is converted through the injected BlockDomainMapper.
 * QuestionDomainMapper calls the map method this class inherits on a question's list of choices.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.quiz;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f1.w_2;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.datasource.entity.quiz.ChoiceEntity;
import pl.lordator.android.lib.data.onet.datasource.mapper.RealmListToListMapper;
import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.block.BlockDomainMapper;
import pl.lordator.android.lib.domain.article.model.quiz.Choice;

public class ChoiceDomainMapper extends RealmListToListMapper<ChoiceEntity, Choice> {

    @Nullable
    @Override
    public Choice mapItem(@NonNull ChoiceEntity entity) {

        return Choice.builder()
                .heading(entity.getHeading())
                .points(entity.getPoints())
                .bucket(entity.getBucket())
                .image(w_2.ofNullable(entity.getImage())
                        .map(this.blockDomainMapper::map)
                        .orElse(null))
                .build();
    }

    @NonNull
    private final BlockDomainMapper blockDomainMapper;

    @Inject
    public ChoiceDomainMapper(@NonNull BlockDomainMapper blockDomainMapper) {
        this.blockDomainMapper = blockDomainMapper;
    }

}
