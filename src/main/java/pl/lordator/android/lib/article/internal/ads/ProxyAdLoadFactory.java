/*
 * Chooses the routine that loads a Google Ad Manager banner: a loadable's own ProxyAdLoader when
 * it has one, otherwise a default that passes the request to the view and ignores extras.
 */
package pl.lordator.android.lib.article.internal.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class ProxyAdLoadFactory {
    /**
     * A method reference, so the fallback loader and the static loadAd share one behavior.
     */
    private static final ProxyAdLoader DEFAULT = ProxyAdLoadFactory::defaultLoadAd;

    public static void loadAd(AdManagerAdView adView, AdManagerAdRequest adRequest,  Object extras) {
        defaultLoadAd(adView, adRequest, extras);
    }

    // Prefers the loadable's own loader, otherwise falls back to DEFAULT.
    @NonNull
    public static ProxyAdLoader create(@Nullable ProxyAdLoadable proxyAdLoadable) {
        if (proxyAdLoadable != null && proxyAdLoadable.getProxyAdLoader() != null) {
            return proxyAdLoadable.getProxyAdLoader();
        }
        return DEFAULT;
    }

    private static void defaultLoadAd(AdManagerAdView adView, AdManagerAdRequest adRequest,  Object extras) {
        adView.loadAd(adRequest);
    }
}
