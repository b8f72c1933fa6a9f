/*
 * Enumerates the kinds of story content block, each paired with a string typeName; fromTypeName
 * maps such a name back to its entry.
 */
package tech.selratec.multiplatform.api.model.story

enum class BlockType(val typeName: String) {

    PARAGRAPH("ParagraphBlock"),
    HEADING("HeadingBlock"),
    EMBED("EmbedBlock"),
    GROUP("GroupBlock"),
    IMAGE("ImageBlock"),
    ORDERED_LIST("OrderedListBlock"),
    PREFORMATTED("PreformattedBlock"),
    SLOT("SlotBlock"),
    TABLE("TableBlock"),
    UNORDERED_LIST("UnorderedListBlock");

    companion object {
        fun fromTypeName(typeName: String): BlockType? {
            // This is an exact, case-sensitive linear search, so an unknown name returns null.
            return entries.find { it.typeName == typeName }
        }
    }
}
