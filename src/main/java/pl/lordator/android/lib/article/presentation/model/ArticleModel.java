package pl.lordator.android.lib.article.presentation.model;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import pl.lordator.android.lib.article.presentation.model.block.AdvertisementBlock;
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;

import app.article.ArticleType;
import app.article.ExtraTitle;

public class ArticleModel implements Model, AdvertisementBlock {
    private AdvertisementModel advertisement;
    private String articleUrl;
    private List<BlockModel> blocks;
    private CategoryModel category;
    @Nullable
    private Map<String, String> clientSpecificData;
    private String contentSpaceId;
    private String dfpArea;
    private boolean enoughBlocksToDisplayBottomCommentsButton;
    private boolean enoughBlocksToDisplayBottomSocialBar;
    private BlockModel header;
    private String id;
    private boolean isAdult;
    private boolean isAiInContent;
    private boolean isPaid;
    private boolean isPremium;
    private ArticleType kind;
    public int lastAdvertisementPosition;
    private MetaModel meta;
    private int paywallPosition;
    private String publishDate;
    private boolean shouldForceStoryIntoWebview;
    private SocialModel social;
    private TextToSpeechModel textToSpeech;
    private TitleModel title;
    private List<ExtraTitle> titleExtras;

    public List<BlockModel> getBlocksModels() {
        return this.blocks;
    }

    @Generated
    public ArticleModel(ArticleType kind, String id, String contentSpaceId, MetaModel meta, BlockModel header, boolean isPremium, boolean isPaid, int paywallPosition, boolean isAdult, boolean isAiInContent, boolean shouldForceStoryIntoWebview, List<BlockModel> blocks, int lastAdvertisementPosition, @Nullable Map<String, String> clientSpecificData, TextToSpeechModel textToSpeech, SocialModel social, TitleModel title, CategoryModel category, AdvertisementModel advertisement, boolean bannerVisible, boolean enoughBlocksToDisplayBottomCommentsButton, boolean enoughBlocksToDisplayBottomSocialBar, String dfpArea, String articleUrl, String publishDate, List<ExtraTitle> titleExtras) {
        this.kind = kind;
        this.id = id;
        this.contentSpaceId = contentSpaceId;
        this.meta = meta;
        this.header = header;
        this.isPremium = isPremium;
        this.isPaid = isPaid;
        this.paywallPosition = paywallPosition;
        this.isAdult = isAdult;
        this.isAiInContent = isAiInContent;
        this.shouldForceStoryIntoWebview = shouldForceStoryIntoWebview;
        this.blocks = blocks;
        this.lastAdvertisementPosition = lastAdvertisementPosition;
        this.clientSpecificData = clientSpecificData;
        this.textToSpeech = textToSpeech;
        this.social = social;
        this.title = title;
        this.category = category;
        this.advertisement = advertisement;
        this.bannerVisible = bannerVisible;
        this.enoughBlocksToDisplayBottomCommentsButton = enoughBlocksToDisplayBottomCommentsButton;
        this.enoughBlocksToDisplayBottomSocialBar = enoughBlocksToDisplayBottomSocialBar;
        this.dfpArea = dfpArea;
        this.articleUrl = articleUrl;
        this.publishDate = publishDate;
        this.titleExtras = titleExtras;
    }

    @Generated
    public static ArticleModelBuilder builder() {
        return new ArticleModelBuilder();
    }

    private boolean bannerVisible;

    public ArticleType getKind() {
        return this.kind;
    }

    public String getId() {
        return this.id;
    }

    public String getContentSpaceId() {
        return this.contentSpaceId;
    }

    public MetaModel getMeta() {
        return this.meta;
    }

    public BlockModel getHeader() {
        return this.header;
    }

    public boolean isPremium() {
        return this.isPremium;
    }

    public boolean isPaid() {
        return this.isPaid;
    }

    public int getPaywallPosition() {
        return this.paywallPosition;
    }

    public boolean isAdult() {
        return this.isAdult;
    }

    public boolean isAiInContent() {
        return this.isAiInContent;
    }

