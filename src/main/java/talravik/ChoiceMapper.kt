/*
 * Copies an API quiz Choice into a new ChoiceEntity field by field, storing its image URL as a
 * string or null.
 */
package talravik

import quiz.model.Choice
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.ChoiceEntity

object ChoiceMapper {
    fun toEntity(apiDTO: Choice) = ChoiceEntity().apply {
        uuid = apiDTO.uuid
        heading = apiDTO.heading
        points = apiDTO.points
        bucketId = apiDTO.bucketId
        imageUrl = apiDTO.imageUrl?.toString()
    }
}
