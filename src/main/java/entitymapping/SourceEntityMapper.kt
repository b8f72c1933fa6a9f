/*
 * Builds SourceEntity records from news Source and article ImageSource, copying id, name and image
 * URL.
 */
package entitymapping

import app.article.ImageSource
import app.news.Source
import tech.selratec.multiplatform.datamanager.internal.database.model.story.SourceEntity

object SourceEntityMapper {

    fun toEntity(sourceApiDTO: Source) =
        SourceEntity().also {
            it.id = sourceApiDTO.id
            it.name = sourceApiDTO.name
            it.imageUrl = sourceApiDTO.imageUrl
        }

    fun toEntity(source: ImageSource) =
        SourceEntity().also {
            it.id = source.id
            it.name = source.name
            // ImageSource's imageUrl is converted to a string; a null URL stays null.
            it.imageUrl = source.imageUrl?.toString()
        }
}
