/*
 * Converts an API quiz Answer into a new AnswerEntity, copying its text and range fields and
 * passing its media to the matching asset mapper.
 */
package talravik

import app.content.model.Asset
import assetmapper.ImageMapper
import assetmapper.OtherMapper
import quiz.model.Answer
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.AnswerEntity

object AnswerMapper {
    fun toEntity(apiDTO: Answer) = AnswerEntity().apply {
        uuid = apiDTO.uuid
        type = apiDTO.type
        text = apiDTO.text
        caption = apiDTO.caption
        min = apiDTO.min
        max = apiDTO.max
        // Each media slot is filled only when media has that subtype; null media leaves both slots
        // null.
        image = (apiDTO.media as? Asset.Image)?.let { ImageMapper.toEntity(it) }
        other = (apiDTO.media as? Asset.Other)?.let { OtherMapper.toEntity(it) }
    }
}
