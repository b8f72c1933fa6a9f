package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.gemius.sdk.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrolio.logger.RingLogger;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.internal.DeepLinkAction;
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter;
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.VerticalScrollListener;

/**
 * A custom view that displays a payment/subscription block for paid content.
 * <p>
 * This view embeds a WebView to show payment components. It handles:
 * </p>
 * <ul>
 *   <li>Loading payment content from a URL</li>
 *   <li>Custom HTTP headers</li>
 *   <li>JavaScript communication for paywall interactions</li>
 *   <li>Visibility tracking to trigger paywall events</li>
 *   <li>Deep link handling for app-to-web communication</li>
 *   <li>Gemius SDK integration for WebView tracking</li>
 * </ul>
 *
 * @see PaymentBlockModel
 * @see SectionView
 * @see VerticalScrollListener
 * @see PaywallWebViewRouter
 */
public class PaymentBlockView extends LinearLayout implements SectionView<PaymentBlockModel>, VerticalScrollListener {

    private PaymentBlockModel blockModel;

    @NonNull
    private WebView webView;

    @Nullable
    private PaywallWebViewRouter paywallWebViewRouter;

    @Nullable
    private NestedScrollView nestedScrollView;

    @Nullable
    private String url;

    /**
     * Set once by notifyIfVisibleToUser and never reset, even when render loads another URL. The
     * WebAppInterface path does not check it.
     */
    private boolean wasShownToUser;

    public PaymentBlockView(final Context context) {
        this(context, null);
    }

    public PaymentBlockView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructs the view and initializes the WebView with JavaScript support.
     *
     * @param context      The Context for the view
     * @param attrs        Optional attributes
     * @param defStyleAttr Optional default style
     */
    public PaymentBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RingLogger.debug("Initializing PaymentBlockView");

        setOrientation(VERTICAL);
        // Attaches the layout to this view, so it must come before findViewById.
        inflate(context, R.layout.view_payment_block, this);

