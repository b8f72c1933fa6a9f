/*
 * Holds a sponsoring banner's ad placement within a list, plus a click link that can change after
 * construction.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

/**
 * The sponsoring banner's place in a list: the ad site, area and slot it loads, and the link of
 * its last click.
 */
public class SponsoringBannerModel extends BaseSneakPeekModel {

    /**
     * The site, area and slot are set once in the constructor, and any of them may be null; this
     * class never checks them.
     */
    @Nullable
    private final String bannerSite;
    @Nullable
    private final String bannerArea;
    @Nullable
    private final String bannerSlot;
    /**
     * Unlike the placement, the link can change: it stays null until setOnClickUrl is called, and
     * each call replaces the previous value.
     */
    @Nullable
    private String onClickUrl;

    public SponsoringBannerModel(@Nullable String bannerSite, @Nullable String bannerArea, @Nullable String bannerSlot) {
        this.bannerSite = bannerSite;
        this.bannerArea = bannerArea;
        this.bannerSlot = bannerSlot;
    }

    @Nullable
    public String getBannerSite() {
        return bannerSite;
    }

    @Nullable
    public String getBannerArea() {
        return bannerArea;
    }

    @Nullable
    public String getBannerSlot() {
        return bannerSlot;
    }

    @Nullable
    public String getOnClickUrl() {
        return onClickUrl;
    }

    public void setOnClickUrl(@Nullable String onClickUrl) {
        this.onClickUrl = onClickUrl;
    }
}
