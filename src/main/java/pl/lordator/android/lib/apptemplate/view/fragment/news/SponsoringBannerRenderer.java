/*
 * Renders one sponsoring banner list item. inflate stores the banner view and bottom divider, and
 * render builds an ad URL from the item's model and initializes the banner with it. The listener
 * attached in render forwards clicks to the action given by setUp and hides the divider when the
 * ad fails to load. inflate must run before render, which reads the stored banner view. setUp must
 * supply an action before any click, and cleanUp clears it.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.article.internal.ads.DeepLinkTestApp;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.BaseRenderer;
import pl.lordator.lib.sponsoring.AdViewListener;
import pl.lordator.lib.sponsoring.SponsoringBannerView;
import pl.lordator.lib.sponsoring.internal.network.AdUrlBuilder;

import rx.functions.Action1;

import com.annimon.stream.Optional;

/**
 * Renderer for sponsoring.
 */
public class SponsoringBannerRenderer extends BaseRenderer<BaseSneakPeekModel> {

    private SponsoringBannerView sponsoringBannerView;
    /**
     * Set by setUp and cleared by cleanUp; the click listener reads it at click time, not at
     * render time.
     */
    private Action1<SponsoringBannerModel> showBannerAction;
    /**
     * Passed to every AdUrlBuilder this renderer creates.
     */
    @NonNull
    private final String versionName;
    private View bannerBottomDivider;

    public SponsoringBannerRenderer(@NonNull final String versionName) {
        this.versionName = versionName;
    }

    @Override
    public View inflate(final LayoutInflater inflater, final ViewGroup parent) {
        final View sponsoringItemView = inflater
                .inflate(R.layout.item_sponsoring_banner, parent, false);

        sponsoringBannerView = sponsoringItemView
                .findViewById(R.Ids.sponsoring_banner);
        bannerBottomDivider = sponsoringItemView
                .findViewById(R.Ids.banner_bottom_divider);
        return sponsoringItemView;
    }

    @Override
    public void setUpView(final View view) {
        /* Method left empty on purpose */
    }

    @Override
    public void hookListeners(final View rootView) {
        /* Method left empty on purpose */
    }

    @Override
    public void render() {
        // getContent must hold a SponsoringBannerModel; any other BaseSneakPeekModel subtype fails
        // this cast.
        final SponsoringBannerModel bannerModel = (SponsoringBannerModel) getContent();

        final AdUrlBuilder adUrlBuilder = new AdUrlBuilder(
                bannerModel.getBannerSite(),
                bannerModel.getBannerArea(),
                versionName,
                sponsoringBannerView.getContext().getApplicationContext());
        adUrlBuilder.setSlot(bannerModel.getBannerSlot());
        // When a test-app entry is present, its key and value are added as a user parameter;
        // otherwise no user parameter is added here.
        DeepLinkTestApp.INSTANCE
                .getTestAppEntry()
                .ifPresent(keyAndValue -> adUrlBuilder
                        .addUserParam(keyAndValue.getKey(), keyAndValue.getValue()));


        sponsoringBannerView.initialize(adUrlBuilder);
        // A new listener is attached on each render, so it captures the model of that render.
        addListenerToSponsoringBanner(bannerModel);
    }

    private void addListenerToSponsoringBanner(@NonNull final SponsoringBannerModel bannerModel) {
        sponsoringBannerView.setAdViewListener(new AdViewListener() {
            @Override
            public void onAdClick(@Nullable final String url) {
                // The clicked URL is stored on the model before the action runs, so the action can
                // read it from the model.
                bannerModel.setOnClickUrl(url);
                showBannerAction.call(bannerModel);
            }

            @Override
            public void onLoadFail(final Exception e) {
                if (bannerBottomDivider != null) {
                    // The visibility change is posted to the divider's queue, and the field is
                    // read again when the post runs.
                    bannerBottomDivider.post(() -> {
                        Optional.ofNullable(bannerBottomDivider)
                                .ifPresent(view -> view.setVisibility(View.GONE));
                    });
                }
            }

            @Override
            public void onReadyToDisplay(@Nullable final String url) {
                /* Method left empty on purpose */
            }
        });
    }

    @Override
    public void cleanUp() {
        showBannerAction = null;
    }

    public void setUp(final Action1<SponsoringBannerModel> showBannerAction) {
        this.showBannerAction = showBannerAction;
    }
}
