/*
 * Shows an embedded HTML fragment in the web view inherited from WebBlockView, with a paywall
 * overlay laid over it. setUseCase and setAdvertisementConfiguration supply what render needs:
 * render asks the use case for HTML built from the model's embed div, the advertising site and the
 * area, and HtmlSubscriber loads each emitted string. A media script read from the app's assets is
 * injected at document start where the WebView supports it. pause, resume and destroy forward to
 * the page by evaluating the pause or resume JavaScript calls.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import com.evrolio.logger.RingLogger;

import dagger.Lazy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;
import pl.lordator.android.lib.article.presentation.model.block.EmbededBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback;
import pl.lordator.android.lib.toolkit.basic.L;

import rx.Subscriber;

public class EmbeddedBlockView extends WebBlockView<EmbededBlockModel> implements PaywallOverlayControl {

    /**
     * Asset path opened through the context's AssetManager in injectDocumentStartJavaScript; a
     * missing file ends up in the logged exception there.
     */
    private static final String EMBED_VIDEO_JS = "embed_media_handler.js";
    /**
     * javascript: URLs handed to evaluateJS; they only work if the loaded page defines functions
     * with these names.
     */
    private static final String PAUSE_EMBED_VIDEO = "javascript:sendPauseMessage();";
    private static final String RESUME_EMBED_VIDEO = "javascript:sendResumeMessage();";

    @Getter
    @Setter
    private EmbededBlockModel blockModel;

    /**
     * Null until setUseCase is called, and reset to null by destroy, so render before setup or
     * after destroy requests no HTML. Lazy defers building the use case to the first get().
     */
    @Nullable
    private Lazy<GetEmbededHtmlUseCase> getEmbededHtmlUseCase;

    /**
     * Created once in the constructor and visible from the start; it is only ever hidden, by
     * render, hidePaywallOverlay or showPaidContent.
     */
    private final PaywallOverlay paywallOverlay;
    @Nullable
    private ArticleConfiguration.Advertisement advertisementConfiguration;

    public EmbeddedBlockView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmbeddedBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paywallOverlay = new PaywallOverlay(context);
        addView(paywallOverlay);
        RingLogger.info("EmbeddedBlockView initialized");
    }

    @Override
    public void render(@NonNull EmbededBlockModel block) {
        RingLogger.debug("Rendering EmbeddedBlockView");
        // A model that asks for the overlay leaves it as it is; nothing here makes a hidden
        // overlay visible again.
        if (!block.getShouldShowPaywallOverlay()) {
            paywallOverlay.setVisibility(GONE);
        }
        if (getEmbededHtmlUseCase != null) {
            // A missing site or area is passed as "" rather than null, through getSite and
            // getArea.
            getEmbededHtmlUseCase.get().execute(new HtmlSubscriber(), block.getEmbededDiv(), getSite(), getArea(block));
        }
    }

    /**
     * Reads the whole stream line by line in the platform default charset and ends every line with
     * "\n", so "a\r\nb" becomes "a\nb\n". try-with-resources closes the reader, and with it the
     * asset stream.
     */
    private String convertStreamToString(InputStream is) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            return sb.toString();
        }
    }

    @NonNull
    private String getArea(@NonNull final EmbededBlockModel block) {
        return block.getDfpArea() != null ? block.getDfpArea() : "";
    }

    @NonNull
    private String getSite() {
        return (advertisementConfiguration != null && advertisementConfiguration.getSite() != null) ? advertisementConfiguration.getSite() : "";
    }

    @Override
    public void destroy() {
        // Cleared first, so a render arriving after destroy requests nothing; the pause call runs
        // before super.destroy, while the base view is still in place.
        getEmbededHtmlUseCase = null;
        evaluateJS(PAUSE_EMBED_VIDEO);
        super.destroy();
    }

    @Override
    public void hidePaywallOverlay() {
        paywallOverlay.setVisibility(GONE);
    }

    @Override
    public void injectDocumentStartJavaScript(WebView view, Context context) {
        super.injectDocumentStartJavaScript(view, context);
        // Without DOCUMENT_START_SCRIPT support, or with a null view, only the base class's
        // injection happens.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            if (view != null) {
                try {
                    String scriptMediaHandler = convertStreamToString(context.getAssets().open(EMBED_VIDEO_JS));
                    // The "*" origin rule matches every origin, so the script runs in any page or
                    // frame the web view loads. Any failure, such as a missing asset, is logged
                    // and swallowed.
                    WebViewCompat.addDocumentStartJavaScript(view, scriptMediaHandler, Set.of("*"));
                } catch (Exception exception) {
                    L.e("Error while injecting document start script", exception);
                }
            }
        }
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skipped when the bounds did not change, so the overlay keeps its last size.
        if (changed) {
            final int measuredWidth = getMeasuredWidth();
            final int measuredHeight = getMeasuredHeight();
            final RelativeLayout containerView = findViewById(R.id.container);
            final int containerViewHeight;
            final int containerViewWidth;
            // A missing container, or one without layout params, counts as 0 by 0.
            if (containerView != null && containerView.getLayoutParams() != null) {
                containerViewHeight = containerView.getLayoutParams().height;
                containerViewWidth = containerView.getLayoutParams().width;
            } else {
                containerViewHeight = 0;
                containerViewWidth = 0;
            }
            // The overlay is resized only when the container exists and both its width and its
            // height differ from this view's measured size. Example: measured 1080x600 with
            // container params 1080x400 leaves the overlay alone, because the widths match.
            if (containerView != null && containerViewHeight != measuredHeight && containerViewWidth != measuredWidth) {
                final ViewGroup.LayoutParams paywallOverleyLayoutParams = paywallOverlay.getLayoutParams();
                // Makes the overlay cover the whole measured area of this view.
                paywallOverleyLayoutParams.width = measuredWidth;
                paywallOverleyLayoutParams.height = measuredHeight;
                paywallOverlay.setLayoutParams(paywallOverleyLayoutParams);
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
        // The base class pauses first, then the page is told to pause its media; resume keeps the
        // same order.
        evaluateJS(PAUSE_EMBED_VIDEO);
    }

    @Override
    public void resume() {
        super.resume();
        evaluateJS(RESUME_EMBED_VIDEO);
    }

    public void setAdvertisementConfiguration(@NonNull final ArticleConfiguration.Advertisement advertisementConfiguration) {
        this.advertisementConfiguration = advertisementConfiguration;
    }

    @Override
    public void setPaywallLockCallback(@NonNull final PaywallLockCallback paywallLockCallback) {
        paywallOverlay.setPaywallLockCallback(paywallLockCallback);
    }

    public void setUseCase(@NonNull final Lazy<GetEmbededHtmlUseCase> getEmbededHtmlUseCase) {
        this.getEmbededHtmlUseCase = getEmbededHtmlUseCase;
    }

    @Override
    public void showPaidContent() {
        hidePaywallOverlay();
    }

    /**
     * Completion and errors are ignored, so a failed request leaves the web view as it was.
     */
    public class HtmlSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {
            // nothing to do
        }

        @Override
        public void onError(Throwable e) {
            // do nothing
        }

        @Override
        public void onNext(String htmlData) {
            // Each emitted string replaces the web view's current content.
            loadData(htmlData);
        }
    }

}