    public boolean shouldForceStoryIntoWebview() {
        return this.shouldForceStoryIntoWebview;
    }

    public List<BlockModel> getBlocks() {
        return this.blocks;
    }

    @Nullable
    public Map<String, String> getClientSpecificData() {
        return this.clientSpecificData;
    }

    public TextToSpeechModel getTextToSpeech() {
        return this.textToSpeech;
    }

    public SocialModel getSocial() {
        return this.social;
    }

    public TitleModel getTitle() {
        return this.title;
    }

    public CategoryModel getCategory() {
        return this.category;
    }

    public AdvertisementModel getAdvertisement() {
        return this.advertisement;
    }

    public boolean isBannerVisible() {
        return this.bannerVisible;
    }

    public boolean isEnoughBlocksToDisplayBottomCommentsButton() {
        return this.enoughBlocksToDisplayBottomCommentsButton;
    }

    public boolean isEnoughBlocksToDisplayBottomSocialBar() {
        return this.enoughBlocksToDisplayBottomSocialBar;
    }

    @Override
    @Nullable
    public String getDfpArea() {
        return this.dfpArea;
    }

    public String getArticleUrl() {
        return this.articleUrl;
    }

    public String getPublishDate() {
        return this.publishDate;
    }

    public List<ExtraTitle> getTitleExtras() {
        return this.titleExtras;
    }

    @Generated
    public void setKind(ArticleType kind) {
        this.kind = kind;
    }

    @Generated
    public void setId(String id) {
        this.id = id;
    }

    @Generated
    public void setContentSpaceId(String contentSpaceId) {
        this.contentSpaceId = contentSpaceId;
    }

    @Generated
    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    @Generated
    public void setHeader(BlockModel header) {
        this.header = header;
    }

    @Generated
    public void setPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    @Generated
    public void setPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    @Generated
    public void setPaywallPosition(int paywallPosition) {
        this.paywallPosition = paywallPosition;
    }

    @Generated
    public void setAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    @Generated
    public void setAiInContent(boolean isAiInContent) {
        this.isAiInContent = isAiInContent;
    }

    @Generated
    public void setShouldForceStoryIntoWebview(boolean shouldForceStoryIntoWebview) {
        this.shouldForceStoryIntoWebview = shouldForceStoryIntoWebview;
    }

    @Generated
    public void setBlocks(List<BlockModel> blocks) {
        this.blocks = blocks;
    }

    @Generated
    public void setLastAdvertisementPosition(int lastAdvertisementPosition) {
        this.lastAdvertisementPosition = lastAdvertisementPosition;
    }

    @Generated
    public void setClientSpecificData(@Nullable Map<String, String> clientSpecificData) {
        this.clientSpecificData = clientSpecificData;
    }

    @Generated
    public void setTextToSpeech(TextToSpeechModel textToSpeech) {
        this.textToSpeech = textToSpeech;
    }

    @Generated
    public void setSocial(SocialModel social) {
        this.social = social;
    }

    @Generated
    public void setTitle(TitleModel title) {
        this.title = title;
    }

    @Generated
    public void setCategory(CategoryModel category) {
        this.category = category;
    }

    @Generated
    public void setAdvertisement(AdvertisementModel advertisement) {
        this.advertisement = advertisement;
    }

    @Generated
    public void setBannerVisible(boolean bannerVisible) {
        this.bannerVisible = bannerVisible;
    }

    @Generated
    public void setEnoughBlocksToDisplayBottomCommentsButton(boolean enoughBlocksToDisplayBottomCommentsButton) {
        this.enoughBlocksToDisplayBottomCommentsButton = enoughBlocksToDisplayBottomCommentsButton;
    }

    @Generated
    public void setEnoughBlocksToDisplayBottomSocialBar(boolean enoughBlocksToDisplayBottomSocialBar) {
        this.enoughBlocksToDisplayBottomSocialBar = enoughBlocksToDisplayBottomSocialBar;
    }

