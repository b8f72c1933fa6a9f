package image.resize;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.msgpack.type.ArrayValue;
import org.msgpack.type.MapValue;
import org.msgpack.type.Value;
import org.msgpack.type.ValueFactory;

/**
 * TransformUrlBuilder is the entry point for crafting and signing transformed image URLs.
 */
public final class TransformUrlBuilder
{
    private static final String URL_TEMPLATE =
            "{PROTOCOL}://{OCDN_HOST}/{TRANSFORM_SUFFIX}/{URL_VERSION}/{SIGTRANSFORM}";

    private static final String RE_PROTOCOL = "{PROTOCOL}";
    private static final String RE_OCDN_HOST = "{OCDN_HOST}";
    private static final String RE_TRANSFORM_SUFFIX = "{TRANSFORM_SUFFIX}";
    private static final String RE_URL_VERSION = "{URL_VERSION}";
    private static final String RE_SIGTRANSFORM = "{SIGTRANSFORM}";
    private static final String URL_VERSION = "1";
    public static String signingSecret = null;
    public static String transformSuffix = null;
    public Value[] operations = ValueFactory.createArrayValue().getElementArray();
    public ArrayValue encodedParts;
    public final URL sourceUrl;
    public final MapValue extras = ValueFactory.createMapValue();

    /**
     * Public constructor.
     *
     * @param sourceUrl the image to transform
     * The method initialize must be called before using this constructor.
     */
    public TransformUrlBuilder(URL sourceUrl)
    {
        if (TextUtils.isEmpty(TransformUrlBuilder.transformSuffix) || TextUtils.isEmpty(TransformUrlBuilder.signingSecret))
        {
            throw new IllegalStateException("Library not initialized. Call once method " +
                    "initialize() before first use.");
        }
        this.sourceUrl = sourceUrl;
    }

    /**
     * Configures the library before first use.
     *
     * @param transformSuffix
     * @param signingSecret
     */
    public static void initialize(String transformSuffix, String signingSecret)
    {
        TransformUrlBuilder.transformSuffix = transformSuffix;
        TransformUrlBuilder.signingSecret = signingSecret;
    }

    /**
     * Proportional image resize
     *
     * @param width              target rectangle
     * @param height             target rectangle
     * @param scaleDownOnly      adds the scale-down-only flag
     * @param scaleFillAndCenter adds the fill-and-center flag when scaleDownOnly is not set
     */
    public TransformUrlBuilder resize(int width, int height, boolean scaleDownOnly,
            boolean scaleFillAndCenter)
    {
        ArrayList<Value> args = new ArrayList<>(3);
        args.add(ValueFactory.createIntegerValue(2));
        args.add(ValueFactory.createIntegerValue(width));
        args.add(ValueFactory.createIntegerValue(height));
        if (scaleDownOnly)
        {
            args.add(ValueFactory.createBooleanValue(true));
        }
        else if (scaleFillAndCenter)
        {
            args.add(ValueFactory.createBooleanValue(false));
            args.add(ValueFactory.createBooleanValue(true));
        }
        appendOperation(args);
        return this;
    }

    /**
     * Proportional image resize with fill and center.
     *
     * @param width  target rectangle
     * @param height target rectangle
     */
    public TransformUrlBuilder resize(int width, int height)
    {
        return resize(width, height, false, true);
    }

    /**
     * Resize and crop image to fill specific rectangle
     *
     * @param width  target rectangle
     * @param height target rectangle
     */
    public TransformUrlBuilder resizeCropAuto(int width, int height)
    {
        ArrayList<Value> args = new ArrayList<>(3);
        args.add(ValueFactory.createIntegerValue(5));
        args.add(ValueFactory.createIntegerValue(width));
        args.add(ValueFactory.createIntegerValue(height));
        appendOperation(args);
        return this;
    }

    public final void appendOperation(ArrayList<Value> args)
    {
        Value[] copy = new Value[operations.length + 1];
        System.arraycopy(operations, 0, copy, 0, operations.length);
        copy[operations.length] = ValueFactory.createArrayValue(args.toArray(new Value[args.size()]));
        operations = ValueFactory.createArrayValue(copy).getElementArray();
    }

    /**
     * Sign and produce an fully transformable url.
     *
     * @return a url with a signed base string and the transformations.
     */
    @Nullable
    public URL createTransformedUrl()
    {
        prepareRawData();
        final String signed = UrlSigner.encode(encodedParts);

        if (!TextUtils.isEmpty(signed))
        {
            String url = URL_TEMPLATE.replace(RE_PROTOCOL, sourceUrl.getProtocol())
                    .replace(RE_OCDN_HOST, sourceUrl.getHost())
                    .replace(RE_TRANSFORM_SUFFIX, transformSuffix + "-transforms")
                    .replace(RE_URL_VERSION, URL_VERSION)
                    .replace(RE_SIGTRANSFORM, signed);

            try
            {
                return new URL(url);
            }
            catch (MalformedURLException e)
            {
                Log.e("a", "Malformed url during transform", e);
            }
        }

        return null;
    }

    /**
     * Prepare raw data for the encoding by packing the source url, the operations and
     * the non-empty extras into one array.
     */
    @VisibleForTesting
    public void prepareRawData()
    {
        if (sourceUrl == null || TextUtils.isEmpty(sourceUrl.toString()))
        {
            return;
        }
        ArrayList<Value> args = new ArrayList<>(3);
        args.add(ValueFactory.createRawValue(sourceUrl.toString()));
        args.add(ValueFactory.createArrayValue(operations));
        if (extras != null && !extras.asMapValue().isEmpty())
        {
            args.add(extras.asMapValue());
        }

        encodedParts = ValueFactory.createArrayValue(args.toArray(new Value[args.size()]));
    }
}
