/*
 * Lets one class serve as a mapping function, a two-argument action and a non-null view factory
 * for a bound NativeAdProvider. Each interface method reads kind on its own, so the same kind
 * picks different targets depending on which method is called. For example, kind 0 maps through
 * dataAt but, when called as an action, uses renderAdSafely. Its call() and call(Object, Object)
 * match the factory and loader shapes that NativeAdData takes.
 */
package pl.lordator.android.lib.apptemplate.internal.ads;

import pl.lordator.android.lib.apptemplate.internal.util.NonNullFunc0;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NativeAdModel;
import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdItemView;

import rx.functions.Action2;

import function.MapFunction;

// Bridges the functional interfaces to the NativeAdProvider methods selected by kind
public final class NativeAdProviderCallback implements Action2, NonNullFunc0, MapFunction {
    public final int kind;

    public final NativeAdProvider provider;

    public NativeAdProviderCallback(NativeAdProvider nativeAdProvider, int kind) {
        this.kind = kind;
        this.provider = nativeAdProvider;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an Integer; any other type throws ClassCastException.
                return NativeAdProvider.dataAt(this.provider, (Integer) obj);
            default:
                return NativeAdProvider.pairViewWithModel(this.provider, (NativeAdModel) obj);
        }
    }

    @Override
    public final void call(Object obj, Object obj2) {
        int i = this.kind;
        NativeAdProvider nativeAdProvider = this.provider;
        NativeAdItemView nativeAdItemView = (NativeAdItemView) obj;
        NativeAdModel nativeAdModel = (NativeAdModel) obj2;
        // Only kind 2 uses renderCachedAd; every other kind uses renderAdSafely.
        switch (i) {
            case 2:
                NativeAdProvider.renderCachedAd(nativeAdProvider, nativeAdItemView, nativeAdModel);
                return;
            default:
                NativeAdProvider.renderAdSafely(nativeAdProvider, nativeAdItemView, nativeAdModel);
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                return NativeAdProvider.createAdView(this.provider);
            default:
                return NativeAdProvider.newAdView(this.provider);
        }
    }
}
