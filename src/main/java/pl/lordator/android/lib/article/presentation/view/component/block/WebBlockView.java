/*
 * Base for article blocks that show content in an embedded WebView. The constructor inflates the
 * layout, configures the WebView and its client, and calls an overridable hook once setup is done.
 * Content arrives through loadData or loadUrl, and a progress bar follows page start and finish.
 * The pageLoaded flag, set on finish, gates state saving, link handling and hiding on error. Links
 * clicked after loading go to the WebCallback, and destroy releases the WebView, after which the
 * WebView-backed methods do nothing.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.callback.WebCallback;
import pl.lordator.android.lib.toolkit.basic.L;

public abstract class WebBlockView<M extends BlockModel> extends RelativeLayout implements SectionView<M> {

    private static final String UTF_8 = "UTF-8";
    private static final String MIME_TYPE = "text/html; charset=UTF-8";
    /**
     * Joined with the view id, so blocks with distinct ids keep separate entries in one Bundle;
     * for id 42 the key is webview_42.
     */
    private static final String KEY_WEB_VIEW_STATE_PREFIX = "webview_";
    /**
     * Links with this prefix pass isUrlValid and are intercepted in shouldOverrideUrlLoading, but
     * they are never handed to showPage.
     */
    private static final String HEIGHT_PREFIX = "height://";
    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    @Nullable
    private ProgressBar progressBar;
    @Nullable
    private WebCallback webCallback;
    @Nullable
    private WebView webView;

    /**
     * Set on the first onPageFinished and never reset. Until then state is not saved, links load
     * inside the WebView, and main-frame errors hide the block.
     */
    private boolean pageLoaded;

    /**
     * The Bundle given to restoreState, which loadUrl reads to restore the WebView instead of
     * loading its URL.
     */
    @Nullable
    private Bundle savedInstanceState;

    public WebBlockView(Context context) {
        this(context, null);
    }

    public WebBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must run before the findViewById calls. If the layout lacks either view, that field
        // stays null and the methods using it do nothing.
        inflate(context, R.layout.view_web_block, this);

        setBackgroundColor(context.getColor(getBackgroundColor()));

        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);

        if (webView != null) {
            initializeWebViewSettings(webView);
            initializeWebViewClient(webView);

            // Called after the settings and client are set, so an override gets a configured
            // WebView. Because it runs from the constructor, subclass fields are not yet
            // initialised.
            injectDocumentStartJavaScript(webView, context);

            webView.setBackgroundColor(context.getColor(getBackgroundColor()));
        }
    }

    /**
     * Stops, detaches and destroys the WebView, then drops the references; every later call then
     * returns early through its null check.
     */
    @Override
    public void destroy() {
        if (webView != null) {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        webView = null;
        progressBar = null;
    }

    public void evaluateJS(String command) {
        //region [Debug]
        RingLogger.debug("WebBlockView evaluateJS: " + command);
        //endregion

        if (webView != null) {
            // No result callback is passed, so the script's return value is discarded.
            webView.evaluateJavascript(command, null);
        }
    }

    /**
     * A resource id, not a color value. The constructor resolves it with Context.getColor for both
     * this layout and the WebView, and subclasses may override it.
     */
    @ColorRes
    public int getBackgroundColor() {
        return R.color.article_embed_background;
    }

    public void injectDocumentStartJavaScript(WebView webView, Context context) {
        // Nothing to do
    }

    public void loadData(@NonNull String data) {
        //region [Debug]
        RingLogger.debug("WebBlockView loadData");
        //endregion

        if (webView == null) {
            return;
        }

        // Relative links in the HTML resolve against the fixed HTTPS base URL, and about:blank is
        // used as the history URL.
        webView.loadDataWithBaseURL("https://ocdn.eu", data, MIME_TYPE, UTF_8, "about:blank");
    }

    public void loadUrl(@NonNull String url) {
        //region [Debug]
        RingLogger.debug("WebBlockView loadUrl:" + url);
        //endregion

        if (webView == null) {
            return;
        }

        // A state saved under this block's key wins over url, so after recreation the previous
        // page and history return and url is ignored. restoreState must therefore be called before
        // this.
        if (savedInstanceState != null && savedInstanceState.containsKey(getWebViewStateKey())) {
            webView.restoreState(savedInstanceState.getBundle(getWebViewStateKey()));
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void pause() {
        //region [Debug]
        RingLogger.debug("WebBlockView pause");
        //endregion

        if (webView == null) {
            return;
        }

        webView.onPause();
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        // Only stores the Bundle; it takes effect on the next loadUrl, and loadData never reads
        // it.
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void resume() {
        //region [Debug]
        RingLogger.debug("WebBlockView resume");
        //endregion

        if (webView == null) {
            return;
        }

        webView.onResume();
    }

    @Override
    public void saveState(@NonNull Bundle state) {
        // Only if page was loaded save webview state
        if (webView != null && pageLoaded) {
            // The WebView state goes into a nested Bundle under the id-based key, which loadUrl
            // reads back.
            Bundle bundle = new Bundle();
            webView.saveState(bundle);
            state.putBundle(getWebViewStateKey(), bundle);
        }
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int textSizeFactor) {
        // Nothing to do
    }

    public void setWebCallback(@NonNull WebCallback webCallback) {
        this.webCallback = webCallback;
    }

    private String getWebViewStateKey() {
        return KEY_WEB_VIEW_STATE_PREFIX + getId();
    }

    private void initializeWebViewClient(@NonNull WebView webView) {
        webView.setWebViewClient(new WebViewClient() {

            private void onError(int errorCode, CharSequence description) {
                // Hide the block if loading failed before the page finished
                if (!pageLoaded) {
                    setVisibility(View.GONE);
                }

                L.e("Error form webview code %d - %s", errorCode, description);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs on every page finish, so later navigations leave pageLoaded true.
                setProgressVisibility(GONE);

                pageLoaded = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                setProgressVisibility(VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only main-frame failures can hide the block; errors from subresources such as
                // images or scripts are only logged.
                if (request.isForMainFrame()) {
                    onError(error.getErrorCode(), error.getDescription());
                } else {
                    L.e("Error form webview code %d - %s", error.getErrorCode(), error.getDescription());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (webCallback != null && isUrlValid(url) && pageLoaded) {
                    // height:// URLs are consumed without opening a page
                    if (!url.startsWith(HEIGHT_PREFIX)) {
                        webCallback.showPage(url, false);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Applies the same settings as UtilView.setWebviewSettings to this block's WebView.
     */
    private void initializeWebViewSettings(@NonNull WebView webView) {
        final WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName(UTF_8);
    }

    private boolean isUrlValid(@Nullable String url) {
        return url != null && (url.startsWith(HTTP_PREFIX)
                || url.startsWith(HTTPS_PREFIX)
                || url.startsWith(HEIGHT_PREFIX)
        );
    }

    /**
     * Checks for null because the layout may lack a progress bar and destroy clears the field.
     */
    private void setProgressVisibility(int visibility) {
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }
}
