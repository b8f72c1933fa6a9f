/*
 * Adapts NativeAdProvider's static one-argument actions to a Consumer2 so each can be passed as a
 * callback; the instance holds only kind.
 */
package pl.lordator.android.lib.apptemplate.internal.ads;

import function.Consumer2;

import pl.lordator.android.lib.apptemplate.view.fragment.news.NativeAdModel;
import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdItemView;

// Passes the accepted value to the NativeAdProvider action selected by kind
public final class NativeAdEventConsumer implements Consumer2 {
    public final int kind;

    public NativeAdEventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 2, 3 and 4 map to requestAd, resetAdExists and destroyView. Every other kind,
        // including 0 and 1, calls destroyAdView. The argument must be of the type the chosen
        // branch casts to.
        switch (this.kind) {
            case 2:
                NativeAdProvider.requestAd((NativeAdData) obj);
                return;
            case 3:
                NativeAdProvider.resetAdExists((NativeAdModel) obj);
                return;
            case 4:
                NativeAdProvider.destroyView((NativeAdItemView) obj);
                return;
            default:
                NativeAdProvider.destroyAdView((NativeAdItemView) obj);
                return;
        }
    }
}
