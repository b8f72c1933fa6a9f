// Stand-in for BannerAdView of the AppNexus (Xandr) mobile SDK, which no registry here serves: a
// banner slot with its sizes and refresh interval. No ad server: see AdView.
package com.appnexus.opensdk;

import android.content.Context;

import java.util.ArrayList;

/**
 * Only holds its banner settings, and AdView's loading never reads them. setAdSize swaps in a
 * one-entry list, setAdSizes copies the list it is given, and getAdSizes returns the held list
 * itself.
 */
public class BannerAdView extends AdView {

    private int autoRefreshInterval;
    private ArrayList<AdSize> adSizes = new ArrayList<>();
    private boolean allowNativeDemand;
    private boolean allowVideoDemand;
    private boolean allowHighImpactDemand;

    public BannerAdView(Context context) {
        super(context);
    }

    public int getAutoRefreshInterval() {
        return autoRefreshInterval;
    }

    public void setAutoRefreshInterval(int autoRefreshInterval) {
        this.autoRefreshInterval = autoRefreshInterval;
    }

    public void setAdSize(int width, int height) {
        adSizes = new ArrayList<>();
        adSizes.add(new AdSize(width, height));
    }

    public void setAdSizes(ArrayList<AdSize> adSizes) {
        this.adSizes = new ArrayList<>(adSizes);
    }

    public ArrayList<AdSize> getAdSizes() {
        return adSizes;
    }

    public boolean getAllowNativeDemand() {
        return allowNativeDemand;
    }

    public void setAllowNativeDemand(boolean allowNativeDemand) {
        this.allowNativeDemand = allowNativeDemand;
    }

    public boolean getAllowVideoDemand() {
        return allowVideoDemand;
    }

    public void setAllowVideoDemand(boolean allowVideoDemand) {
        this.allowVideoDemand = allowVideoDemand;
    }

    public boolean getAllowHighImpactDemand() {
        return allowHighImpactDemand;
    }

    public void setAllowHighImpactDemand(boolean allowHighImpactDemand) {
        this.allowHighImpactDemand = allowHighImpactDemand;
    }
}
