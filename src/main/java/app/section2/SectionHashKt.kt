/*
 * Reduces a list of section parameters to a lowercase hex SHA-256 digest: each section's fields
 * are concatenated, sections are joined with ", ", and the UTF-8 bytes are hashed.
 */
package app.section2

import org.kotlincrypto.hash.sha2.SHA256

internal fun List<ListSectionParameters>.toSha256Hash(): String =
    joinToString { sectionToString(it) }
        .let { SHA256().digest(it.encodeToByteArray()).joinToString("") { byte -> byteToHex(byte) } }

private fun sectionToString(sectionParameters: ListSectionParameters): String =
    buildSectionKey(sectionParameters)

private fun buildSectionKey(
    sectionParameters: ListSectionParameters,
): String = buildString {
    append(sectionParameters.sectionNamespace)
    append(sectionParameters.sectionPortalStructureUuid ?: "null")
    append(sectionParameters.sectionId ?: "null")
    append(sectionParameters.sectionGroupId ?: "null")
    append(sectionParameters.editorialListUuid ?: "null")
    append(sectionParameters.sectionRequired)
    append(sectionParameters.shouldExpandPreviousContentSection)
}

/**
 * Masking with 0xFF stops sign extension, so byte -1 becomes "ff", not "-1", and padding makes 10
 * "0a".
 */
private fun byteToHex(b: Byte) =
    (b.toInt() and 0xFF).toString(16).padStart(2, '0')
