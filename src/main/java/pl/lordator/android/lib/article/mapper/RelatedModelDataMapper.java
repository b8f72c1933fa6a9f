/*
 * Turns a section item into a related-article model. Id, title, canonical URL, dates, taxonomies,
 * flags and extra titles are copied across. The image URL is passed through the image URL
 * provider's resize, with a size chosen by the related type. The item's creation date fills both
 * the created and the published field.
 */
package pl.lordator.android.lib.article.mapper;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.section.SectionItem;

import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.presenter.StoryUtilKt;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

public class RelatedModelDataMapper {

    @NonNull
    private final ImageUrlProvider imageUrlProvider;

    @Inject
    public RelatedModelDataMapper(@NonNull ImageUrlProvider imageUrlProvider) {
        this.imageUrlProvider = imageUrlProvider;
    }

    /**
     * Type 1 maps to 1; every other value, including 0 and negatives, maps to 3.
     */
    private int getSize(int type) {
        if (type == 1) {
            return 1;
        }
        return 3;
    }

    public RelatedModel map(@NonNull SectionItem storySlot, int relatedType) {
        // A missing image becomes an empty string, which is still handed to resize.
        String imageUrl = storySlot.getImage() == null ? "" : storySlot.getImage().getUrl().toString();
        // The canonical URL is read without a null check, so every section item passed in must
        // have one.
        return RelatedModel.builder()
                .id(storySlot.getId())
                .title(storySlot.getTitle())
                .image(imageUrlProvider.resize(imageUrl, getSize(relatedType)))
                .url(storySlot.getCanonicalUrl().toString())
                .type(relatedType)
                .dateCreated(storySlot.getCreationDate() != null ? storySlot.getCreationDate().toString() : null)
                .dateModified(storySlot.getModificationDate() != null ? storySlot.getModificationDate().toString() : null)
                .datePublished(storySlot.getCreationDate() != null ? storySlot.getCreationDate().toString() : null)
                .taxonomies(StoryUtilKt.getTaxonomies(storySlot.getTopics()))
                .titleExtras(storySlot.getExtraTitles())
                .flags(storySlot.getFlags())
                .build();
    }
}
