/*
 * Header view that shows embedded HTML in a WebView, with a paywall overlay above it. render
 * passes the model's embedded div, the configured site and the area to a use case, subscribing a
 * new HtmlSubscriber each time. That subscriber's onNext hands the returned HTML to loadData,
 * which base64-encodes it into the WebView. Link taps are caught by the WebViewClient and
 * forwarded to the WebCallback. The overlay is hidden when the model asks for it or when paid
 * content is shown.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;
import pl.lordator.android.lib.article.presentation.model.block.WebBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.block.PaywallOverlay;
import pl.lordator.android.lib.article.presentation.view.component.block.PaywallOverlayControl;
import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.WebCallback;

import rx.Subscriber;

public class EmbedHeaderView extends HeaderView<WebBlockModel> implements PaywallOverlayControl {

  private static final String MIME_TYPE = "text/html; charset=UTF-8";
  private static final String UTF_8 = "UTF-8";
  private static final String BASE64 = "base64";
  private static final String HEIGHT_PREFIX = "height://";
  private static final String HTTPS_PREFIX = "https://";
  private static final String HTTP_PREFIX = "http://";

  @Nullable private WebView webView;
  @Nullable private WebCallback webCallback;
  @Nullable private GetEmbededHtmlUseCase getEmbededHtmlUseCase;
  @Nullable private ArticleConfiguration.Advertisement advertisementConfiguration;

  private PaywallOverlay paywallOverlay;

  /**
   * The chained constructor has already run initialize, so the WebView and overlay exist before
   * the use case is stored.
   */
  public EmbedHeaderView(
      @NonNull Context context, @Nullable GetEmbededHtmlUseCase getEmbededHtmlUseCase) {
    this(context, (AttributeSet) null);
    this.getEmbededHtmlUseCase = getEmbededHtmlUseCase;
    setBackgroundColor(context.getColor(R.color.article_embed_background));
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    setDuplicateParentStateEnabled(false);
  }

  public EmbedHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmbedHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context);
  }

  /**
   * Only the reference is dropped. Afterwards pause, resume and loadData do nothing because of
   * their null checks.
   */
  @Override
  public void destroy() {
    webView = null;
  }

  @Override
  public void pause() {
    if (webView != null) {
      webView.onPause();
    }
  }

  @Override
  public void resume() {
    if (webView != null) {
      webView.onResume();
    }
  }

  /**
   * The ratio is x divided by y from integer resources; for example 16 and 9 would give about
   * 1.78.
   */
  @Override
  public float getAspectRatio() {
    return (float) getResources().getInteger(R.integer.article_header_embed_aspect_ratio_x)
        / (float) getResources().getInteger(R.integer.article_header_embed_aspect_ratio_y);
  }

  /**
   * After super runs, the parent's specs are ignored: width is the screen width and height comes
   * from the panoramic ratio. The same sizes are also set as LinearLayout params on every measure
   * pass.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int totalWidth = getScreenWidth();
    int height = getPanoramicAspectRatioHeight(totalWidth);

    setMeasuredDimension(totalWidth, height);
    setLayoutParams(new LinearLayout.LayoutParams(totalWidth, height));
  }

  /**
   * The WebView is added before the overlay, so the overlay is drawn on top of the web content.
   */
  public void initialize(@NonNull Context context) {
    webView = new WebView(context);

    initializeWebViewSettings(webView);
    initializeWebViewClient(webView);
    webView.setBackgroundColor(context.getColor(R.color.article_embed_background));
    addView(
        webView,
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    this.paywallOverlay = new PaywallOverlay(context);
    addView(paywallOverlay);
  }

  @Override
  public void showEmpty() {}

  /**
   * The overlay is only hidden here, never shown again, so once a model hides it, it stays hidden
   * for later renders. No fetch happens without a use case or an embedded div.
   */
  @Override
  public void render(@NonNull WebBlockModel model) {
    if (!model.getShouldShowPaywallOverlay()) {
      paywallOverlay.setVisibility(View.GONE);
    }

    if (getEmbededHtmlUseCase != null && model.getEmbededDiv() != null) {
      getEmbededHtmlUseCase.execute(
          new HtmlSubscriber(), model.getEmbededDiv(), getSite(), getDfpArea(model));
    }
  }

  /**
   * A missing area is sent as an empty string rather than null.
   */
  private String getDfpArea(@NonNull WebBlockModel model) {
    return model.getDfpArea() != null ? model.getDfpArea() : "";
  }

  private String getSite() {
    return advertisementConfiguration != null && advertisementConfiguration.getSite() != null
        ? advertisementConfiguration.getSite()
        : "";
  }

  private void initializeWebViewClient(@NonNull WebView webView) {
    webView.setWebViewClient(
        new WebViewClient() {

          // This is false from onPageStarted until onPageFinished, so it marks navigations that
          // happen while a page is still loading.
          private boolean loadingFinished;

          @Override
          public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingFinished = true;
          }

          @Override
          public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingFinished = false;
          }

          // When there is no callback, or the URL is not http, https or height, false lets the
          // WebView load it itself. Otherwise the navigation is consumed: height URLs are never
          // forwarded, and other URLs reach showPage only after loading has finished, so redirects
          // during the initial load are dropped.
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (webCallback == null || !isUrlValid(url)) {
              return false;
            }
            if (!url.startsWith(HEIGHT_PREFIX) && loadingFinished) {
              webCallback.showPage(url, false);
            }
            return true;
          }
        });
  }

  /**
   * JavaScript and DOM storage are enabled because the embedded HTML may rely on scripts.
   */
  private void initializeWebViewSettings(@NonNull WebView webView) {
    WebSettings webSettings = webView.getSettings();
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
    return url != null
        && (url.startsWith(HTTP_PREFIX)
            || url.startsWith(HTTPS_PREFIX)
            || url.startsWith(HEIGHT_PREFIX));
  }

  public void setEmbedHtmlUseCase(@NonNull GetEmbededHtmlUseCase getEmbededHtmlUseCase) {
    this.getEmbededHtmlUseCase = getEmbededHtmlUseCase;
  }

  @Override
  public void setPaywallLockCallback(@NonNull PaywallLockCallback callback) {
    paywallOverlay.setPaywallLockCallback(callback);
  }

  @Override
  public void hidePaywallOverlay() {
    paywallOverlay.setVisibility(View.GONE);
  }

  @Override
  public void showPaidContent() {
    hidePaywallOverlay();
  }

  public void setAdvertisementConfiguration(
      @Nullable ArticleConfiguration.Advertisement advertisementConfiguration) {
    this.advertisementConfiguration = advertisementConfiguration;
  }

  /**
   * The UTF-8 bytes are base64-encoded and loaded with the "base64" encoding, so characters such
   * as '#' or '%' in the HTML are not read as URL syntax.
   */
  public void loadData(@NonNull String data) {
    if (webView != null) {
      webView.loadData(
          Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
          MIME_TYPE,
          BASE64);
    }
  }

  public void setWebCallback(@NonNull WebCallback webCallback) {
    this.webCallback = webCallback;
  }

  /**
   * onNext loads each emitted string, replacing the current page. Completion and errors are
   * ignored, so a failed fetch leaves whatever was already shown.
   */
  public class HtmlSubscriber extends Subscriber<String> {

    @Override
    public void onNext(String data) {
      loadData(data);
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {}
  }
}
