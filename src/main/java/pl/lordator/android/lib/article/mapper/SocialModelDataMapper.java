/*
 * Builds the sharing and comments model for an article from a Story. It carries the URL, title,
 * header image, a short description, the publishing date and the comment settings from
 * configuration. No model is built when the article URL is empty. The description comes only from
 * a leading paragraph block and is cut to a fixed length. The image URL is read according to the
 * header's kind.
 */
package pl.lordator.android.lib.article.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;
import pl.lordator.android.lib.article.presentation.model.SocialModel;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;

import app.article.ContentBlock;
import app.article.Header;
import app.article.Story;

public class SocialModelDataMapper {

    /**
     * Descriptions longer than this keep their first 80 characters plus "...", so a description is
     * at most 83 characters long.
     */
    private static final int CHARACTERS_LIMIT = 80;
    private static final int FIRST_POSITION = 0;
    /**
     * Both collaborators are set once by the injected constructor.
     */
    @NonNull
    ArticleDateMapper articleDateMapper;
    @NonNull
    ArticleConfiguration articleConfiguration;

    @Inject
    public SocialModelDataMapper(@NonNull ArticleDateMapper articleDateMapper, @NonNull ArticleConfiguration articleConfiguration) {
        this.articleDateMapper = articleDateMapper;
        this.articleConfiguration = articleConfiguration;
    }

    @Nullable
    public SocialModel map(@NonNull Story story) {
        final String articleUrl = ArticleFragmentPresenter.ArticleUrl.getArticleUrl(story);
        final List<ContentBlock> blocks = story.getBlocks();
        // The creation date is converted before the URL check, so it must be non-null even for
        // stories that end up with no model.
        final String publishingDate = story.getCreatedAt().toString();
        // A null or empty article URL gives a null result instead of a model.
        return !TextUtils.isEmpty(articleUrl) ?
                SocialModel.builder()
                        .url(articleUrl)
                        .title(story.getTitle())
                        .image(getImageUrl(story.getHeader()))
                        .description(getDescription(blocks))
                        .publishingDate(articleDateMapper.toDate(publishingDate))
                        .commentsHoursToHide(articleConfiguration.getCommentsHoursToHide())
                        .commentsVisible(articleConfiguration.getCommentsVisible())
                        .detailUuid(story.getId())
                        .build()
                : null;
    }

    private String getDescription(@NonNull List<ContentBlock> blocks) {
        // Example: a first paragraph of 100 characters yields characters 0 to 79 followed by
        // "...", 83 in all; a list whose first block is a heading, or an empty list, yields "".
        String description = isParagraphBlockOnFirstPosition(blocks)
                ? ((ContentBlock.Paragraph) blocks.get(FIRST_POSITION)).getText() : "";
        return description.length() > CHARACTERS_LIMIT ?
                description.substring(0, CHARACTERS_LIMIT).concat("...") : description;
    }

    private boolean isParagraphBlockOnFirstPosition(@NonNull List<ContentBlock> blocks) {
        return !blocks.isEmpty() && blocks.get(FIRST_POSITION) instanceof ContentBlock.Paragraph;
    }

    @Nullable
    private String getImageUrl(@Nullable Header header) {
        String imageUrl = null;
        if (header != null) {
            if (header instanceof Header.ImageHeader) {
                imageUrl = ((Header.ImageHeader) header).getImageUrl().toString();
            } else if (header instanceof Header.GalleryHeader) {
                imageUrl = ((Header.GalleryHeader) header).getImageUrl().toString();
            } else if (header instanceof Header.VideoHeader) {
                Header.VideoHeader videoHeader = (Header.VideoHeader) header;
                if (videoHeader.getImageUrl() != null) {
                    imageUrl = videoHeader.getImageUrl().toString();
                }
            }
        }
        return imageUrl;
    }

}
