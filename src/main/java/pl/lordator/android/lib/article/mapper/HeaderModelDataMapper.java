/*
 * Chooses how an article header becomes a block, based on article type. Galleries go to the
 * gallery mapper, and video and live video with a video or embed header go to those mappers. Every
 * other case falls back to the image mapper plus the configured custom hook. The custom mapper and
 * the paywall overlay configuration are taken from the article configuration once, in the
 * constructor.
 */
package pl.lordator.android.lib.article.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;

import app.article.ArticleType;
import app.article.Header;
import app.article.Story;

class HeaderModelDataMapper {

    @NonNull
    private final VideoHeaderDataMapper videoHeaderDataMapper;

    @NonNull
    private final GalleryHeaderDataMapper galleryHeaderDataMapper;

    @NonNull
    private final ImageHeaderDataMapper imageHeaderDataMapper;

    @NonNull
    private final EmbedHeaderDataMapper embedHeaderDataMapper;

    @NonNull
    private final CustomBlockModelMapper customBlockModelMapper;

    @NonNull
    private final ArticleConfiguration.BlockPaywallOverlayConfiguration blockPaywallOverlayConfiguration;

    @Inject
    public HeaderModelDataMapper(
            @NonNull VideoHeaderDataMapper videoHeaderDataMapper,
            @NonNull GalleryHeaderDataMapper galleryHeaderDataMapper,
            @NonNull ImageHeaderDataMapper imageHeaderDataMapper,
            @NonNull EmbedHeaderDataMapper embedHeaderDataMapper,
            @NonNull ArticleConfiguration articleConfiguration
    ) {
        this.videoHeaderDataMapper = videoHeaderDataMapper;
        this.galleryHeaderDataMapper = galleryHeaderDataMapper;
        this.imageHeaderDataMapper = imageHeaderDataMapper;
        this.embedHeaderDataMapper = embedHeaderDataMapper;
        // Read once here, so the hook in use is the one the configuration returned at
        // construction.
        this.customBlockModelMapper = articleConfiguration.getCustomBlockModelMapper();
        this.blockPaywallOverlayConfiguration = articleConfiguration.getBlockPaywallOverlayConfiguration();
    }

    @Nullable
    public BlockModel map(ArticleType articleType, @NonNull Story story, @NonNull String deeplink, @Nullable String label) {
        BlockModel blockModel;
        // Computed on every call but passed on only to the video and embed mappers.
        Boolean blockPaywallOverlayEnabled = blockPaywallOverlayConfiguration.paywallOverlayBlockEnabled(articleType);

        // Gallery is checked first and the header is cast unchecked, so a gallery article must
        // carry a GalleryHeader or the cast throws. A null gallery result is returned as is.
        if (ArticleType.Gallery.INSTANCE.equals(articleType)) {
            blockModel = galleryHeaderDataMapper.map((Header.GalleryHeader) story.getHeader(), story);
        } else {
            // A video article with any other header, including none, falls through to the image
            // path.
            if (ArticleType.LiveVideo.INSTANCE.equals(articleType) || ArticleType.Video.INSTANCE.equals(articleType)) {
                if (story.getHeader() instanceof Header.VideoHeader) {
                    return videoHeaderDataMapper.map((Header.VideoHeader) story.getHeader(), story, blockPaywallOverlayEnabled);
                } else if (story.getHeader() instanceof Header.EmbedHeader) {
                    // The label is handed on as the web block's widget id.
                    return embedHeaderDataMapper.map((Header.EmbedHeader) story.getHeader(), label, blockPaywallOverlayEnabled);
                }
            }
            ImageBlockModel imageBlockModel = imageHeaderDataMapper.map(story);
            // The custom hook runs only on the image path, and only when the story has an image
            // header (the mapper gives none otherwise).
            if (imageBlockModel != null) {
                customBlockModelMapper.mapHeader(imageBlockModel);
            }
            return imageBlockModel;
        }
        return blockModel;
    }
}
