/*
 * Rewrites a sneak peek model's image and logo URLs in place by passing them through
 * ImageUrlProvider resize calls, then returns the same instance. The main image uses the
 * two-argument resize with 3 only for non-video models whose preferred display type is SIMPLE;
 * otherwise it uses the one-argument resize. A logo exists only on BaseSneakPeekLogoModel
 * instances and always goes through the two-argument resize with 3. A null image or logo is
 * skipped, so its setter is never called.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekLogoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

public class ImageUrlProviderController implements ImageUrlController {

    @NonNull
    private final ImageUrlProvider imageUrlProvider;

    public ImageUrlProviderController(@NonNull ImageUrlProvider thumborUrlProvider) {
        this.imageUrlProvider = thumborUrlProvider;
    }

    @Override
    public BaseSneakPeekModel changeImageUrlToOcdnSize(BaseSneakPeekModel sneakPeekModel) {
        // Optional.ofNullable skips both map and setImage when the model has no image, leaving the
        // field null.
        Optional.ofNullable(sneakPeekModel.getImage())
                .map(image -> resizeWithModel(sneakPeekModel, image))
                .ifPresent(sneakPeekModel::setImage);

        // The logo is resized independently of display type, so a SIMPLE and a TEASER logo model
        // get the same logo call.
        if (sneakPeekModel instanceof BaseSneakPeekLogoModel) {
            BaseSneakPeekLogoModel logoSneakPeekModel = (BaseSneakPeekLogoModel) sneakPeekModel;
            Optional.ofNullable(logoSneakPeekModel.getLogo())
                    .map(image -> resizeToDefaultSize(image))
                    .ifPresent(logoSneakPeekModel::setLogo);
        }

        return sneakPeekModel;
    }

    private String resizeWithModel(@NonNull BaseSneakPeekModel sneakPeekModel, @Nullable String imageUrl) {
        return resize(sneakPeekModel, imageUrl);
    }

    private String resizeToDefaultSize(@Nullable String imageUrl) {
        return imageUrlProvider.resize(imageUrl, 3);
    }

    private String resize(BaseSneakPeekModel model, String imageUrl) {
        // The instanceof check comes first, so a SneakPeekVideoModel always takes the one-argument
        // resize, even when its display type is SIMPLE.
        if (!(model instanceof SneakPeekVideoModel) && model.getPreferredDisplayType() == BaseSneakPeekModel.DisplayType.SIMPLE) {
            return imageUrlProvider.resize(imageUrl, 3);
        } else {
            return imageUrlProvider.resize(imageUrl);
        }
    }
}
