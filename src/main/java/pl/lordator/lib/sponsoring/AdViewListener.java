package pl.lordator.lib.sponsoring;

import androidx.annotation.Nullable;

/**
 * What SponsoringBannerView reports to its host: a banner ready to show (with its branding
 * background colour), a failed load, and a click with its target URL.
 */
public interface AdViewListener {

    void onReadyToDisplay(@Nullable String brandingBackgroundColor);

    void onLoadFail(Exception e);

    void onAdClick(@Nullable String url);
}
