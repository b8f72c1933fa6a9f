package pl.lordator.android.lib.article.presentation.view.component.related;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;
import lombok.Setter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.RelatedDataRendererFactory;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;
import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdItemView;
import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdModel;

import com.annimon.stream.Stream;

public class RelatedSectionView extends LinearLayout {
    @NonNull
    List<RelatedItemView> relatedItemViewList = new ArrayList<>();
    @NonNull
    List<NativeAdItemView> nativeAdItemViewList = new ArrayList<>();
    @Nullable
    @Setter(onMethod = @__(@Generated))
    private RelatedDataRendererFactory relatedDataRendererFactory = null;
    @Nullable
    private RelatedCallback relatedCallback;

    public RelatedSectionView(final Context context) {
        this(context, null);
    }

    public RelatedSectionView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelatedSectionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_related, this);
    }

    private boolean existRelated(final int index, @NonNull final List<RelatedModel> relatedModelList) {
        return relatedModelList.size() > index;
    }

    @NonNull
    private static String getAdUnitId(@NonNull ArticleConfiguration.Advertisement advertisement,
                                      AdvertisementModel advertisementModel,
                                      int positionInArticle) {
        return advertisement.getNativeAdUnitCreator().create(
                advertisement,
                advertisementModel.getDfpArea(),
                advertisementModel.getSlot(),
                positionInArticle,
                advertisementModel.getCategory(),
                advertisementModel.clientSpecificData
        );
    }

    private void hideAds() {
        for (NativeAdItemView nativeAdItemView : nativeAdItemViewList) {
            nativeAdItemView.setVisibility(GONE);
        }
    }

    public void destroy() {
        Stream.ofNullable(nativeAdItemViewList)
                .forEach(NativeAdItemView::destroy);
    }

    public void render(@NonNull final List<RelatedModel> relatedModelList) {
        for (int i = 0; i < relatedItemViewList.size(); i++) {
            final RelatedItemView relatedItemView = relatedItemViewList.get(i);
            if (existRelated(i, relatedModelList)) {
                relatedItemView.render(relatedModelList.get(i));

            } else {
                relatedItemView.setVisibility(GONE);
            }
        }
    }

    public void renderAds(@Nullable ArticleConfiguration.Advertisement advertisement,
                          @Nullable ArticleModel articleModel) {
        if (advertisement == null
                || !advertisement.getAdsEnabled()
                || articleModel == null
                || (articleModel.getAdvertisement() == null)
                || !articleModel.isBannerVisible()) {
            hideAds();
            return;
        }

        int lastAdvertisementPosition = articleModel.lastAdvertisementPosition;
        AdvertisementModel advertisementModel = articleModel.getAdvertisement();
        int index = lastAdvertisementPosition + 1;
        for (NativeAdItemView nativeAdItemView : nativeAdItemViewList) {
            advertisementModel.setSlot("nativestd");
            NativeAdModel nativeAdModel = new NativeAdModel();
            nativeAdModel.setStructure("detal");
            nativeAdModel.setPosition(index);
            nativeAdModel.setDfpArea(advertisementModel.getDfpArea());
            nativeAdModel.setUuid(advertisementModel.getUuid());
            nativeAdModel.setKeywords(advertisementModel.getKeywords());
            nativeAdModel.setDfpRequestDecorator(advertisement.getDfpRequestDecorator());
            int nativeAdPositionCount = index + 1;
            nativeAdModel.setUnitId(getAdUnitId(advertisement, advertisementModel, nativeAdPositionCount));
            nativeAdModel.setPersonalizedAdsEnabled(advertisement.getPersonalizedAdsEnabled());
            nativeAdModel.setContentUrl(advertisementModel.getContentUrl());
            nativeAdModel.setAdFormatId(advertisement.getFormatId());
            nativeAdModel.setAppVersion(advertisement.getAppVersion());
            nativeAdModel.setAdult(advertisementModel.isAdult());
            nativeAdModel.setLogged(advertisementModel.isLogged());
            nativeAdModel.setArticle(true);
            nativeAdItemView.render(nativeAdModel);
            index = nativeAdPositionCount;
        }
    }

    public void renderPlaceholders(@NonNull List<Integer> viewTypeList) {
        for (int i = 0; i < viewTypeList.size(); i++) {
            int viewType = viewTypeList.get(i);
            if (viewType == 3) {
                NativeAdItemView nativeAdItemView = new NativeAdItemView(getContext());
                nativeAdItemView.initialize();
                nativeAdItemViewList.add(nativeAdItemView);
                addView(nativeAdItemView);
            } else {
                RelatedItemView relatedItemView = new RelatedItemView(getContext());
                relatedItemView.setRelatedCallback(relatedCallback);
                relatedItemView.setPositionInParent(i);
                relatedItemView.setRelatedDataRendererFactory(relatedDataRendererFactory);
                relatedItemView.initialize(viewType);
                relatedItemViewList.add(relatedItemView);
                addView(relatedItemView);
            }
        }
    }

    public void setRelatedCallback(@Nullable final RelatedCallback relatedCallback) {
        this.relatedCallback = relatedCallback;
    }
}
