/*
 * Rewrites a sneak peek model's image and logo URLs through ImageUrlProvider. Each resize call
 * receives an ImageData request sized from Android resources. The constructor computes five
 * ImageData templates once, all with a null URL. Each resize copies the chosen template with the
 * real URL filled in, so the shared templates are never changed. The image template is picked by
 * model class and preferred display type, and the logo template by whether the display type equals
 * 1. Null URLs leave the model untouched, and the same instance is returned.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;

import pl.lordator.android.lib.sneak.peek.list.R;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekLogoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;
import pl.lordator.android.lib.toolkit.domain.provider.model.ImageData;

public class NewImageUrlProviderController implements ImageUrlController {

    @NonNull
    private final ImageUrlProvider imageUrlProvider;
    /**
     * Templates read from resources once per controller, so a configuration change such as
     * rotation needs a new controller to pick up new sizes.
     */
    private final ImageData imageDataForLogo;
    private final ImageData imageDataForNewsLogo;
    private final ImageData imageDataForLifestyleImage;
    private final ImageData imageDataForNewsImage;
    private final ImageData imageDataForTeaserImage;

    public NewImageUrlProviderController(@NonNull ImageUrlProvider imageUrlProvider,
                                         @NonNull Context context) {
        this.imageUrlProvider = imageUrlProvider;

        final Resources resources = context.getResources();
        final int fullImageLayoutLogoHeight = resources
                .getDimensionPixelSize(R.dimen.sneak_peek_full_image_layout_logo_height);
        final int newsImageLogoHeight = resources
                .getDimensionPixelSize(R.dimen.sneak_peek_news_item_image_logo_layout_height);
        // Logo templates carry only a pixel height from a dimension resource and a width of 0;
        // they differ from each other only in that height.
        this.imageDataForLogo = new ImageData(null, 0, fullImageLayoutLogoHeight, 3, 1);
        this.imageDataForNewsLogo = new ImageData(null, 0, newsImageLogoHeight, 3, 1);

        final int screenWidth = resources.getDisplayMetrics().widthPixels;
        // The height is screen width times a fraction resource, truncated to int; with base and
        // pbase of 1 the fraction comes back unscaled, e.g. 1080 px wide times 0.5 gives 540.
        final int lifestyleImageViewHeight = (int) (screenWidth
                * resources.getFraction(R.fraction.sneak_peek_news_item_image_lifestyle_height_proportion,
                1, 1));
        final int teaserImageViewHeight = (int) (screenWidth *
                resources.getFraction(R.fraction.sneak_peek_news_item_image_teaser_height_proportion,
                        1, 1));
        final int newsImageViewWidth = resources
                .getDimensionPixelSize(R.dimen.sneak_peek_news_item_image_thumbnail_width);
        final int newsImageViewHeight = resources
                .getDimensionPixelSize(R.dimen.sneak_peek_news_item_image_thumbnail_height);

        // Lifestyle and teaser templates span the full screen width, while the news thumbnail uses
        // fixed dimension-resource width and height.
        this.imageDataForLifestyleImage = new ImageData(null, screenWidth, lifestyleImageViewHeight, 1, 0);
        this.imageDataForNewsImage = new ImageData(null, newsImageViewWidth, newsImageViewHeight, 2, 0);
        this.imageDataForTeaserImage = new ImageData(null, screenWidth, teaserImageViewHeight, 1, 0);
    }

    /**
     * The image is handled before the logo, and the logo template also depends on this model's
     * preferred display type.
     */
    @Override
    public BaseSneakPeekModel changeImageUrlToOcdnSize(BaseSneakPeekModel sneakPeekModel) {
        Optional.ofNullable(sneakPeekModel.getImage())
                .map(image -> resizeWithModel(sneakPeekModel, image))
                .ifPresent(sneakPeekModel::setImage);

        if (sneakPeekModel instanceof BaseSneakPeekLogoModel) {
            BaseSneakPeekLogoModel logoSneakPeekModel = (BaseSneakPeekLogoModel) sneakPeekModel;
            Optional.ofNullable(logoSneakPeekModel.getLogo())
                    .map(image -> resizeLogoWithModel(sneakPeekModel, image))
                    .ifPresent(logoSneakPeekModel::setLogo);
        }

        return sneakPeekModel;
    }

    private String resizeWithModel(@NonNull BaseSneakPeekModel sneakPeekModel, @Nullable String imageUrl) {
        return resize(sneakPeekModel, imageUrl);
    }

    private String resizeLogoWithModel(@NonNull BaseSneakPeekModel sneakPeekModel, @Nullable String imageUrl) {
        final int displayType = sneakPeekModel.getPreferredDisplayType();

        return imageUrlProvider.resize(buildLogoRequest(imageUrl, displayType));
    }

    private ImageData buildLogoRequest(@NonNull String imageUrl, @BaseSneakPeekModel.DisplayType int displayType) {
        final ImageData imageDataForLogo;
        // Display type 1 selects the news logo height, and every other value selects the full
        // image layout logo height.
        if (displayType != 1) {
            imageDataForLogo = this.imageDataForLogo;
        } else {
            imageDataForLogo = this.imageDataForNewsLogo;
        }

        // A fresh ImageData is built so the shared template keeps its null URL for later calls.
        return new ImageData(imageUrl, imageDataForLogo.getImageWidth(), imageDataForLogo.getImageHeight(),
                imageDataForLogo.getTargetSize(), imageDataForLogo.getType());
    }

    private String resize(BaseSneakPeekModel model, String imageUrl) {
        // Video models and each display type map to one of three templates; see getImageData.
        final ImageData imageData = getImageData(model);

        ImageData request = new ImageData(imageUrl, imageData.getImageWidth(), imageData.getImageHeight(),
                imageData.getTargetSize(), imageData.getType());

        return imageUrlProvider.resize(request);
    }

    @NonNull
    private ImageData getImageData(BaseSneakPeekModel model) {
        // Video models always use the lifestyle template, regardless of their preferred display
        // type.
        if (model instanceof SneakPeekVideoModel) {
            return imageDataForLifestyleImage;
        }
        final ImageData imageData;
        switch (model.getPreferredDisplayType()) {
            case BaseSneakPeekModel.DisplayType.LIFESTYLE:
                imageData = imageDataForLifestyleImage;
                break;
            case BaseSneakPeekModel.DisplayType.TEASER:
                imageData = imageDataForTeaserImage;
                break;
            // SIMPLE and any unrecognised display type fall through to the news thumbnail
            // template, so this method never returns null.
            case BaseSneakPeekModel.DisplayType.SIMPLE:
            default:
                imageData = imageDataForNewsImage;
                break;
        }
        return imageData;
    }
}
