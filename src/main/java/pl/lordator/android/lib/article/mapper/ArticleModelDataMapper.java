/*
 * Turns a Story into the ArticleModel for the article screen. Each section goes to an injected
 * mapper: type, title, category, meta, header, blocks, text-to-speech, social, advertisement, DFP
 * area and client-specific data. The premium, banner and bottom-bar flags are computed inline, and
 * the paid flag comes from the configuration's delegate. A WebStory gets a minimal model carrying
 * only its id, redirect URL and the forced-webview flag. The class is annotated @Singleton, so in
 * a scoped component one instance and its mappers serve every call.
 */
package pl.lordator.android.lib.article.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.internal.social.SocialInBottomVisibilityManager;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;

import app.article.ArticleType;
import app.article.Flag;
import app.article.Story;
import app.article.WebStory;

@Singleton
public class ArticleModelDataMapper {

    private static final boolean DEFAULT_BANNER_VISIBILITY = true;

    @NonNull
    private final ArticleTypeDataMapper articleTypeDataMapper;
    @NonNull
    private final MetaModelDataMapper metaModelDataMapper;
    @NonNull
    private final HeaderModelDataMapper headerModelDataMapper;
    @NonNull
    private final BlockModelDataMapper blockModelDataMapper;
    @NonNull
    private final TextToSpeechDataMapper textToSpeechDataMapper;
    @NonNull
    private final SocialModelDataMapper socialModelDataMapper;
    @NonNull
    private final TitleModelDataMapper titleModelDataMapper;
    @NonNull
    private final CategoryModelDataMapper categoryModelDataMapper;
    @NonNull
    private final AdvertisementModelDataMapper advertisementModelDataMapper;
    @NonNull
    private final DfpAreaDataMapper dfpAreaDataMapper;
    @NonNull
    private final ArticleConfiguration articleConfiguration;
    /**
     * This delegate is taken from the configuration once in the constructor, not looked up on each
     * map call.
     */
    @NonNull
    private final ArticleConfiguration.PaidContentDelegate paidContentDelegate;
    @NonNull
    private final ClientSpecificDataMapper clientSpecificDataMapper;

    /**
     * The story id is read once as uuid and passed to the header, block and text-to-speech
     * mappers. pageId and subPageId only reach the header and block mappers. isLogged only reaches
     * the advertisement model, which is built with isArticle true.
     */
    @NonNull
    public ArticleModel map(@NonNull Story story, @Nullable String pageId,
                            @Nullable String subPageId, boolean isLogged) {
        ArticleType articleType = articleTypeDataMapper.map(story);
        String uuid = story.getId();
        // A null block list gives false here. This one value feeds both
        // enoughBlocksToDisplayBottomCommentsButton and enoughBlocksToDisplayBottomSocialBar, so
        // the two flags always agree.
        boolean showBottomSocialBar = SocialInBottomVisibilityManager.canShowBottomSocialBar(story.getBlocks());
        // Uses the same rule as AdvertisementModelDataMapper: false when no locked flag is
        // configured, otherwise true if any story flag code equals it. isPaid is a separate
        // decision made by the configuration's delegate.
        boolean isPremium = articleConfiguration.getLockedArticleFlag() != null
                && story.getFlags().stream().anyMatch(this::isLockedArticleFlag);
        // Builder arguments are evaluated in chain order, so blockModelDataMapper.map runs before
        // getPaywallPosition is read from the same mapper; reordering those two lines changes
        // which call happens first. bannerVisible is the negation of the story's ads-disabled
        // flag, and publishDate is the toString of the creation time.
        return ArticleModel.builder()
                .kind(articleType)
                .id(story.getId())
                .contentSpaceId(story.getContentSpaceId())
                .title(titleModelDataMapper.map(story))
                .category(categoryModelDataMapper.map(story))
                .isPremium(isPremium)
                .isPaid(paidContentDelegate.isPaid(story))
                .isAdult(story.isAdultStory())
                .isAiInContent(story.isAiInContent())
                .shouldForceStoryIntoWebview(story.getShouldForceStoryIntoWebview())
                .meta(metaModelDataMapper.map(story))
                .header(headerModelDataMapper.map(articleType, story, uuid, pageId))
                .blocks(blockModelDataMapper.map(story, uuid, pageId, subPageId))
                .paywallPosition(blockModelDataMapper.getPaywallPosition())
                .textToSpeech(textToSpeechDataMapper.map(story, uuid))
                .social(socialModelDataMapper.map(story))
                .advertisement(advertisementModelDataMapper.map(story, isLogged, true))
                .dfpArea(dfpAreaDataMapper.map(story))
                .bannerVisible(!story.getShouldHaveAdsDisabled())
                .enoughBlocksToDisplayBottomCommentsButton(showBottomSocialBar)
                .enoughBlocksToDisplayBottomSocialBar(showBottomSocialBar)
                .articleUrl(ArticleFragmentPresenter.ArticleUrl.getArticleUrl(story))
                .publishDate(story.getCreatedAt().toString())
                .clientSpecificData(clientSpecificDataMapper.map(story, articleConfiguration.getDetailClientSpecificDataKey()))
                .build();
    }

