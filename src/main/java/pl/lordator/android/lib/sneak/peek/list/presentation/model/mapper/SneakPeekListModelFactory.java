/*
 * Converts section items into horizontal sneak-peek list models for display. buildSneakPeakList
 * maps each item through sectionItemToSneakPeekModel, which delegates to createHorizontalModel.
 * That method fills the shared logo-model fields via fillSectionItemToBaseSneakPeekLogoModel, then
 * sets the gallery, podcast and video flags from the item's kind. The helpers fillShare, setLead
 * and setLogo each derive one field during the fill step, and all state lives in the model being
 * built.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.model.mapper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.section.SectionItem;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekLogoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

import app.article.ArticleType;
import app.article.ImageSource;
import app.article.Topic;

public class SneakPeekListModelFactory {
    /**
     * Matches only topics whose code is exactly "tag"; calling equals on the literal means a null
     * code is simply excluded instead of throwing.
     */
    private static boolean isTagSection(Topic topic) {
        return "tag".equals(topic.getCode());
    }

    /**
     * A source qualifies only when its URL is present and its string form is non-empty.
     */
    private static boolean hasImageUrl(ImageSource imageSource) {
        return imageSource.getImageUrl() != null && !TextUtils.isEmpty(imageSource.getImageUrl().toString());
    }

    /**
     * Keeps input order and size, one model per item; an empty item list gives an empty list.
     */
    public static List<BaseSneakPeekModel> buildSneakPeakList(SneakPeekList sneakPeekList) {
        List<BaseSneakPeekModel> list = new ArrayList<>();
        for (SectionItem si : sneakPeekList.getItems()) {
            list.add(SneakPeekListModelFactory.sectionItemToSneakPeekModel(si));
        }
        return list;
    }

    public static SneakPeekHorizontalModel createHorizontalModel(SectionItem sectionItem) {
        SneakPeekHorizontalModel model = new SneakPeekHorizontalModel();
        fillSectionItemToBaseSneakPeekLogoModel(sectionItem, model);
        // Flags come from instanceof checks, so a null kind leaves all three false; the video flag
        // covers both Video and LiveVideo.
        model.setGallery(sectionItem.getKind() instanceof ArticleType.Gallery);
        model.setPodcast(sectionItem.getKind() instanceof ArticleType.Podcast);
        model.setVideo(sectionItem.getKind() instanceof ArticleType.Video || sectionItem.getKind() instanceof ArticleType.LiveVideo);

        return model;
    }

    private static void fillSectionItemToBaseSneakPeekLogoModel(SectionItem sectionItem, BaseSneakPeekLogoModel model) {
        List<String> authors = sectionItem.getAuthors().stream()
                .map(author -> author.getName()).collect(Collectors.toList());

        // Tags take only topics with code "tag", while taxonomies below take every topic name, so
        // each tag also appears among the taxonomies.
        List<String> tags = sectionItem.getTopics().stream()
                .filter(SneakPeekListModelFactory::isTagSection)
                .map(Topic::getName)
                .collect(Collectors.toList());

        List<String> taxonomies = sectionItem.getTopics().stream()
                .map(Topic::getName)
                .collect(Collectors.toList());

        List<String> sources = sectionItem.getSources().stream()
                .map(ImageSource::getName)
                .collect(Collectors.toList());

        model.setDateLastModified(sectionItem.getModificationDate() != null ? sectionItem.getModificationDate().toString() : null);
        model.setDateCreated(sectionItem.getCreationDate() != null ? sectionItem.getCreationDate().toString() : null);
        // The published date reuses the creation date, the same value as dateCreated.
        model.setDatePublished(sectionItem.getCreationDate() != null ? sectionItem.getCreationDate().toString() : null);

        model.setUuid(sectionItem.getId());
        model.setId(sectionItem.getId());
        model.setAuthors(authors);
        model.setTags(tags);
        model.setTaxonomies(taxonomies);
        model.setFlags(sectionItem.getFlags());

        model.setCanonicalCategory(sectionItem.getPrimaryCategoryName());
        model.setTitleExtras(sectionItem.getExtraTitles());
        model.setShare(fillShare(sectionItem));
        model.setArticleUrl(sectionItem.getCanonicalUrl().toString());
        model.setExternalUrl(sectionItem.getExternalUrl() != null ? sectionItem.getExternalUrl().toString() : null);
        // Null when the item has no image, otherwise the string form of the image URL.
        model.setImage(sectionItem.getImage() != null ? sectionItem.getImage().getUrl().toString() : null);

        model.setContentSources(sources);
        model.setTitle(sectionItem.getTitle());

        setLead(sectionItem, model);
        setLogo(sectionItem, model);
    }

    private static String fillShare(SectionItem sectionItem) {
        // Prefers the external URL for sharing; with no external URL the canonical URL's string is
        // returned.
        if (sectionItem.getExternalUrl() != null)
            return sectionItem.getExternalUrl().toString();
        return sectionItem.getCanonicalUrl().toString();
    }

    public static BaseSneakPeekModel sectionItemToSneakPeekModel(SectionItem sectionItem) {
        return createHorizontalModel(sectionItem);
    }

    /**
     * When the item has no lead, the model's lead is left as it was rather than being overwritten
     * with null.
     */
    private static void setLead(SectionItem sectionItem, BaseSneakPeekLogoModel model) {
        if (sectionItem.getLead() != null)
            model.setLead(sectionItem.getLead());
    }

    private static void setLogo(SectionItem sectionItem, BaseSneakPeekLogoModel model) {
        // Takes the first source that passes hasImageUrl; for example, sources [A without URL, B
        // with URL] give B's URL as the logo. If none qualifies, logo and caption stay unset.
        ImageSource imageSource = sectionItem.getSources()
                .stream()
                .filter(SneakPeekListModelFactory::hasImageUrl)
                .findFirst().orElse(null);
        if (imageSource != null) {
            model.setLogo(imageSource.getImageUrl().toString());
            // A nameless source still provides the logo but sets no caption.
            if (imageSource.getName() != null) {
                model.setLogoCaption(imageSource.getName());
            }
        }
    }
}
