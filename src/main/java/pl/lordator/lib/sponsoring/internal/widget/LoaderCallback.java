/*
 * Adapts download manager success and failure callbacks to AdItemLoader's static invoke methods.
 * Each callback passes on the loader, the URL and the caller's callback, and kind picks the text
 * or the bitmap path.
 */
package pl.lordator.lib.sponsoring.internal.widget;

import android.graphics.Bitmap;

import pl.lordator.lib.sponsoring.internal.network.DownloadManager;

public final class LoaderCallback implements DownloadManager.DownloadSuccess, DownloadManager.DownloadFail {
    // 0: text download, otherwise: bitmap download
    public final int kind;
    public final AdItemLoader loader;
    public final String url;
    public final Object callback;

    public LoaderCallback(AdItemLoader loader, String url, Object callbackObject, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.url = url;
        this.callback = callbackObject;
    }

    @Override
    public void onFail(Exception e) {
        AdItemLoader.invokeDownloadAsyncFail(loader, url, (AdItemLoader.DownloadCallback) callback, e);
    }

    @Override
    public void onSuccess(Object object) {
        // Kind 0 expects a String result and a DownloadCallback; any other kind expects a Bitmap
        // and a DownloadBitmapCallback, and a mismatch throws ClassCastException.
        switch (kind) {
            default:
                AdItemLoader.invokeDownloadBitmapSuccess(loader, url, (AdItemLoader.DownloadBitmapCallback) callback, (Bitmap) object);
                break;

            case 0:
                AdItemLoader.invokeDownloadAsyncSuccess(loader, url, (AdItemLoader.DownloadCallback) callback, (String) object);
                break;
        }
    }
}