    /**
     * Every field not set here keeps the ArticleModel builder's default. The redirect URL is
     * stored as its string form, and the webview flag is always forced on.
     */
    @NonNull
    public ArticleModel map(@NonNull WebStory webStory) {
        return ArticleModel.builder()
                .id(webStory.getId())
                .shouldForceStoryIntoWebview(true)
                .articleUrl(webStory.getRedirectUrl().toString())
                .build();
    }

    @Inject
    public ArticleModelDataMapper(@NonNull ArticleTypeDataMapper articleTypeDataMapper,
                                  @NonNull MetaModelDataMapper metaModelDataMapper,
                                  @NonNull HeaderModelDataMapper headerModelDataMapper,
                                  @NonNull BlockModelDataMapper blockModelDataMapper,
                                  @NonNull TextToSpeechDataMapper textToSpeechDataMapper,
                                  @NonNull SocialModelDataMapper socialModelDataMapper,
                                  @NonNull TitleModelDataMapper titleModelDataMapper,
                                  @NonNull CategoryModelDataMapper categoryModelDataMapper,
                                  @NonNull AdvertisementModelDataMapper advertisementModelDataMapper,
                                  @NonNull DfpAreaDataMapper dfpAreaDataMapper,
                                  @NonNull ArticleConfiguration articleConfiguration,
                                  @NonNull ClientSpecificDataMapper clientSpecificDataMapper) {
        this.articleTypeDataMapper = articleTypeDataMapper;
        this.metaModelDataMapper = metaModelDataMapper;
        this.headerModelDataMapper = headerModelDataMapper;
        this.blockModelDataMapper = blockModelDataMapper;
        this.textToSpeechDataMapper = textToSpeechDataMapper;
        this.socialModelDataMapper = socialModelDataMapper;
        this.titleModelDataMapper = titleModelDataMapper;
        this.categoryModelDataMapper = categoryModelDataMapper;
        this.advertisementModelDataMapper = advertisementModelDataMapper;
        this.dfpAreaDataMapper = dfpAreaDataMapper;
        this.articleConfiguration = articleConfiguration;
        // The mapper keeps the delegate returned at construction time, even if the configuration
        // would later return a different one.
        this.paidContentDelegate = articleConfiguration.getPaidContentDelegate();
        this.clientSpecificDataMapper = clientSpecificDataMapper;
    }

    /**
     * Called only from the stream in map, after the configured flag has been checked to be
     * non-null.
     */
    private boolean isLockedArticleFlag(Flag flag) {
        return articleConfiguration.getLockedArticleFlag().equals(flag.getCode());
    }
}
