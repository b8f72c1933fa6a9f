/*
 * Builds the metadata model shown with an article from a Story: author line, source line, image
 * credit, dates, category, tags, topics, flags and extra titles. The public map call gathers each
 * field through private helpers. Author names and source names pass through the same joining
 * filter. That filter drops blank entries, names in the configuration's filter list and the
 * configured logo app name. Configuration switches decide whether sources and the image credit
 * appear at all, and the mapper holds only injected collaborators, so it keeps no state between
 * calls.
 */
package pl.lordator.android.lib.article.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;
import pl.lordator.android.lib.article.presentation.model.MetaModel;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import app.article.Story;
import app.article.Topic;

class MetaModelDataMapper {

    @NonNull
    private final ArticleConfiguration articleConfiguration;

    @NonNull
    private final ImageUrlProvider imageUrlProvider;

    @NonNull
    private final ArticleDateMapper dateMapper;


    @Inject
    public MetaModelDataMapper(@NonNull ArticleConfiguration articleConfiguration,
                               @NonNull ArticleDateMapper dateMapper,
                               @NonNull ImageUrlProvider imageUrlProvider) {
        this.articleConfiguration = articleConfiguration;
        this.imageUrlProvider = imageUrlProvider;
        this.dateMapper = dateMapper;
    }

    @Nullable
    public MetaModel map(@NonNull Story story) {
        // A story without a primary category is allowed: both category id and name then become
        // null instead of failing.
        final Topic category = story.getPrimaryCategory();
        final String categoryId = category != null ? category.getId() : null;
        final String categoryName = category != null ? category.getName() : null;
        // The creation date is converted with toString without a null check, so a story must carry
        // one; the modification date is optional and reaches the date mapper as null when absent.
        return MetaModel.builder()
                .authors(mapAuthors(story))
                .imageAuthor(mapImageAuthor(story))
                .contentSources(mapContentSources(story))
                .date(dateMapper.map(story.getCreatedAt().toString(),
                        story.getModifiedAt() != null ? story.getModifiedAt().toString() : null))
                .tags(story.getTags())
                .topics(story.getTopics())
                .categoryId(categoryId)
                .categoryName(categoryName)
                .articleAuthorImageOcdn(mapArticleAuthorImageOcdn(story))
                .flags(story.getFlags())
                .titleExtras(story.getExtraTitles())
                .build();
    }

    /**
     * Gives the story image's URL as text, or null when the story has no image.
     */
    private String mapArticleAuthorImageOcdn(@NonNull Story story) {
        if (story.getImage() != null) {
            return story.getImage().getUrl().toString();
        }
        return null;
    }

    @Nullable
    private String mapAuthors(@NonNull Story story) {
        // An empty author list yields null, while a non-empty list whose names are all filtered
        // out yields an empty string from the join.
        if (!story.getAuthors().isEmpty()) {
            return getAuthors(story.getAuthors().stream()
                    .map(author -> author.getName())
                    .collect(Collectors.toList()));
        }
        return null;
    }

    /**
     * Names are trimmed before the comparisons, and comparisons ignore case, so surrounding spaces
     * or capitals do not stop a match. Example: [" Ann ", "", "Editorial", "Bob"] with "editorial"
     * in the filter list gives "Ann, Bob".
     */
    private String getAuthors(@NonNull List<String> authors) {
        return Stream.of(authors)
                .filter(author -> !TextUtils.isEmpty(author))
                .map(String::trim)
                .filter(this::isAuthorNotFiltered)
                .filter(authorToHide -> !authorToHide.equalsIgnoreCase(
                        articleConfiguration.getLogoAppName()))
                .collect(com.annimon.stream.Collectors.joining(", "));
    }

    /**
     * Stream.ofNullable treats a missing filter list as empty, so every author passes when none is
     * configured.
     */
    private boolean isAuthorNotFiltered(String author) {
        return !Stream.ofNullable(articleConfiguration.getFilterAuthors())
                .anyMatch(author::equalsIgnoreCase);
    }

    @Nullable
    private String mapContentSources(@NonNull Story story) {
        // Sources are shown only when the configuration switch is on and the story has at least
        // one source; otherwise the result is null.
        if (articleConfiguration.getContentSourcesVisible() && !story.getSources().isEmpty()) {
            return getAuthors(story.getSources()
                    .stream()
                    .map(source -> source.getName())
                    .collect(Collectors.toList()));
        }
        return null;
    }

    private String mapImageAuthor(@NonNull Story story) {
        // Returns an empty string, not null, when the credit is switched off or there is no image;
        // an image with no authors also gives an empty string.
        return articleConfiguration.getImageAuthorVisible() && story.getImage() != null
                ? String.join(", ", story.getImage().getAuthors()) : "";

    }
}
