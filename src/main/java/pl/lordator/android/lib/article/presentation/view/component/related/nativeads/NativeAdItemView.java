package pl.lordator.android.lib.article.presentation.view.component.related.nativeads;

import static java.util.Objects.nonNull;
import static java.util.Optional.ofNullable;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.evrolio.logger.RingLogger;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.internal.ads.NativeDfpAdRequestCreator;
import pl.lordator.android.lib.article.util.DraweeHelper;

/**
 * View with Ads.
 */
public class NativeAdItemView extends RelativeLayout {

    /**
     * Asset keys for reading the custom format ad. IMAGE is also the asset name passed to
     * performClick when the image is tapped.
     */
    public static final String CALL_TO_ACTION = "Calltoaction";
    public static final String HEADLINE = "Headline";
    public static final String LEGAL_TEXT = "legal";
    public static final String IMAGE = "Image";
    private TextView title;
    private View placeholder;
    private TextView callToAction;

    /**
     * Read in onAttachedToWindow to decide between placeholder and ad content. Only the default
     * listener from initListener updates it.
     */
    @Getter
    @Setter
    private boolean adExist;
    @Nullable
    private NativeCustomFormatAd nativeCustomTemplateAd;
    @Nullable
    private NativeAd loadedNativeAd;
    private NativeAdView unifiedNativeAdView;
    private MediaView mediaView;
    private SimpleDraweeView image;
    private View legalLayout;
    private TextView legalText;
    private View legalIcon;
    @Setter
    @Nullable
    private AdListener customAdListener;


    public NativeAdItemView(Context context) {
        super(context);
    }

    public NativeAdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Destroy native component.
     */
    public void destroy() {
        // Each field stays null if initialize or its load never ran, so each is
        // checked on its own.
        if (nativeCustomTemplateAd != null) {
            nativeCustomTemplateAd.destroy();
        }
        if (loadedNativeAd != null) {
            loadedNativeAd.destroy();
        }
        if (unifiedNativeAdView != null) {
            unifiedNativeAdView.destroy();
        }
    }

    /**
     * Initialize all component of the view.
     */
    public void initialize() {
        // Must run before render. The load callbacks use title, image and the ad view without null
        // checks.
        inflate(getContext(), R.layout.view_related_ads, this);
        title = findViewById(R.id.related_title);
        placeholder = findViewById(R.id.related_title_placeholder);
        callToAction = findViewById(R.id.related_calltoaction);
        image = findViewById(R.id.related_drawee);
        mediaView = findViewById(R.id.related_media_view);
        unifiedNativeAdView = findViewById(R.id.related_native_ad_view);
        View legalClose = findViewById(R.id.related_legal_close);
        // The close button collapses the legal layout, and the legal icon (below) expands it.
        legalClose.setOnClickListener(new LegalClickListener(this, View.GONE));
        legalLayout = findViewById(R.id.related_legal_layout);
        legalText = findViewById(R.id.related_legal_text);
        legalIcon = findViewById(R.id.related_legal_icon);
        legalIcon.setOnClickListener(new LegalClickListener(this, View.VISIBLE));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RingLogger.debug("onAttachedToWindow");
        // On reattach the placeholder is shown again unless a load has succeeded. Placeholder
        // handling is null-safe, so this also works before initialize.
        setVisibleToPlaceholder(!adExist);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RingLogger.debug("onDetachedFromWindow");
    }

    /**
     * Render view and create Ad component.
     *
     * @param adConfiguration Native ad model with the ad configuration.
     */
    public void render(@Nullable NativeAdModel adConfiguration) {
        // With no model nothing is loaded and the whole view is removed from layout as GONE.
        if (adConfiguration == null) {
            RingLogger.error("Missing native ad model for render RelatedItemView");
            setVisibility(GONE);
            return;
        }

        RingLogger.debug("Render new related item view with model " + adConfiguration);

        // The placeholder stays until one of the loader callbacks fills in ad content.
        setVisibleToPlaceholder(true);

        // One request accepts either a standard native ad or the given custom format. Whichever
        // type is served reaches the matching method of NativeAdViewListener.
        AdLoader adLoader =
                new AdLoader.Builder(getContext(), adConfiguration.getUnitId())
                        .forNativeAd(new NativeAdViewListener(this))
                        .forCustomFormatAd(adConfiguration.getAdFormatId(),
                                           new NativeAdViewListener(this), null)
                        .withAdListener(initListener()).build();

        NativeDfpAdRequestCreator nativeDfpAdRequestCreator =
                new NativeDfpAdRequestCreator(adConfiguration);
        adLoader.loadAd(nativeDfpAdRequestCreator.create());
    }