        webView = findViewById(R.id.web_view_payment);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the height script injected in checkDocumentReady and for the
        // two bridge objects below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        setupGemiusWebSettings(context, webSettings);
        setupCookieManager(webView);
        webView.setWebViewClient(new PaymentWebViewClient());
        // "Android" and "RingMobileContentApp" are the globals the page calls. The injected height
        // script calls Android.onContentHeightMeasured, so renaming this breaks it.
        webView.addJavascriptInterface(new WebAppInterface(), "Android");
        webView.addJavascriptInterface(new CustomWebViewInterface(), "RingMobileContentApp");

    }

    /**
     * Field initializers run before the constructor body, so gson is ready even though it is
     * declared below the constructor.
     */
    private final Gson gson = new Gson();

    /**
     * Cleans up the view resources.
     */
    public void destroy() {
        paywallWebViewRouter = null;
    }

    /**
     * Injects JavaScript that reports the content height to {@link WebAppInterface}
     * once the document is ready and whenever the content changes.
     */
    private void checkDocumentReady() {
        // The page must contain an element with id template-container. Each DOM change schedules
        // its own report 300 ms later, so a burst of changes yields a burst of calls. Heights of
        // 50 CSS pixels or less are never reported.
        webView.evaluateJavascript("""
                    function observeHeightChanges() {
                        function notifyHeight() {
                            setTimeout(function() {
                                var element = document.getElementById("template-container");
                                if (element !== null) {
                                    var height = element.scrollHeight;
                                    if (height > 50) {
                                        Android.onContentHeightMeasured(height);
                                    }
                                }
                            }, 300);
                        }
                        var observer = new MutationObserver(notifyHeight);
                        observer.observe(document.body, {
                            attributes: true,
                            childList: true,
                            subtree: true
                        });
                        notifyHeight();
                    }

                    if (document.readyState === 'complete') {
                        observeHeightChanges();
                    } else {
                        document.addEventListener('DOMContentLoaded', observeHeightChanges);
                    }
                """, null);
    }

    @Nullable
    public PaymentBlockModel getBlockModel() {
        return blockModel;
    }

    /**
     * Returns the WebView instance for custom configuration.
     *
     * @return The WebView instance
     */
    public WebView getWebView() {
        return webView;
    }

    private void hideProgressBar() {
        final View progressBar = findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    private boolean isViewVisible() {
        // Without a scroll view, the block counts as always visible.
        if (nestedScrollView == null) return true;
        final Rect scrollBounds = new Rect();
        nestedScrollView.getHitRect(scrollBounds);

        // True when any part of this view lies inside its window's visible area.
        return getLocalVisibleRect(scrollBounds);
    }

    /**
     * Makes the WebView fill its parent.
     */
    public void matchWebViewWithParent(){
        webView.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * Checks if the view is visible to the user and triggers the paywall seen callback once.
     *
     * @param heightDifferenceDuringScroll The value passed to the router along with the URL
     */
    private void notifyIfVisibleToUser(final int heightDifferenceDuringScroll) {
        // The flag is checked before the visibility computation, so after the first report no
        // further work is done on scroll.
        if (paywallWebViewRouter != null && url != null && !wasShownToUser && isViewVisible()) {
            // Set before calling the router, so a re-entrant scroll event cannot report twice.
            wasShownToUser = true;
            paywallWebViewRouter.onPaywallVisibleToUser(url, heightDifferenceDuringScroll);
        }
    }

    @Override
    public void onVerticalScrollChanged(int heightDifferenceDuringScroll) {
        // Always passes 0, whatever the scroll distance.
        notifyIfVisibleToUser(0);
    }

    @Override
    public void pause() {
        // No-op
    }

    @Override
    public void restoreState(@Nullable Bundle state) {
        // No-op
    }

    @Override
    public void resume() {
        // No-op
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        // No-op
    }

    @Override
    public void render(@NonNull PaymentBlockModel blockModel) {
        RingLogger.debug("Rendering PaymentBlockView with model: " + blockModel);
        // Stored even when null. With a null URL nothing new loads and notifyIfVisibleToUser stops
        // reporting.
        url = blockModel.getPaymentUrl();
        final Map<String, String> headers = blockModel.getTemplateHeaders();

        if (url != null) {
            // An empty header map is treated as no headers.
            if (headers != null && !headers.isEmpty()) {
                webView.loadUrl(url, headers);
            } else {
                webView.loadUrl(url);
            }
            invalidate();
        }
    }

    public void setBlockModel(PaymentBlockModel blockModel) {
        this.blockModel = blockModel;
    }

    /**
     * Configures the WebView's dark theme support based on the system theme.
     * On Android 10+ (API 29), enables forced dark mode if the system is in dark mode.
     *
     * @param enableDarkTheme true to enable dark theme support
     */
    public void setDarkThemeEnabled(boolean enableDarkTheme) {
        // Below API 29, or when passed false, the settings are left untouched, so false does not
        // undo an earlier FORCE_DARK_ON.
        if (enableDarkTheme && Build.VERSION.SDK_INT >= 29) {
            final int nightModeFlags =
                    webView.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

            boolean isDarkMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;

            if (isDarkMode) {
                webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        }
    }

    /**
     * Sets the scroll view that contains this view for visibility tracking.
     *
     * @param nestedScrollView The parent scroll view
     */
    public void setNestedScrollView(@Nullable NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    public void setPaywallWebViewRouter(@Nullable PaywallWebViewRouter paywallWebViewRouter) {
        this.paywallWebViewRouter = paywallWebViewRouter;
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int sizeFactor) {
        // No-op
    }

    /**
     * Configures WebView settings for GemiusSDK integration.
     * Sets mixed content mode and generates the proper user agent string.
     *
     * @param context     Context for accessing device information
     * @param webSettings The WebView settings to configure
     */
    private void setupGemiusWebSettings(Context context, WebSettings webSettings) {
        // Compatibility mode lets the WebView load some HTTP resources on an HTTPS page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The user agent is applied from the callback, not returned by this call.
        Config.getSdkUserAgent(context, userAgent -> webSettings.setUserAgentString(userAgent));
    }

    /**
     * Enables cookie support in the WebView, including third-party cookies.
     *
     * @param webView WebView instance to enable cookie support for
     */
    private void setupCookieManager(WebView webView) {
        RingLogger.debug("Setting up CookieManager for PaymentBlockView WebView");
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so this enables cookies for every WebView in the app.
        // Third-party cookies are enabled for this WebView only.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    /**
     * JavaScript interface for receiving height measurements from the loaded content.
     * Used to track when content is visible to the user.
     */
    public class WebAppInterface {

        @JavascriptInterface
        public void onContentHeightMeasured(int height) {
            // JavascriptInterface methods run on the WebView's bridge thread, not the main thread,
            // so the router is called from there. This path skips wasShownToUser and can report
            // many times, and url is whatever the last render stored.
            if (isViewVisible() && paywallWebViewRouter != null) {
                paywallWebViewRouter.onPaywallVisibleToUser(url, height);
            }
        }
    }

    /**
     * JavaScript interface for handling custom WebView events from the payment content.
     * Parses JSON events and forwards them to the PaywallWebViewRouter.
     */
    public class CustomWebViewInterface {

        @JavascriptInterface
        public void customWebViewEvent(final String json) {
            // The anonymous TypeToken subclass keeps the generic type. With Object values, Gson
            // turns JSON numbers into Double, so {"n":1} arrives as 1.0.
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            // Malformed JSON throws JsonSyntaxException before the router is reached. The input
            // "null" yields a null map, which is passed on.
            final Map<String, Object> data = gson.fromJson(json, type);
            if (paywallWebViewRouter != null) {
                paywallWebViewRouter.onCustomWebViewEvent(data);
            }
        }
    }

    public class PaymentWebViewClient extends WebViewClient implements PianoDeepLinksHandler.Listener {

        private PaymentWebViewClient() {
        }

        /**
         * This method allows us to use a deep link to respond to a customer's buy, register or login action.
         *
         * @param view    WebView triggering the action.
         * @param request values returned to the application
         * @return true if we are handling this link manually, otherwise false
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // Redirects are never intercepted; the WebView follows them itself.
            if (request.isRedirect()) {
                return false;
            }
            RingLogger.debug("PaymentWebViewClient shouldOverrideUrlLoading: " + request.getUrl());
            // Returning true stops the WebView from loading the URL; false lets it load normally.
            return PianoDeepLinksHandler.handleDeepLink(request.getUrl(), this);
        }

        /**
         * This method allows us to use a deep link to respond to a customer's buy, register or login action.
         *
         * @param view WebView triggering the action.
         * @param url  values returned to the application
         * @return true if we are handling this link manually, otherwise false
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            RingLogger.debug("PaymentWebViewClient shouldOverrideUrlLoading: " + url);
            // This overload is used on platforms before API 24 instead of the request overload.
            // Unlike that one, it does not skip redirects.
            return PianoDeepLinksHandler.handleDeepLink(Uri.parse(url), this);
        }

        /**
         * Invoked when the user clicks on a Buy Now button.
         *
         * @param offerId - unique id of the purchased product
         */
        @Override
        public void onBuyClicked(@NonNull final String offerId) {
            if (paywallWebViewRouter != null) {
                RingLogger.debug("Handling buy click: " + offerId);
                paywallWebViewRouter.onPurchaseButtonClicked(offerId);
            } else {
                RingLogger.warning("PaywallWebViewRouter is null, cannot handle buy click");
            }
        }

        /**
         * Invoked when the user clicks on the device management 'close' button (e.g. 'Back to the app').
         */
        @Override
        public void onDeviceManagementCloseClicked() {
            if (paywallWebViewRouter != null) {
                RingLogger.debug("Handling device management close click");
                paywallWebViewRouter.onDeviceManagementCloseButtonClicked();
            } else {
                RingLogger.warning("PaywallWebViewRouter is null, cannot handle device management close click");
            }
        }

        /**
         * Invoked when a user wants to log in.
         *
         * @param callbackId     unique id of the template
         * @param callbackAction action to be performed
         */
        @Override
        public void onLoginClicked(@NotNull final String callbackId, @NonNull final List<? extends DeepLinkAction> callbackAction) {
            if (paywallWebViewRouter != null) {
                paywallWebViewRouter.onLoginButtonClicked(true, callbackId, callbackAction);
            } else {
                RingLogger.warning("PaywallWebViewRouter is null, cannot handle login click");
            }
        }

        /**
         * Invoked when the user clicks on the page 'close' button (e.g. 'Back to the app').
         */
        @Override
        public void onPageCloseClicked() {
            if (paywallWebViewRouter != null) {
                RingLogger.debug("Handling page close click");
                paywallWebViewRouter.onPageCloseButtonClicked();
            } else {
                RingLogger.warning("PaywallWebViewRouter is null, cannot handle page close click");
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            RingLogger.debug("PaymentWebViewClient onPageFinished: " + url);
            // Runs on every finished load, so each new document gets the height script.
            checkDocumentReady();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            RingLogger.debug("PaymentWebViewClient onPageStarted: " + url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload reports failures of any resource; only a failure of the main page is
            // a failed load for the router.
            super.onReceivedError(view, request, error);
            if (paywallWebViewRouter != null && request.isForMainFrame()) {
                paywallWebViewRouter.onLoadContentError();
            }
            RingLogger.error("PaymentWebViewClient onReceivedError: " + error.getErrorCode() + " - " + error.getDescription());
        }

        /**
         * Invoked when a new user wants to register.
         *
         * @param callbackId     unique id of the template
         * @param callbackAction action to be performed
         */
        @Override
        public void onRegisterClicked(@NonNull final String callbackId, @NonNull final List<? extends DeepLinkAction> callbackAction) {
            if (paywallWebViewRouter != null) {
                RingLogger.debug("Handling register click: " + callbackId);
                paywallWebViewRouter.onRegisterButtonClicked(callbackId, callbackAction);
            } else {
                RingLogger.warning("PaywallWebViewRouter is null, cannot handle register click");
            }
        }

        /**
         * Invoked when the user clicks on a link in the offer description.
         *
         * @param url weblink
         */
        @Override
        public void onWebLinkClicked(@NonNull final String url) {
            if (paywallWebViewRouter != null) {
                RingLogger.debug("Handling web link click: " + url);
                paywallWebViewRouter.onWebLinkClicked(url);
            } else {
                RingLogger.warning("PaywallWebViewRouter is null, cannot handle web link click");
            }
        }

    }
}
