/*
 * Static helpers turn an image address into a signed resize URL: a string is parsed with
 * UrlSigner.createUrl, then a TransformUrlBuilder records one fill-and-center resize and builds
 * the result, and the string overloads report failure as an empty string.
 */
package image.resize;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;

/**
 * Provides a set easy usable static helpers simplifying resizing of input images.
 */
public class ImageResizer
{
    private ImageResizer()
    {
    }

    public static String resize(@NonNull String url, int width)
    {
        // Height 0 is passed unchanged into the resize operation.
        return resize(url, width, 0);
    }

    public static String resize(@NonNull String sourceUrl, int width, int height)
    {
        URL sUrl = UrlSigner.createUrl(sourceUrl);
        if(sUrl == null)
        {
            return "";
        }

        URL resized = resize(sUrl, width, height);
        if (resized == null)
        {
            return "";
        }
        else
        {
            return resized.toString();
        }
    }

    @Nullable
    public static URL resize(@NonNull URL sourceUrl, int width, int height)
    {
        // Throws IllegalStateException unless TransformUrlBuilder.initialize has set a non-empty
        // suffix and secret.
        TransformUrlBuilder builder = new TransformUrlBuilder(sourceUrl);
        return builder.resize(width, height).createTransformedUrl();
    }

    public static TransformUrlBuilder build(@NonNull URL sourceUrl)
    {
        return new TransformUrlBuilder(sourceUrl);
    }
}
