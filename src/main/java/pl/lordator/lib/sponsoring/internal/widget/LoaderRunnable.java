/*
 * Packs one of two deferred AdItemLoader calls into a Runnable so it can be posted and run later.
 * kind picks the call, and the two untyped arguments are cast to match that call.
 */
package pl.lordator.lib.sponsoring.internal.widget;

import android.graphics.Bitmap;

import pl.lordator.lib.splash.ad.internal.bean.AdItem;

public final class LoaderRunnable implements Runnable {
    // 0: delayed ad item download, otherwise: success notification
    public final int kind;
    public final AdItemLoader loader;
    public final Object firstArg;
    public final Object secondArg;

    public LoaderRunnable(AdItemLoader loader, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Kind 0 reads firstArg as a URL and secondArg as a DownloadCallback; other kinds read
        // them as an AdItem and its Bitmap.
        switch (kind) {
            default:
                AdItemLoader.invokeNotifySuccessListener(loader, (AdItem) firstArg, (Bitmap) secondArg);
                break;

            case 0:
                AdItemLoader.invokeDownloadAdItemWithDelay(loader, (String) firstArg, (AdItemLoader.DownloadCallback) secondArg);
                break;
        }
    }
}
