package pl.lordator.lib.splash.ad;

import androidx.annotation.Nullable;

/**
 * What the splash ad view reports to its host: a click on the banner, a failed or empty download,
 * the end of the display time and the partner text to show beside the banner.
 */
public interface AdViewListener {

    void onAdClick(@Nullable String url);

    void onAdViewDownloadFailed();

    void onAdViewEmpty();

    void onDisplayCompleted();

    void onPartnerTextUpdate(String text, String textColor);
}
