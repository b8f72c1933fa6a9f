package image.resize;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.msgpack.MessagePack;
import org.msgpack.packer.MessagePackPacker;
import org.msgpack.packer.Packer;
import org.msgpack.type.Value;

/**
 * Utility class to encode Base64 but removing all the special characters
 * that are cumbersome to use in an URL, and to sign the encoded data.
 */
public class UrlSigner
{
    public final static Charset utf8 = Charset.forName("UTF-8");

    private UrlSigner()
    {
    }

    /**
     * Encode the byte array with the Base64 method and, when URL safe is set,
     * replaces the chars that are not URL safe.
     *
     * @param array   byte from string.
     * @param urlSafe replacing chars for no alphanumeric characters.
     * @return the computed string.
     */
    public static String base64Encode(byte[] array, boolean urlSafe)
    {
        String encoded = new String(Base64.encode(array, Base64.DEFAULT), utf8);

        if (urlSafe)
        {
            encoded = encoded.replaceAll("\\+", "-")
                    .replaceAll("/", "_")
                    .replaceAll("=", "")
                    .replaceAll("\n", "");
        }

        return encoded;
    }

    @Nullable
    public static URL createUrl(@NonNull String rawUrl)
    {
        URL url = null;

        try
        {
            url = new URL(rawUrl);
        }
        catch (MalformedURLException e)
        {
            Log.w("b", "Malformed url" + rawUrl, e);
        }

        return url;
    }

    @Nullable
    public static String encode(Value rawDataPieces)
    {
        if (rawDataPieces == null)
        {
            Log.e("b", "Encode with null rawDataParts");
            return null;
        }

        final byte[] dataBytes = pack(rawDataPieces);
        final String transform = UrlSigner.base64Encode(dataBytes, true);

        final String signature = signature(transform);
        if (TextUtils.isEmpty(signature))
        {
            Log.e("b", "Encode with empty signature");
            return null;
        }
        else
        {
            return signature + transform;
        }
    }

    /**
     * Pack data to message pack bytes
     *
     * @param rawDataPieces packed input data
     * @return bytes of message pack
     */
    public static byte[] pack(Value rawDataPieces)
    {
        MessagePack msgpack = new MessagePack();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer pk = new MessagePackPacker(msgpack, out);

        try
        {
            pk.write(rawDataPieces);
        }
        catch (IOException e)
        {
            Log.e("b", "Pack write exception", e);
        }

        byte[] result = out.toByteArray();

        try
        {
            out.close();
        }
        catch (IOException e)
        {
            Log.e("b", "Error during close stream", e);
        }

        return result;
    }

    @Nullable
    public static String signature(String transform)
    {
        final String toDigest = transform + "/" + TransformUrlBuilder.signingSecret;
        byte[] md5 = null;

        try
        {
            md5 = UrlSigner.toMd5(toDigest);
        }
        catch (NoSuchAlgorithmException e)
        {
            Log.e("b", "Cannot compute MD5 for signature! " + transform, e);
        }

        if (md5 == null)
        {
            return null;
        }
        else
        {
            String encoded = UrlSigner.base64Encode(md5, true);
            if (TextUtils.isEmpty(encoded) || encoded.length() < 3)
            {
                return null;
            }
            else
            {
                return encoded.substring(0, 3);
            }
        }
    }

    public static byte[] toMd5(@NonNull String base) throws NoSuchAlgorithmException
    {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(base.getBytes(utf8));
        return md5.digest();
    }
}
