/*
 * Applies a keyword entry to one BannerAdView through a Kotlin one-argument function. It chooses
 * between two request creators by kind.
 */
package pl.lordator.android.lib.apptemplate.internal.ads;

import com.appnexus.opensdk.BannerAdView;

import java.util.AbstractMap;

import kotlin.jvm.functions.Function1;

import pl.lordator.android.lib.article.internal.ads.BaseXandrDetailAdRequestCreator;

// Applies a keyword entry to the banner using the request creator selected by kind
public final class XandrAdRequestFunction implements Function1 {
    public final int kind;

    public final BannerAdView bannerAdView;

    public XandrAdRequestFunction(BannerAdView bannerAdView, int kind) {
        this.kind = kind;
        this.bannerAdView = bannerAdView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 uses addKeywordEntry; any other kind uses addCustomKeywordEntry. Both receive the
        // same banner and need a SimpleEntry argument.
        switch (this.kind) {
            case 0:
                return BaseXandrAdRequestCreator.addKeywordEntry(this.bannerAdView, (AbstractMap.SimpleEntry) obj);
            default:
                return BaseXandrDetailAdRequestCreator.addCustomKeywordEntry(this.bannerAdView, (AbstractMap.SimpleEntry) obj);
        }
    }
}
