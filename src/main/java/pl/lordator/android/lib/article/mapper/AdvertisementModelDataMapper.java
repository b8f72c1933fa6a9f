/*
 * Builds AdvertisementModel instances from a Story. createBaseModel fills the story-derived
 * fields: id, adult flag, URL, DFP area, category, client-specific data, tags, paid state and the
 * article flag. Each of the three map overloads starts from that base and adds its own
 * call-specific values: slot and sizes, optionally a position, or the logged-in state. Paid
 * content is detected by comparing each story flag code with the locked-article flag from the
 * configuration. The mappers and configuration arrive through the injected constructor and are
 * only read afterwards.
 */
package pl.lordator.android.lib.article.mapper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;

import app.article.StoryExtension;
import app.article.Flag;
import app.article.Story;

public class AdvertisementModelDataMapper {

    @NonNull
    private final DfpAreaDataMapper dfpAreaDataMapper;
    @NonNull
    private final DfpKeywordsDataMapper dfpKeywordsDataMapper;
    @NonNull
    private final ArticleConfiguration articleConfiguration;
    @NonNull
    private final ClientSpecificDataMapper clientSpecificDataMapper;

    /**
     * Used for a placed ad slot: the base fields come first, then slot, sizes and position are set
     * last on the same model. The varargs adSizes reach setSizes as one array, so a call that
     * lists no sizes passes an empty array.
     */
    public AdvertisementModel map(@NonNull Story story, @NonNull String slot, @NonNull Integer position,
                                      boolean isArticle, @NonNull AdSize... adSizes) {
        AdvertisementModel model = createBaseModel(story, isArticle);
        model.setSlot(slot);
        model.setSizes(adSizes);
        model.setPosition(position);
        return model;
    }

    /**
     * Behaves like the positioned overload but never calls setPosition, so the position stays at
     * whatever the model holds by default.
     */
    public AdvertisementModel map(@NonNull Story story, @NonNull String slot, boolean isArticle,
                                      @NonNull AdSize... adSizes) {
        AdvertisementModel model = createBaseModel(story, isArticle);
        model.setSlot(slot);
        model.setSizes(adSizes);
        return model;
    }

    /**
     * Sets neither slot nor sizes and only records whether the user is logged in.
     * ArticleModelDataMapper calls it with isArticle true.
     */
    public AdvertisementModel map(@NonNull Story story, boolean isLogged, boolean isArticle) {
        AdvertisementModel model = createBaseModel(story, isArticle);
        model.setLogged(isLogged);
        return model;
    }

    @Inject
    public AdvertisementModelDataMapper(@NonNull DfpAreaDataMapper dfpAreaDataMapper,
                                        @NonNull DfpKeywordsDataMapper dfpKeywordsDataMapper,
                                        @NonNull ArticleConfiguration articleConfiguration,
                                        @NonNull ClientSpecificDataMapper clientSpecificDataMapper) {
        this.dfpAreaDataMapper = dfpAreaDataMapper;
        this.dfpKeywordsDataMapper = dfpKeywordsDataMapper;
        this.articleConfiguration = articleConfiguration;
        this.clientSpecificDataMapper = clientSpecificDataMapper;
    }

    public AdvertisementModel createBaseModel(@NonNull Story story, boolean isArticle) {
        // The null check on the configured flag runs first, so isLockedArticleFlag never calls
        // equals on a null flag; with no flag configured, no story counts as paid. For example, a
        // configured "X" and story flag codes ["A", "X"] give true.
        boolean isPaidContent = articleConfiguration.getLockedArticleFlag() != null
                && story.getFlags().stream().anyMatch(this::isLockedArticleFlag);
        // The collected extensions are not used further.
        List<StoryExtension.OtherSection> customExtensions = story.getExtensions().stream()
                .filter(extension -> extension.getClass() == StoryExtension.OtherSection.class)
                .map(extension -> (StoryExtension.OtherSection) extension)
                .collect(Collectors.toList());

        AdvertisementModel model = new AdvertisementModel();
        model.setUuid(story.getId());
        model.setAdult(story.isAdultStory());
        model.setContentUrl(ArticleFragmentPresenter.ArticleUrl.getArticleUrl(story));
        model.setDfpArea(dfpAreaDataMapper.map(story));
        // The category name is null when the story has no primary category, instead of failing on
        // the missing object.
        model.setCategory(story.getPrimaryCategory() != null ? story.getPrimaryCategory().getName() : null);
        model.clientSpecificData = clientSpecificDataMapper.map(story, articleConfiguration.getDetailClientSpecificDataKey());
        model.setMetaTags(story.getTags());
        model.setPaidContent(isPaidContent);
        model.setArticle(isArticle);

        return model;
    }

    /**
     * Called only from the stream in createBaseModel, after the configured flag has been checked
     * to be non-null.
     */
    private boolean isLockedArticleFlag(Flag flag) {
        return articleConfiguration.getLockedArticleFlag().equals(flag.getCode());
    }
}
