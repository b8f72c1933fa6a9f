/*
 * Shows or hides a SponsoringBannerView. When showing, it configures the view with an ad URL built
 * from the article configuration's site, area, version and slot, plus an optional test-app user
 * parameter. It then attaches a listener that forwards ad clicks to the article text callback. The
 * banner view must be supplied through setSponsoringBannerView before render, and context must
 * already be field-injected. With no view set, render does nothing.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.internal.ads.DeepLinkTestApp;
import pl.lordator.android.lib.article.presentation.view.component.callback.TextCallback;
import pl.lordator.lib.sponsoring.AdViewListener;
import pl.lordator.lib.sponsoring.SponsoringBannerView;
import pl.lordator.lib.sponsoring.internal.network.AdUrlBuilder;

public class SponsoringBannerRenderer {

    /**
     * Optional; ad clicks are dropped when no callback is present at render time.
     */
    @Inject
    @Nullable
    protected TextCallback articleCallback;

    @Inject
    @NonNull
    protected Context context;

    /**
     * Read once in the constructor; every visible render builds a fresh AdUrlBuilder from it.
     */
    @NonNull
    private final ArticleConfiguration.SponsoringBanner sponsoringBannerConfiguration;

    @Nullable
    private SponsoringBannerView sponsoringBannerView;

    @Inject
    public SponsoringBannerRenderer(@NonNull final ArticleConfiguration articleConfiguration) {
        this.sponsoringBannerConfiguration = articleConfiguration.getSponsoringBanner();
    }

    private void setupLogic(@NonNull final SponsoringBannerView view,
                            final TextCallback textCallback) {
        // Only clicks are acted on; ready-to-display and load-failure events are ignored.
        view.setAdViewListener(new AdViewListener() {
            @Override
            public void onReadyToDisplay(@Nullable String url) {
                // blank
            }

            @Override
            public void onLoadFail(Exception e) {
                // blank
            }

            @Override
            public void onAdClick(@Nullable String url) {
                if (textCallback != null) {
                    // The url may be null, as the listener signature allows, and is passed on
                    // unchanged with true as the second argument.
                    textCallback.showPage(url, true);
                }
            }
        });
    }

    public void destroy() {
        // Listeners attached by earlier renders keep the callback they captured in setupLogic, so
        // clearing the field affects only later renders.
        articleCallback = null;
    }

    public void render(final boolean showSponsoringBanner) {
        RingLogger.debug("Rendering SponsoringBannerView with visibility: " + showSponsoringBanner);

        // Without a view, both the show and the hide branch are skipped.
        if (sponsoringBannerView != null) {
            if (showSponsoringBanner) {
                sponsoringBannerView.setVisibility(View.VISIBLE);

                AdUrlBuilder adUrlBuilder = new AdUrlBuilder(
                        sponsoringBannerConfiguration.getSite(),
                        sponsoringBannerConfiguration.getArea(),
                        sponsoringBannerConfiguration.getVersion(),
                        context);

                adUrlBuilder.setSlot(sponsoringBannerConfiguration.getSlot());

                // When a deep-link test app entry exists, its key and value are added as a user
                // parameter of the ad URL.
                DeepLinkTestApp.INSTANCE.getTestAppEntry()
                        .ifPresent(entry -> adUrlBuilder.addUserParam(entry.getKey(), entry.getValue()));

                // The slot and the optional parameter are applied to the builder before this call,
                // so they are part of what initialize receives.
                sponsoringBannerView.initialize(adUrlBuilder);
                // Uses the callback current at this moment; the listener keeps that reference.
                setupLogic(sponsoringBannerView, articleCallback);
            } else {
                sponsoringBannerView.setVisibility(View.GONE);
            }
        }
    }

    public void setSponsoringBannerView(@Nullable SponsoringBannerView sponsoringBannerView) {
        this.sponsoringBannerView = sponsoringBannerView;
    }

}