    /**
     * Initialized listener for this type of ads view.
     *
     * @return Return initialized/custom listener.
     */
    @NonNull
    private AdListener initListener() {
        // A custom listener replaces the default one entirely. In that case load results never set
        // adExist.
        return nonNull(customAdListener) ? customAdListener : new AdListener() {
            @Override
            public void onAdClicked() {
                RingLogger.debug("onAdClicked");
            }

            @Override
            public void onAdClosed() {
                RingLogger.debug("onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                RingLogger.error("Error code for native ads" + loadAdError);
                // Leaves the placeholder decision to the next attach.
                adExist = false;
            }

            @Override
            public void onAdImpression() {
                RingLogger.debug("onAdImpression");
            }

            @Override
            public void onAdLoaded() {
                RingLogger.debug("onAdLoaded");
                adExist = true;
            }

            @Override
            public void onAdOpened() {
                RingLogger.debug("onAdOpened");
            }
        };
    }

    /**
     * Init Google native ad layout structure.
     *
     * @param unifiedNativeAd Ad to display
     */
    private void initGoogleNativeAd(NativeAd unifiedNativeAd) {
        RingLogger.debug("initGoogleNativeAd() called with: unifiedNativeAd: " + unifiedNativeAd);

        // Showing ad content makes title visible and hides the placeholder text. Call-to-action,
        // image and legal views keep their current state.
        setVisibleToPlaceholder(false);

        title.setText(unifiedNativeAd.getHeadline());
        title.setVisibility(VISIBLE);
        // INVISIBLE keeps the drawee's space in the layout while the MediaView shows the ad media.
        image.setVisibility(INVISIBLE);

        // Asset views are registered before setNativeAd so the SDK binds the headline and media to
        // this ad.
        unifiedNativeAdView.setHeadlineView(title);
        unifiedNativeAdView.setMediaView(mediaView);
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        if (loadedNativeAd != null && loadedNativeAd != unifiedNativeAd) {
            loadedNativeAd.destroy();
        }
        loadedNativeAd = unifiedNativeAd;
    }

    /**
     * Initialize custom format ads and add listeners to them.
     *
     * @param nativeCustomFormatAd Ad to display
     */
    private void initNativeCustomFormatAd(NativeCustomFormatAd nativeCustomFormatAd) {
        RingLogger.debug(
                "initCustomTemplateAd() called with: nativeCustomFormatAd: " + nativeCustomFormatAd);

        setVisibleToPlaceholder(false);

        setTextIntoTextViewAd(title, nativeCustomFormatAd, HEADLINE);
        setTextIntoTextViewAd(callToAction, nativeCustomFormatAd, CALL_TO_ACTION);
        setUrlIntoImageViewAd(image, nativeCustomFormatAd);

        setLegalInfo(nativeCustomFormatAd);
        // Custom format ads do not track impressions on their own, so one is recorded as soon as
        // the views are filled.
        nativeCustomFormatAd.recordImpression();

        // Kept only so destroy can release it. A standard native ad is kept in loadedNativeAd
        // instead.
        if (this.nativeCustomTemplateAd != null && this.nativeCustomTemplateAd != nativeCustomFormatAd) {
            this.nativeCustomTemplateAd.destroy();
        }
        this.nativeCustomTemplateAd = nativeCustomFormatAd;
    }

    /**
     * Method set legal info to view and make legal icon visible if legal text is not empty.
     *
     * @param nativeCustomFormatAd Custom format ad to collect legal info.
     */
    private void setLegalInfo(NativeCustomFormatAd nativeCustomFormatAd) {
        CharSequence legalInfo = nativeCustomFormatAd.getText(LEGAL_TEXT);

        // For null or empty legal text the icon keeps its previous state, which is hidden after
        // the placeholder reset.
        if (!TextUtils.isEmpty(legalInfo)) {
            legalIcon.setVisibility(VISIBLE);
            legalText.setText(legalInfo);
        }
    }

    /**
     * Set URL from ad into image view.
     *
     * @param imageView            Image view to set url.
     * @param nativeCustomTemplate Native custom template.
     */
    public void setUrlIntoImageViewAd(@NonNull SimpleDraweeView imageView,
                                      @NonNull NativeCustomFormatAd nativeCustomTemplate) {
        NativeAd.Image ad = nativeCustomTemplate.getImage(NativeAdItemView.IMAGE);
        // With no image asset the drawee keeps the placeholder image and gets no click handler.
        if (ad != null) {
            DraweeHelper.setUri(imageView, ad.getUri().toString());
            imageView.setOnClickListener(unused -> clickAdImage(nativeCustomTemplate, imageView));
        }
    }

    /**
     * Set text from ad into text view.
     *
     * @param textView             Text view to set text from ad.
     * @param nativeCustomTemplate Ad with elements inside.
     * @param key                  Key to get element from ad.
     */
    public void setTextIntoTextViewAd(@NonNull TextView textView,
                                      @NonNull NativeCustomFormatAd nativeCustomTemplate,
                                      @NonNull String key) {
        CharSequence text = nativeCustomTemplate.getText(key);
        // The view is shown with a click handler even when the asset text is null.
        textView.setText(text);
        textView.setVisibility(VISIBLE);
        textView.setOnClickListener(
                unused -> clickAdText(nativeCustomTemplate, key, textView));
    }

    /**
     * Collapse legal layout.
     *
     * @param view Legal view where this method is called.
     */
    private void collapseLegalLayout(View view) {
        legalLayout.setVisibility(View.GONE);
    }

    /**
     * Expand legal layout.
     *
     * @param view Legal view where this method is called.
     */
    private void expandLegalLayout(View view) {
        legalLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Click the view to redirect to the ad source.
     *
     * @param nativeCustomTemplate Custom template with all ad content.
     * @param key                  Element in ad source.
     */
    private static void clickAdText(NativeCustomFormatAd nativeCustomTemplate, String key,
                                    View view) {
        nativeCustomTemplate.performClick(key);
    }

    /**
     * Click image view to redirect to ad source.
     *
     * @param nativeCustomTemplate Custom template with all ad content.
     */
    private static void clickAdImage(NativeCustomFormatAd nativeCustomTemplate, View view) {
        nativeCustomTemplate.performClick(IMAGE);
    }

    /**
     * Set placeholder/custom ad visible
     *
     * @param visibleToPlaceholder Flag to define that placeholder should be visible
     */
    private void setVisibleToPlaceholder(boolean visibleToPlaceholder) {
        // Every view is wrapped in ofNullable because this can run from onAttachedToWindow before
        // initialize has looked the views up.
        ofNullable(placeholder).ifPresent(
                textView -> setViewVisibleByFlag(textView, visibleToPlaceholder));

        // Title visibility is always the opposite of the placeholder's.
        ofNullable(title).ifPresent(
                textView -> setTextViewVisibleInverted(visibleToPlaceholder, textView));

        // The remaining views are reset only when the placeholder is shown. When it is hidden, the
        // init methods decide their state.
        ofNullable(callToAction).filter(textView -> visibleToPlaceholder)
                .ifPresent(NativeAdItemView::hideTextView);

        ofNullable(image).filter(imageView -> visibleToPlaceholder)
                .ifPresent(NativeAdItemView::setPlaceholderImage);

        ofNullable(legalIcon).filter(view -> visibleToPlaceholder)
                .ifPresent(NativeAdItemView::hideView);

        ofNullable(legalLayout).filter(view -> visibleToPlaceholder)
                .ifPresent(NativeAdItemView::setViewGone);
    }

    /**
     * Show the placeholder image.
     *
     * @param imageView Image view to show the placeholder in
     */
    private static void setPlaceholderImage(SimpleDraweeView imageView) {
        imageView.setActualImageResource(R.drawable.rectangle_placeholder);
        imageView.setVisibility(VISIBLE);
    }

    /**
     * @param view                 View to control
     * @param visibleToPlaceholder Flag to define that placeholder should be visible
     */
    private static void setViewVisibleByFlag(View view, boolean visibleToPlaceholder) {
        // INVISIBLE rather than GONE, so switching between placeholder and ad does not change the
        // layout size.
        view.setVisibility(visibleToPlaceholder ? VISIBLE : INVISIBLE);
    }

    /**
     * @param visibleToPlaceholder Flag to define that placeholder should be visible
     * @param textView             View to control.
     */
    private static void setTextViewVisibleInverted(boolean visibleToPlaceholder,
                                                   TextView textView) {
        textView.setVisibility(!visibleToPlaceholder ? VISIBLE : INVISIBLE);
    }

    /**
     * @param tv TextView to be hidden
     */
    private static void hideTextView(TextView tv) {
        tv.setVisibility(INVISIBLE);
    }

    /**
     * @param view View to be hidden
     */
    private static void hideView(View view) {
        view.setVisibility(INVISIBLE);
    }

    /**
     * @param view View to set visibility gone
     */
    private static void setViewGone(View view) {
        view.setVisibility(GONE);
    }

    /**
     * Inner class to handle Custom Format Callbacks
     */
    private static class NativeAdViewListener
            implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener, NativeAd.OnNativeAdLoadedListener {
        /**
         * Holds the view strongly for as long as the AdLoader keeps this listener.
         */
        private NativeAdItemView nativeCustomFormatAdRef;

        public NativeAdViewListener(final NativeAdItemView nativeCustomFormatAdRef) {
            this.nativeCustomFormatAdRef = nativeCustomFormatAdRef;
        }

        @Override
        public void onCustomFormatAdLoaded(NativeCustomFormatAd nativeCustomFormatAd) {
            nativeCustomFormatAdRef.initNativeCustomFormatAd(nativeCustomFormatAd);
        }

        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            nativeCustomFormatAdRef.initGoogleNativeAd(nativeAd);
        }
    }

    /**
     * Inner class to handle legal icon and close button clicks
     */
    private static class LegalClickListener implements OnClickListener {
        private NativeAdItemView nativeAdItemView;
        private int viewVisibility;

        public LegalClickListener(NativeAdItemView view, int visibility) {
            this.nativeAdItemView = view;
            this.viewVisibility = visibility;
        }

        @Override
        public void onClick(View v) {
            // Only View.GONE collapses the layout. Any other value expands it.
            if (viewVisibility == View.GONE) {
                nativeAdItemView.collapseLegalLayout(v);
            } else {
                nativeAdItemView.expandLegalLayout(v);
            }
        }
    }
}
