package selritia.mapper

import app.article.ContentBlock
import java.util.Locale

internal object EmbedPicker {
    /**
     * Select and extract the first supported embed block as the primary media for playback.
     * Priority: MvpVideo > Embed of a listed video kind > any other Embed.
     * Modifies the list by removing the selected block.
     */
    fun selectPrimaryEmbed(blocks: MutableList<ContentBlock>): ContentBlock? {
        // Prefer MvpVideo
        val mvpIndex = blocks.indexOfFirst { it is ContentBlock.MvpVideo }
        // Only the first match is removed; any later video blocks stay in the content.
        if (mvpIndex != -1) return blocks.removeAt(mvpIndex)

        // Then an embed whose kind is one of the listed video kinds
        val videoKinds = listOf("pulsevideo", "youtube", "videofacebook")
        val videoEmbedIndex = blocks.indexOfFirst {
            val embedBlock = it as? ContentBlock.Embed
            // A missing embed or kind counts as an empty string and never matches. Lowercasing
            // with Locale.ROOT lets "YouTube" match on any device locale.
            embedBlock != null && (embedBlock.embed?.kind ?: "").lowercase(Locale.ROOT) in videoKinds
        }
        if (videoEmbedIndex != -1) return blocks.removeAt(videoEmbedIndex)

        // Otherwise select any embed
        val anyEmbedIndex = blocks.indexOfFirst { it is ContentBlock.Embed }
        if (anyEmbedIndex != -1) return blocks.removeAt(anyEmbedIndex)

        // With no MvpVideo or Embed, the list is left unchanged.
        return null
    }
}
