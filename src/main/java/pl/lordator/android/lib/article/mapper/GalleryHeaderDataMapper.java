package pl.lordator.android.lib.article.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.block.GalleryBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.ImageModel;
import pl.lordator.android.lib.article.presentation.presenter.StoryUtilKt;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import app.article.Header;
import app.article.Story;

class GalleryHeaderDataMapper {
    @NonNull
    private final ImageUrlProvider imageUrlProvider;

    @Inject
    ArticleConfiguration articleConfiguration;

    @Inject
    public GalleryHeaderDataMapper(@NonNull ImageUrlProvider imageUrlProvider) {
        this.imageUrlProvider = imageUrlProvider;
    }

    @Nullable
    public GalleryBlockModel map(@Nullable Header.GalleryHeader header, @NonNull Story story) {
        // No header, or empty image URL text, gives no block.
        if (header == null || TextUtils.isEmpty(header.getImageUrl().toString())) {
            return null;
        }

        GalleryBlockModel model = new GalleryBlockModel();

        model.setArticleId(story.getId());
        model.setGalleryId(header.getGalleryId());
        // The display image URL goes through imageUrlProvider.resize, and both images keep the
        // header's width and height.
        model.setImage(ImageModel.Companion.builder().url(imageUrlProvider.resize(header.getImageUrl().toString())).width(header.getImageWidth()).height(header.getImageHeight()).build());
        // Built from the original, unresized URL with the same size as the main image.
        model.setOriginalImage(ImageModel.Companion.builder().url(header.getImageUrl().toString()).width(header.getImageWidth()).height(header.getImageHeight()).build());
        model.setGallerySize(header.getSize());
        model.setCopyrightNote(StoryUtilKt.getCopyrightNote(story.getImage()));
        model.setCaption(header.getImageCaption());
        // Both flags come from the header image configuration and are read on every call.
        model.setOriginalImageEnable(articleConfiguration.getHeaderImageConfiguration().getOriginalImageEnable());
        model.setDynamicImageAspectRatio(articleConfiguration.getHeaderImageConfiguration().getDynamicImageAspectRatio());
        return model;
    }

}
