/*
 * Immutable byline data made through Lombok's builder, with a getter for each field; any field
 * left unset on the builder stays null.
 */
package pl.lordator.android.lib.article.presentation.model;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

import app.article.ExtraTitle;
import app.article.Flag;
import app.article.Topic;

/**
 * The article's byline: authors, sources, date, category, tags and flags.
 */
@Getter
@Builder
public class MetaModel implements Model {
    private final String authors;
    private final String imageAuthor;
    private final String contentSources;
    private final String date;
    private final String logoUrl;
    private final List<Topic> tags;
    private final List<Topic> topics;
    private final List<String> taglines;
    private final String categoryId;
    private final String categoryName;
    private final String articleAuthorImageOcdn;
    private final List<Flag> flags;
    /**
     * Lists are kept as handed to the builder, not copied, so later changes to a passed list show
     * through its getter.
     */
    private final List<ExtraTitle> titleExtras;
}
