/*
 * Static helpers for media blocks: one sizes image decoding to the view, the other applies a fixed
 * WebView configuration.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.common.ResizeOptions;

import pl.lordator.android.lib.article.presentation.view.component.MatchDraweeView;

import content.model.MediaItem;

public class UtilView {

    private static final String UTF_8 = "UTF-8";

    @Nullable
    public static ResizeOptions computeMaxImageSize(MediaItem.Image imageItem, Context context, MatchDraweeView matchDraweeView) {
        // Returns null when the size is missing, either dimension is null or zero, or no positive
        // width is found. Otherwise it keeps the image's aspect ratio at the view width, falling
        // back to the screen width before layout. Example: a 1600x900 image in a 1080-pixel view
        // gives 1080 by (int)(1080 / 1.7778) = 607.
        if (imageItem.getSize() == null) return null;

        final int imageWidth = (imageItem.getSize().getWidth() != null ? imageItem.getSize().getWidth() : 0);
        final int imageHeight = (imageItem.getSize().getHeight() != null ? imageItem.getSize().getHeight() : 0);
        if(imageWidth != 0 && imageHeight != 0) {
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            final float aspectRatio = (float)imageWidth / imageHeight;
            final int maxWidth = matchDraweeView.getWidth() > 0 ? matchDraweeView.getWidth() : (displayMetrics.widthPixels > 0 ? displayMetrics.widthPixels : 0);
            // The int cast truncates, so an image wider than maxWidth-to-1 gives height 0, and the
            // check below then returns null.
            final int maxHeight = (int)(maxWidth / aspectRatio);

            if (maxWidth > 0 && maxHeight > 0) {
                return new ResizeOptions(maxWidth, maxHeight);
            }
        }
        return null;
    }

    /**
     * Enables JavaScript and DOM storage, uses the default cache mode, turns zoom support off and
     * reads pages as UTF-8 by default.
     */
    public static void setWebviewSettings(WebView webView) {
        final WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName(UTF_8);
    }
}
