/*
 * Copies a flag's code and name into a new FlagEntity.
 */
package entitymapping

import app.news.Flag
import tech.selratec.multiplatform.datamanager.internal.database.model.story.FlagEntity

fun Flag.toEntity(): FlagEntity {
    val flagApiDTO = this
    return FlagEntity().apply {
        code = flagApiDTO.code
        name = flagApiDTO.name
    }
}