    @Override
    @Generated
    public void setDfpArea(String dfpArea) {
        this.dfpArea = dfpArea;
    }

    @Generated
    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    @Generated
    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    @Generated
    public void setTitleExtras(List<ExtraTitle> titleExtras) {
        this.titleExtras = titleExtras;
    }

    @Generated
    public static class ArticleModelBuilder {
        @Generated
        private AdvertisementModel advertisement;
        @Generated
        private String articleUrl;
        @Generated
        private boolean bannerVisible;
        @Generated
        private List<BlockModel> blocks;
        @Generated
        private CategoryModel category;
        @Generated
        private Map<String, String> clientSpecificData;
        @Generated
        private String contentSpaceId;
        @Generated
        private String dfpArea;
        @Generated
        private boolean enoughBlocksToDisplayBottomCommentsButton;
        @Generated
        private boolean enoughBlocksToDisplayBottomSocialBar;
        @Generated
        private BlockModel header;
        @Generated
        private String id;
        @Generated
        private boolean isAdult;
        @Generated
        private boolean isAiInContent;
        @Generated
        private boolean isPaid;
        @Generated
        private boolean isPremium;
        @Generated
        private ArticleType kind;
        @Generated
        private int lastAdvertisementPosition;
        @Generated
        private MetaModel meta;
        @Generated
        private int paywallPosition;
        @Generated
        private String publishDate;
        @Generated
        private boolean shouldForceStoryIntoWebview;
        @Generated
        private SocialModel social;
        @Generated
        private TextToSpeechModel textToSpeech;
        @Generated
        private TitleModel title;
        @Generated
        private List<ExtraTitle> titleExtras;

        @Generated
        public ArticleModelBuilder() {
        }

        @Generated
        public ArticleModelBuilder kind(ArticleType kind) {
            this.kind = kind;
            return this;
        }

        @Generated
        public ArticleModelBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Generated
        public ArticleModelBuilder contentSpaceId(String contentSpaceId) {
            this.contentSpaceId = contentSpaceId;
            return this;
        }

        @Generated
        public ArticleModelBuilder meta(MetaModel meta) {
            this.meta = meta;
            return this;
        }

        @Generated
        public ArticleModelBuilder header(BlockModel header) {
            this.header = header;
            return this;
        }

        @Generated
        public ArticleModelBuilder isPremium(boolean isPremium) {
            this.isPremium = isPremium;
            return this;
        }

        @Generated
        public ArticleModelBuilder isPaid(boolean isPaid) {
            this.isPaid = isPaid;
            return this;
        }

        @Generated
        public ArticleModelBuilder paywallPosition(int paywallPosition) {
            this.paywallPosition = paywallPosition;
            return this;
        }

        @Generated
        public ArticleModelBuilder isAdult(boolean isAdult) {
            this.isAdult = isAdult;
            return this;
        }

        @Generated
        public ArticleModelBuilder isAiInContent(boolean isAiInContent) {
            this.isAiInContent = isAiInContent;
            return this;
        }

        @Generated
        public ArticleModelBuilder shouldForceStoryIntoWebview(boolean shouldForceStoryIntoWebview) {
            this.shouldForceStoryIntoWebview = shouldForceStoryIntoWebview;
            return this;
        }

        @Generated
        public ArticleModelBuilder blocks(List<BlockModel> blocks) {
            this.blocks = blocks;
            return this;
        }

        @Generated
        public ArticleModelBuilder lastAdvertisementPosition(int lastAdvertisementPosition) {
            this.lastAdvertisementPosition = lastAdvertisementPosition;
            return this;
        }

        @Generated
        public ArticleModelBuilder clientSpecificData(@Nullable Map<String, String> clientSpecificData) {
            this.clientSpecificData = clientSpecificData;
            return this;
        }

        @Generated
        public ArticleModelBuilder textToSpeech(TextToSpeechModel textToSpeech) {
            this.textToSpeech = textToSpeech;
            return this;
        }

        @Generated
        public ArticleModelBuilder social(SocialModel social) {
            this.social = social;
            return this;
        }

