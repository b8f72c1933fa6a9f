/*
 * Builds Realm ImageEntity records from two image models, news Image and ArticleImage, filling the
 * same fields; nested sources go through SourceEntityMapper and authors are copied into Realm
 * lists.
 */
package entitymapping

import app.article.ArticleImage
import app.news.Image
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ImageEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.SourceEntity

object ImageEntityMapper {

    fun toEntity(apiDTO: Image) =
        ImageEntity().also {
            it.description = apiDTO.description
            it.height = apiDTO.height
            it.name = apiDTO.name
            it.size = apiDTO.size
            it.title = apiDTO.title
            it.url = apiDTO.url
            it.originalImageUrl = apiDTO.originalImageUrl
            it.width = apiDTO.width
            it.caption = apiDTO.caption
            it.licenseNote = apiDTO.licenseNote
            // Each source is mapped to a SourceEntity and added to a fresh realmListOf list; an
            // empty source list gives an empty RealmList.
            it.sources = realmListOf<SourceEntity>()
                .apply {
                    addAll(apiDTO.sources.map { SourceEntityMapper.toEntity(it) })
                }
            it.authors = realmListOf<String>().apply { addAll(apiDTO.authors) }
        }

    fun toEntity(image: ArticleImage) =
        ImageEntity().also { entity ->
            entity.authors = image.authors.toRealmList()
            entity.description = image.description
            entity.height = image.height
            entity.name = image.name
            entity.size = image.size
            entity.sources =
                image.sources.map { SourceEntityMapper.toEntity(it) }.toRealmList()
            entity.title = image.title
            // url is converted with toString unconditionally, while originalImageUrl is nullable
            // and stays null when absent.
            entity.url = image.url.toString()
            entity.originalImageUrl = image.originalImageUrl?.toString()
            entity.width = image.width
            entity.caption = image.caption
            entity.licenseNote = image.licenseNote
        }
}
