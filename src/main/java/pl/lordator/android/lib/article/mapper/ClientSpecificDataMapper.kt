package pl.lordator.android.lib.article.mapper

import com.evrolio.logger.RingLogger
import app.article.StoryExtension
import app.article.Story

/**
 * Maps client-specific data from a Story object's extensions to a Map.
 * The values in the returned Map are Strings.
 */
class ClientSpecificDataMapper {

    /**
     * Maps the client-specific data from the story object to a Map<String, String>,
     * skipping entries with empty keys or null values.
     *
     * @param story The story object potentially containing client-specific data in its extensions.
     * @param extensionTypeKey The type identifier of the extension containing the client data.
     * @return A map containing the client-specific data (key-value pairs).
     * Returns an empty map if no key is given, or the specific extension is not found or contains no data.
     */
    fun map(story: Story, extensionTypeKey: String?): Map<String, String> {
        // LinkedHashMap keeps the extension's entry order in the returned map.
        val clientData = LinkedHashMap<String, String>()
        if (extensionTypeKey == null) {
            RingLogger.debug("ClientSpecificDataMapper: No extension type key provided, returning empty map.")
            return clientData
        }

        // Only the first OtherSection whose type matches is read; later sections with the same
        // type are ignored.
        story.extensions
            .filterIsInstance<StoryExtension.OtherSection>()
            .firstOrNull { it.type == extensionTypeKey }
            ?.data
            ?.filter { it.key.isNotEmpty() && it.value != null }
            ?.forEach { (key, value) -> clientData[key] = value.toString() }
        return clientData
    }
}
