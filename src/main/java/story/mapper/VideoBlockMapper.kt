package story.mapper

import app.article.ContentBlock
import app.article.Header2

internal object VideoBlockMapper {

    /**
     * Only MvpVideo and Embed give a header. A null or other block yields null, and embedCode may
     * be null.
     */
    fun toDomain(videoBlock: ContentBlock?): Header2? =
        when (videoBlock) {
            is ContentBlock.MvpVideo -> Header2.VideoHeader(
                videoId = videoBlock.videoId,
                imageUrl = videoBlock.imageUrl,
            )
            is ContentBlock.Embed -> Header2.EmbedHeader(
                embedDiv = videoBlock.embed?.embedCode
            )
            else -> null
        }
}
