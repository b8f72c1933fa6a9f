/*
 * Copies title, role and text from either of two AlternativeTeaser types (app.section2 and
 * app.section) into a new AlternativeTeaserEntity, with Kotlin overload resolution choosing the
 * variant by argument type.
 */
package mapper3

import app.section2.AlternativeTeaser
import tech.selratec.multiplatform.datamanager.internal.database.model.list.AlternativeTeaserEntity

object AlternativeTeaserMapper {

    fun toEntity(teaser: AlternativeTeaser): AlternativeTeaserEntity =
            AlternativeTeaserEntity().apply {
                title = teaser.title
                role = teaser.role
                text = teaser.text
            }

    fun toEntity(teaser: app.section.AlternativeTeaser): AlternativeTeaserEntity =
            AlternativeTeaserEntity().apply {
                title = teaser.title
                role = teaser.role
                text = teaser.text
            }
}