        @Generated
        public ArticleModelBuilder title(TitleModel title) {
            this.title = title;
            return this;
        }

        @Generated
        public ArticleModelBuilder category(CategoryModel category) {
            this.category = category;
            return this;
        }

        @Generated
        public ArticleModelBuilder advertisement(AdvertisementModel advertisement) {
            this.advertisement = advertisement;
            return this;
        }

        @Generated
        public ArticleModelBuilder bannerVisible(boolean bannerVisible) {
            this.bannerVisible = bannerVisible;
            return this;
        }

        @Generated
        public ArticleModelBuilder enoughBlocksToDisplayBottomCommentsButton(boolean enoughBlocksToDisplayBottomCommentsButton) {
            this.enoughBlocksToDisplayBottomCommentsButton = enoughBlocksToDisplayBottomCommentsButton;
            return this;
        }

        @Generated
        public ArticleModelBuilder enoughBlocksToDisplayBottomSocialBar(boolean enoughBlocksToDisplayBottomSocialBar) {
            this.enoughBlocksToDisplayBottomSocialBar = enoughBlocksToDisplayBottomSocialBar;
            return this;
        }

        @Generated
        public ArticleModelBuilder dfpArea(String dfpArea) {
            this.dfpArea = dfpArea;
            return this;
        }

        @Generated
        public ArticleModelBuilder articleUrl(String articleUrl) {
            this.articleUrl = articleUrl;
            return this;
        }

        @Generated
        public ArticleModelBuilder publishDate(String publishDate) {
            this.publishDate = publishDate;
            return this;
        }

        @Generated
        public ArticleModelBuilder titleExtras(List<ExtraTitle> titleExtras) {
            this.titleExtras = titleExtras;
            return this;
        }

        @Generated
        public ArticleModel build() {
            return new ArticleModel(this.kind, this.id, this.contentSpaceId, this.meta, this.header, this.isPremium, this.isPaid, this.paywallPosition, this.isAdult, this.isAiInContent, this.shouldForceStoryIntoWebview, this.blocks, this.lastAdvertisementPosition, this.clientSpecificData, this.textToSpeech, this.social, this.title, this.category, this.advertisement, this.bannerVisible, this.enoughBlocksToDisplayBottomCommentsButton, this.enoughBlocksToDisplayBottomSocialBar, this.dfpArea, this.articleUrl, this.publishDate, this.titleExtras);
        }

        @Override
        @Generated
        public String toString() {
            StringBuilder sb = new StringBuilder("ArticleModel.ArticleModelBuilder(kind=").append(this.kind).append(", id=").append(this.id).append(", contentSpaceId=").append(this.contentSpaceId).append(", meta=").append(this.meta).append(", header=").append(this.header).append(", isPremium=").append(this.isPremium).append(", isPaid=").append(this.isPaid).append(", paywallPosition=").append(this.paywallPosition).append(", isAdult=").append(this.isAdult).append(", isAiInContent=").append(this.isAiInContent).append(", shouldForceStoryIntoWebview=").append(this.shouldForceStoryIntoWebview).append(", blocks=").append(this.blocks).append(", lastAdvertisementPosition=").append(this.lastAdvertisementPosition).append(", clientSpecificData=").append(this.clientSpecificData).append(", textToSpeech=").append(this.textToSpeech).append(", social=").append(this.social).append(", title=").append(this.title).append(", category=").append(this.category).append(", advertisement=").append(this.advertisement).append(", bannerVisible=").append(this.bannerVisible).append(", enoughBlocksToDisplayBottomCommentsButton=").append(this.enoughBlocksToDisplayBottomCommentsButton).append(", enoughBlocksToDisplayBottomSocialBar=").append(this.enoughBlocksToDisplayBottomSocialBar).append(", dfpArea=").append(this.dfpArea).append(", articleUrl=").append(this.articleUrl).append(", publishDate=").append(this.publishDate).append(", titleExtras=");
            sb.append(this.titleExtras).append(")");
            return sb.toString();
        }
    }
}
