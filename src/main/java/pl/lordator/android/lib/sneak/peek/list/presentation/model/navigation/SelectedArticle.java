/*
 * Serializable snapshot of a tapped list item, built from a sneak-peek model by fromModel and
 * passed to SneakPeekListNavigation when an article is opened. Lombok generates its getters,
 * setters and toString.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

@Getter
@Setter
@ToString
public class SelectedArticle implements Serializable {

    @Nullable private String articleId;
    @Nullable private String dateLastModified;
    @Nullable private String url;
    @Nullable private String externalUrl;
    private String area;
    private String keyword;
    private String videoId;
    private int currentPlayTime;
    private String title;
    private String image;
    @Nullable private List<String> keywords;
    @Nullable private List<String> categories;
    @Nullable private List<String> taxonomies;
    private boolean live;
    private boolean video;
    private String canonicalCategory;
    private String categoryName;
    private int listPosition;

    /**
     * Copies the fields common to all models; keyword and keywords are never set here, and
     * currentPlayTime only for video models, so they keep their defaults unless set afterwards.
     */
    public static SelectedArticle fromModel(BaseSneakPeekModel model) {
        SelectedArticle selectedArticle = new SelectedArticle();

        selectedArticle.setDateLastModified(model.getDateLastModified());
        // The article id comes from the model's uuid, not from an id field.
        selectedArticle.setArticleId(model.getUuid());
        selectedArticle.setUrl(model.getArticleUrl());
        selectedArticle.setExternalUrl(model.getExternalUrl());
        selectedArticle.setArea(model.getArea());
        selectedArticle.setVideoId(model.getVideoId());
        selectedArticle.setTitle(model.getTitle());
        selectedArticle.setImage(model.getImage());
        selectedArticle.setCategories(model.getCategories());
        selectedArticle.setLive(model.isLive());
        selectedArticle.setTaxonomies(model.getTaxonomies());
        selectedArticle.setCanonicalCategory(model.getCanonicalCategory());
        selectedArticle.setCategoryName(model.getCategoryName());
        selectedArticle.setListPosition(model.getListPosition());

        // A video model is always marked as video and carries its play position; a horizontal
        // model passes on its own video flag; any other model keeps video false and play time 0.
        if(model instanceof SneakPeekVideoModel) {
            selectedArticle.setCurrentPlayTime(((SneakPeekVideoModel)model).getCurrentPlayTime());
            selectedArticle.setVideo(true);
        } else if (model instanceof SneakPeekHorizontalModel){
            selectedArticle.setVideo(((SneakPeekHorizontalModel) model).isVideo());
        }

        return selectedArticle;
    }
}
