/*
 * Turns image URLs into resized URLs sized for this screen. A plain string URL gets a width that
 * is a fraction of the screen width, picked by a size code. An ImageData request is first capped
 * to a pixel budget, then given to the resize library's transform builder with an explicit width
 * and height. Every path upgrades http to https, and GIFs come back without resizing. Each result
 * is logged under the IMAGE_FLOW tag.
 */
package pl.lordator.android.lib.apptemplate.internal.ocdn;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import pl.lordator.android.lib.toolkit.basic.L;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;
import pl.lordator.android.lib.toolkit.domain.provider.model.ImageData;

import image.resize.ImageResizer;
import image.resize.TransformUrlBuilder;
import image.resize.UrlSigner;

import com.annimon.stream.Optional;
public class OcdnUrlProvider implements ImageUrlProvider {

    /**
     * Divisors of the screen width: size code 1 uses 2, code 2 uses 4 and code 3 uses 6.
     */
    private static final int SMALL_SIZE_FACTOR = 6;
    private static final int MEDIUM_SIZE_FACTOR = 4;
    private static final int LARGE_SIZE_FACTOR = 2;

    public static final String IMAGE_FLOW = "IMAGE_FLOW";
    public static final long MEGA_PIXEL = 1_000_000L;
    /**
     * 16,000,000 pixels, the largest image area that limitImageDimensions lets through unchanged.
     */
    public static final long MAX_MEGA_PIXEL = MEGA_PIXEL * 16;

    /**
     * Read once when the instance is built, so later changes to the display are not seen.
     */
    private final int screenWidthPx = Resources.getSystem().getDisplayMetrics().widthPixels;

    @Inject
    public OcdnUrlProvider() {
    }

    @Override
    public String resize(@NonNull String url) {
        return resize(url, 1);
    }

    @Override
    public String resize(@NonNull String url, int size) {
        // Size 0 and GIF URLs come back with only the scheme upgrade. Any other size goes through
        // getWidth, so on a 1080 px wide screen size 2 asks for 270 px.
        String securedUrl = ensureHttps(url);
        // size 0 keeps the original image
        String result = (size == 0 || isGIF(securedUrl)) ?
                securedUrl :
                ImageResizer.resize(securedUrl, getWidth(size));

        L.flow(IMAGE_FLOW).d(
                "OcdnImageUrlProvider#resize() old image url = " + url + ", resized image url = " + result);
        return result;
    }

    @Override
    public String resize(@NonNull ImageData imageData) {
        // Changes the caller's imageData in place, and does so before the GIF check, so even a GIF
        // request can have its width and height rewritten.
        limitImageDimensions(imageData);

        // requireNonNull throws here for a null URL, so this path never reaches the null branch of
        // ensureHttps.
        if (isGIF(Objects.requireNonNull(imageData.getUrl()))) {
            return imageData.getUrl();
        }

        URL url = UrlSigner.createUrl(ensureHttps(imageData.getUrl()));
        if (url != null) {
            TransformUrlBuilder urlBuilder = ImageResizer.build(url);

            // Type 0 asks for an automatic crop to exactly this width and height; any other type
            // is a plain resize.
            urlBuilder = imageData.getType() == 0 ?
                    urlBuilder.resizeCropAuto(imageData.getImageWidth(), imageData.getImageHeight()) :
                    urlBuilder.resize(imageData.getImageWidth(), imageData.getImageHeight());

            URL transformedUrl = urlBuilder.createTransformedUrl();
            // Returns an empty string, not null, when the builder produces no URL.
            String result = transformedUrl != null ? transformedUrl.toString() : "";
            L.flow(IMAGE_FLOW).d(
                            "OcdnImageUrlProvider#resize() targetsize = " + imageData.getTargetSize() + "; ImageWidth: " + imageData.getImageWidth() + "; ImageHeight: " + imageData.getImageHeight()
                            + ",\nold image url = " + imageData.getUrl()
                            + ",\nresized =        " + result);
            return result;
        } else {
            // Falls back to the string path with size code 1, that is, half the screen width.
            return resize(imageData.getUrl());
        }
    }

    /**
     * Shrinks only images whose area at their own width is above 16 MP. The new width is the
     * screen width divided by a power of two chosen so the area fits. Example: proportion 1.5 on a
     * 4000 px screen gives an area of 24 MP; 24/16 = 1.5, its base-4 log is about 0.29, the
     * ceiling is 1, the factor is 2, so the image becomes 2000 x 3000 (6 MP). If the area at
     * screen width already fits, the factor is 1 and the width becomes the screen width.
     */
    private void limitImageDimensions(@NonNull ImageData imageData) {
        float imageProportion = getImageProportion(imageData);

        if (getImageSurface(imageProportion, imageData.getImageWidth()) > MAX_MEGA_PIXEL) {
            int mipFactor = Optional.of(getImageSurface(imageProportion, screenWidthPx))
                    .filter(surface -> surface > MAX_MEGA_PIXEL)
                    .map(surface -> (int) Math.pow(2, Math.ceil(Math.log(surface / MAX_MEGA_PIXEL) / Math.log(4))))
                    .orElse(1);
            int targetImageWidth = screenWidthPx / mipFactor;

            L.flow(IMAGE_FLOW).d(
                    "OcdnImageUrlProvider#limitImagePixelSize() orignal size = "
                            + imageData.getImageWidth() + "x" + imageData.getImageHeight()
                            + ", max size = " + screenWidthPx + "x30");

            imageData.setImageWidth(targetImageWidth);
            imageData.setImageHeight((int) (imageProportion * targetImageWidth));
        }
    }

    private static boolean isGIF(@NonNull String url) {
        return url.trim().toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    private float getImageProportion(@NonNull ImageData imageData) {
        // Height divided by width, using float division, so a zero width gives Infinity or NaN
        // instead of throwing.
        return (float) imageData.getImageHeight() / imageData.getImageWidth();
    }

    private float getImageSurface(float imageProportion, int imageWidth) {
        // The pixel count at the given width, since the height is the proportion times that width.
        return imageProportion * imageWidth * imageWidth;
    }

    private String ensureHttps(@Nullable String url) {
        if (url == null) {
            return null;
        }
        // A URL that already starts with https is kept. Otherwise the first occurrence of http is
        // rewritten, which for an http URL is its scheme.
        return url.startsWith("https") ? url : url.replaceFirst("http", "https");
    }

    private int getWidth(int sizeType) {
        return screenWidthPx / getSizeFactor(sizeType);
    }

    /**
     * Any code other than 1, 2 or 3 gets the large factor, the same as code 1.
     */
    private int getSizeFactor(int sizeType) {
        switch (sizeType) {
            case 1:
                return LARGE_SIZE_FACTOR;
            case 2:
                return MEDIUM_SIZE_FACTOR;
            case 3:
                return SMALL_SIZE_FACTOR;
        }
        return LARGE_SIZE_FACTOR;
    }
}
