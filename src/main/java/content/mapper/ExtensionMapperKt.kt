/*
 * Turns an extension fragment into a domain Extension, chosen by its type code. For quiz and
 * live-blog types, the data map is rebuilt as a JSON object with string keys, decoded with the
 * matching serializer and mapped to a domain model. Any other type is kept as a raw map.
 */
package content.mapper

import app.adapter.ExtensionFragment
import app.config.json.JsonConverter
import app.content.mapper.toDomain
import extension.Extension
import selritia.SelriTiaData
import livemapper.SelriTiaMapper
import quiz.dto.QuizDataDTO
import tech.selratec.multiplatform.api.internal.model.story.mapper.ExtensionType

internal fun ExtensionFragment.toDomain(): Extension {
    return when (this.type) {
        // The plain cast throws when data is not a map. Keys are stringified because the JSON
        // object needs string keys.
        ExtensionType.QUIZ.code ->
            JsonConverter.json.decodeFromJsonElement(
                QuizDataDTO.serializer(),
                JsonConverter.toJsonObject((this.data as Map<*, *>).mapKeys { it.key.toString() })
            ).toDomain()
        ExtensionType.LIVE_BLOG.code ->
            SelriTiaMapper.toDomain(
                JsonConverter.json.decodeFromJsonElement(
                    SelriTiaData.serializer(),
                    JsonConverter.toJsonObject((this.data as Map<*, *>).mapKeys { it.key.toString() })
                )
            )
        else ->
            Extension.OtherExtensionDTO(
                data = this.data as? Map<String, Any?>,
                type = this.type
            )
    }
}
