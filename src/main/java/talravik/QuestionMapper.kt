/*
 * Builds a QuestionEntity from an API Question, including its main media, its explanation media
 * and its nested choices. ChoiceMapper converts each choice, and TalraVik calls this mapper for
 * every question in a quiz.
 */
package talravik

import app.content.model.Asset
import assetmapper.ImageMapper
import assetmapper.OtherMapper
import io.realm.kotlin.ext.realmListOf
import quiz.model.Question
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.ChoiceEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.QuestionEntity

object QuestionMapper {
    fun toEntity(apiDTO: Question) = QuestionEntity().apply {
        uuid = apiDTO.uuid
        type = apiDTO.type
        text = apiDTO.text
        explanationCaption = apiDTO.explanationCaption
        explanationText = apiDTO.explanationText
        // The main media and the explanation media are split the same way: only the slot matching
        // the asset's subtype is filled.
        image = (apiDTO.media as? Asset.Image)?.let { ImageMapper.toEntity(it) }
        other = (apiDTO.media as? Asset.Other)?.let { OtherMapper.toEntity(it) }
        explanationImage = (apiDTO.explanationMedia as? Asset.Image)?.let { ImageMapper.toEntity(it) }
        explanationOther = (apiDTO.explanationMedia as? Asset.Other)?.let { OtherMapper.toEntity(it) }
        // Choices go into a new Realm list in API order.
        choices = realmListOf<ChoiceEntity>().apply {
            addAll(apiDTO.choices.map { ChoiceMapper.toEntity(it) })
        }
    }
}
