/*
 * Builds the video block model for an article's video header. It combines the header's video id
 * and image with story-level data: categories, taxonomies, the ad area and keywords from the two
 * injected mappers, and the article URL. The paywall overlay flag is passed through from the
 * caller unchanged. A null header yields null, so callers can pass an absent header directly.
 */
package pl.lordator.android.lib.article.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.VideoBlockModel;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;
import pl.lordator.android.lib.article.presentation.presenter.StoryUtilKt;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import app.article.Header;
import app.article.Story;

class VideoHeaderDataMapper {

    @NonNull
    private final ImageUrlProvider imageUrlProvider;

    @NonNull
    private final DfpAreaDataMapper dfpAreaDataMapper;

    @NonNull
    private final DfpKeywordsDataMapper dfpKeywordsDataMapper;

    @Inject
    public VideoHeaderDataMapper(@NonNull ImageUrlProvider imageUrlProvider,
                                 @NonNull DfpAreaDataMapper dfpAreaDataMapper,
                                 @NonNull DfpKeywordsDataMapper dfpKeywordsDataMapper) {
        this.imageUrlProvider = imageUrlProvider;
        this.dfpAreaDataMapper = dfpAreaDataMapper;
        this.dfpKeywordsDataMapper = dfpKeywordsDataMapper;
    }

    @Nullable
    public VideoBlockModel map(@Nullable Header.VideoHeader videoHeader, @NonNull Story story, Boolean shouldShowPaywallOverlay) {
        // The block type is always VIDEO_MVP, whatever the header holds.
        return videoHeader != null ? VideoBlockModel.builder()
                .type(BlockModel.Type.VIDEO_MVP)
                .videoId(videoHeader.getVideoId())
                .imageUrl(getImageUrl(videoHeader))
                .categories(StoryUtilKt.getCategories(story))
                .taxonomies(StoryUtilKt.getTaxonomies(story))
                .dfpArea(dfpAreaDataMapper.map(story))
                .keywords(dfpKeywordsDataMapper.map(story))
                .contentUrl(ArticleFragmentPresenter.ArticleUrl.getArticleUrl(story))
                .shouldShowPaywallOverlay(shouldShowPaywallOverlay)
                .build() : null;
    }

    @Nullable
    private String getImageUrl(@NonNull Header.VideoHeader videoHeader) {
        // The provider's resize is called only for a non-null, non-empty image URL; otherwise the
        // result is null.
        return videoHeader.getImageUrl() != null && !TextUtils.isEmpty(videoHeader.getImageUrl().toString())
                ? imageUrlProvider.resize(videoHeader.getImageUrl().toString())
                : null;
    }
}
