/*
 * Turns a video block into a video header, or an embed into an embed header with its code. Any
 * other block, or null, gives null.
 */
package story.mapper

import app.article.ContentBlock
import app.article.Header

internal object VideoBlockMapper {

    fun toDomain(videoBlock: ContentBlock?): Header? =
        when (videoBlock) {
            is ContentBlock.MvpVideo -> Header.VideoHeader(
                videoId = videoBlock.videoId,
                imageUrl = videoBlock.imageUrl,
            )
            is ContentBlock.Embed -> Header.EmbedHeader(
                embedDiv = videoBlock.embed?.embedCode
            )
            else -> null
        }
}
