package pl.lordator.android.lib.article.presentation.model.related;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.ArticleFragment;
import pl.lordator.android.lib.article.presentation.model.Model;
import pl.lordator.android.lib.labeltextview.Label;

import app.article.ExtraTitle;

/**
 * One item of the related or recommended section. Type 1 is a lifestyle item, 0 a normal one.
 */
@Getter
@Builder
public class RelatedModel implements Model, ArticleFragment.ShareModel {
    private final String id;
    private final String title;
    private final String image;
    private final String url;
    private final int type;
    private final String dateCreated;
    private final String dateModified;
    private final String datePublished;
    private final List<String> taxonomies;
    private final List<ExtraTitle> titleExtras;
    private final List<String> flags;
    @Setter
    private Label label;
    /**
     * Set when the item is shown in the recommended section.
     */
    @Setter
    private boolean recommended;

    @Override
    public String getDescription() {
        return null;
    }
}
