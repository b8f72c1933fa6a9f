/*
 * Shows a web page inside a fragment, loading either the URL from the arguments or inline HTML
 * with that URL as its base, after adding the app's extra query parameters, headers and scripts.
 * onCreate takes the configuration from the Application, with argument overrides for toolbar area
 * and zoom. onCreateView binds the views and applies the WebView settings and both clients.
 * onViewCreated then restores saved state or starts the load. The chrome client drives the spinner
 * and forwards new-window requests, while the view client keeps two flags that decide between the
 * content and the error view. Start, progress, success and error events go to the attached
 * activity.
 */
package pl.lordator.android.webview.presentation.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.webview.WebViewConfiguration
import app.webview.WebViewConfigurationProvider
import java.net.URISyntaxException
import pl.lordator.android.lib.errorview.ErrorView
import pl.lordator.android.lib.errorview.RetryButtonCallback
import pl.lordator.android.lib.toolkit.basic.L
import app.resources2.ColorResources as WebViewColors
import app.resources2.StringResources as WebViewStrings
import pl.lordator.android.webview.databinding.FragmentWebViewBinding

/**
 * Open so that subclasses can replace the WebView settings or client. The fragment also acts as
 * the error view's retry callback.
 */
open class WebViewFragment : Fragment(), RetryButtonCallback {

    /**
     * All views are assigned in onCreateView. Any public method that touches them before that
     * throws; callers can check isWebViewInitialized first.
     */
    private lateinit var webView: NestedScrollableWebView
    private lateinit var errorView: ErrorView
    private lateinit var paywallView: FrameLayout
    private lateinit var webViewContainer: FrameLayout
    private lateinit var progressSpinner: ProgressBar
    private lateinit var progressBar: ProgressBar
    private lateinit var space: View

    private var onWebViewListener: OnWebViewFragmentListener? = null
    /**
     * Until onCreate swaps in the provider's configuration, every getter that reads it sees these
     * defaults.
     */
    private var webViewConfiguration: WebViewConfiguration = WebViewConfiguration()

    /**
     * onPageStarted clears this flag and onPageFinished sets it. Together with
     * isWebContentVisible, it makes onReceivedError ignore errors once a page has finished or been
     * painted.
     */
    var isWebViewFinished: Boolean = false
    var isWebContentVisible: Boolean = false
    /**
     * Read only once, in onCreateView. Changing it later has no effect on the bar; use
     * showProgressBar or hideProgressBar instead.
     */
    var isProgressBarVisible: Boolean = false

    /**
     * When false, onViewCreated skips the first load and the caller must call loadWebPage itself.
     */
    var shouldLoadUrlInstantly: Boolean = true
    /**
     * Before every load, the configuration's headers are merged into this same map. Matching keys
     * are overwritten and nothing is removed, so entries build up across loads.
     */
    var extraHeaders: MutableMap<String, String> = mutableMapOf()

    private val isSaveInstanceStateEnabled: Boolean
        get() = webViewConfiguration.webViewSettings.saveInstanceState

    private fun updateSpaceVisibility() {
        space.visibility = if (webViewConfiguration.toolbarArea.toolbarAreaVisibility) View.VISIBLE else View.GONE
    }

    /**
     * The space is hidden whatever the toolbar setting says. showWebView and a retry bring it back
     * through updateSpaceVisibility.
     */
    private fun showErrorView() {
        webView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        space.visibility = View.GONE
    }

    /**
     * The spinner's visibility works as a latch. It is shown on the first value in 1..99 while
     * hidden, and hidden again on 100 while shown. For progress 10, 50, 100, 100: 10 shows it, 50
     * changes nothing, the first 100 hides it and notifies the listener, and the second 100 does
     * nothing. A value of 0 never changes visibility.
     */
    private fun updateProgress(progress: Int) {
        when {
            isLoadingProgress(progress) -> progressSpinner.visibility = View.VISIBLE
            isProgressFinished(progress) -> {
                progressSpinner.visibility = View.GONE
                notifyWebViewFinished()
            }
        }

        // The progress value is stored on every call, even when the spinner is hidden.
        progressSpinner.progress = progress
    }

    private fun notifyWebViewFinished() {
        onWebViewListener?.onWebViewFinishLoading()
    }

    /**
     * Reports only when a URL is present. So loadWebPage's branch for a missing URL shows the
     * error view without calling the listener.
     */
    private fun notifyLoadedError() {
        onWebViewListener?.let {
            if (hasValidUrl()) {
                it.onWebViewLoadedError(urlWithCustomParameters)
            }
        }
    }

    /**
     * The URL reported here, as in the start and error callbacks, is the argument URL with the
     * custom parameters added. It is not the address the WebView is currently on.
     */
    private fun notifyLoadedSuccess() {
        onWebViewListener?.let {
            if (hasValidUrl()) {
                it.onWebViewLoadedSuccess(urlWithCustomParameters)
            }
        }
    }

    private fun notifyNewWindowRequest(url: String) {
        onWebViewListener?.onWebViewRequestNewWindow(url)
    }

    private fun notifyStartLoading() {
        onWebViewListener?.let {
            if (hasValidUrl()) {
                it.onWebViewStartLoading(urlWithCustomParameters)
            }
        }
    }

    private fun clearBottomMargin(view: View) {
        // The cast throws if the parent does not give margin params. The margin is changed in
        // place, which takes effect because this runs from onCreateView before the views are laid
        // out.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
    }

    private fun isProgressFinished(progress: Int): Boolean {
        return progress == MAX_PROGRESS && progressSpinner.visibility == View.VISIBLE
    }

    private fun isLoadingProgress(progress: Int): Boolean {
        return progress in 1..99 && progressSpinner.visibility == View.GONE
    }

    /**
     * requireArguments throws when the fragment has no arguments. Otherwise the URL key must exist
     * and the URL must be non-empty after parameters are injected.
     */
    private fun hasValidUrl(): Boolean = requireArguments()
        .containsKey(BUNDLE_KEY_URL) && urlWithCustomParameters.isNotEmpty()

    /**
     * When present, loadWebPage renders this HTML with the URL as its base instead of fetching the
     * URL.
     */
    private fun getWebPageData(): String? = requireArguments().getString(BUNDLE_WEB_PAGE_DATA, null)

    private fun isFullScreen(): Boolean = requireArguments().getBoolean(BUNDLE_KEY_FULL_SCREEN, false)

    /**
     * Recomputed on every access, so it always uses the current configuration's parameters and
     * parses the argument again each time.
     */
    private val urlWithCustomParameters: String
        get() = injectCustomUrlParametersToWebView(requireArguments().getString(BUNDLE_KEY_URL, ""))

    private fun showWebView() {
        webView.visibility = View.VISIBLE
        errorView.visibility = View.GONE

        updateSpaceVisibility()
    }

    private fun initializeWebChromeClient(webView: WebView) {
        webView.webChromeClient = WebViewChromeClient()
    }

    /**
     * The cast throws if the Application does not implement WebViewConfigurationProvider. The
     * argument overrides are applied to the fresh configuration before it is stored.
     */
    private fun loadWebViewConfiguration(): WebViewConfiguration = requireActivity().application.let { app ->
        (app as WebViewConfigurationProvider).createWebViewConfiguration().apply {
            applyToolbarAreaArguments(this)
            applyZoomArguments(this)
        }
    }

    private val isBuiltInZoomControlsEnabled: Boolean
        get() = webViewConfiguration.webViewSettings.builtInZoomControls

    private val isWebViewCacheEnabled: Boolean
        get() = webViewConfiguration.webViewSettings.enableWebViewCache

    private val isDarkThemeEnabled: Boolean
        get() = webViewConfiguration.webViewSettings.enableDarkTheme

    private val isDisplayZoomControlsEnabled: Boolean
        get() = webViewConfiguration.webViewSettings.displayZoomControls

    private fun isMobileViewPortEnabled(): Boolean = requireArguments().getBoolean(BUNDLE_MOBILE_VIEW_PORT, false)

    /**
     * Parses the string as an intent URI. Adding BROWSABLE and clearing component and selector
     * means the launch goes only to activities that accept browsable intents, never to one named
     * in the URI. Returns false, after logging, when parsing fails or no activity matches.
     */
    private fun openExternalUrl(url: String): Boolean {
        try {
            startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            })
            return true
        } catch (exception: ActivityNotFoundException) {
            L.e("Couldn't open url: %s", throwable = exception, url)
        } catch (exception: URISyntaxException) {
            L.e("Couldn't open url: %s", throwable = exception, url)
        }
        return false
    }

    /**
     * The override applies only when the key exists, so arguments built by the paywall overload
     * keep the configuration's toolbar setting.
     */
    private fun applyToolbarAreaArguments(webViewConfiguration: WebViewConfiguration) {
        arguments?.run {
            if (containsKey(BUNDLE_KEY_TOOLBAR_AREA_VISIBILITY)) {
                val value = getBoolean(BUNDLE_KEY_TOOLBAR_AREA_VISIBILITY)
                webViewConfiguration.toolbarArea.toolbarAreaVisibility = value
            }
        }
    }

    /**
     * ZOOM_ENABLE alone gates both values. If ZOOM_BUTTON_VISIBLE is missing, getBoolean yields
     * false.
     */
    private fun applyZoomArguments(webViewConfiguration: WebViewConfiguration) {
        arguments?.run {
            if (containsKey(BUNDLE_KEY_ZOOM_ENABLE)) {
                val zoomEnable = getBoolean(BUNDLE_KEY_ZOOM_ENABLE)
                val zoomButtonVisible = getBoolean(BUNDLE_KEY_ZOOM_BUTTON_VISIBLE)
                webViewConfiguration.webViewSettings.apply {
                    builtInZoomControls = zoomEnable
                    displayZoomControls = zoomButtonVisible
                }
            }
        }
    }

    private fun removeBottomMargins() {
        clearBottomMargin(webViewContainer)
        clearBottomMargin(errorView)
        clearBottomMargin(progressBar)
    }

    private fun updateProgressBarVisibility(progressBar: ProgressBar) {
        progressBar.visibility = if (isProgressBarVisible) View.VISIBLE else View.GONE
    }

    /**
     * Loading the blank page goes through the same client callbacks as any other load.
     */
    fun clearWebView() {
        webView.loadUrl(CLEAR_VIEW)
    }

    /**
     * The paywall and the web container are always toggled as a pair, so exactly one of them is
     * visible.
     */
    fun hidePaywall() {
        paywallView.visibility = View.GONE
        webViewContainer.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    fun hideProgressSpinner() {
        progressSpinner.visibility = View.GONE
    }

    /**
     * Only WebViewFragmentClient updates the load flags and switches between content and error
     * view. A replacement that does not extend it leaves all of that unchanged.
     */
    open fun initializeWebViewClient(webView: WebView) {
        webView.webViewClient = WebViewFragmentClient()
    }

    open fun initializeWebViewSettings(webView: WebView) {
        webView.settings.apply {

            javaScriptEnabled = true
            // Forced dark follows the system night mode at the moment the settings are applied,
            // and only on Android 10+ when the configuration enables dark theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isDarkThemeEnabled) {
                val nightMode = webView.context.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

                forceDark = if (nightMode) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
            }
            // With caching disabled, every load goes to the network.
            cacheMode = if (isWebViewCacheEnabled) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            setSupportZoom(true)

            javaScriptCanOpenWindowsAutomatically = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            builtInZoomControls = isBuiltInZoomControlsEnabled
            displayZoomControls = isDisplayZoomControlsEnabled
            // A mobile viewport turns off both wide viewport and overview mode, so the page is
            // laid out at the device width instead of zoomed out to fit.
            useWideViewPort = !isMobileViewPortEnabled()
            loadWithOverviewMode = !isMobileViewPortEnabled()
            defaultTextEncodingName = UTF_8
            // The suffix, which begins with a space, is appended to the user agent the WebView
            // already reports.
            userAgentString += USER_AGENT_SUFFIX
            // Multiple windows are supported, so window.open and target=_blank links reach
            // onCreateWindow instead of loading in place.
            setSupportMultipleWindows(true)
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
    }

    /**
     * Mutates the given map in place. A configuration header overwrites an existing header with
     * the same key.
     */
    fun injectCustomHeadersToWebView(currentHeaders: MutableMap<String, String>) {
        val customHeaders = webViewConfiguration.webViewRequestConfiguration?.additionalHeaders
        customHeaders?.forEach { currentHeaders[it.key] = it.value }
    }

    /**
     * Each script is evaluated separately with a "javascript:" prefix; a null view does nothing.
     * This is called from onPageStarted, onPageFinished and shouldOverrideUrlLoading, so a script
     * can run several times for one page.
     */
    fun injectCustomJavaScriptsToWebView(view: WebView?) {
        val javascripts = webViewConfiguration.webViewRequestConfiguration?.additionalJavaScripts
        javascripts?.forEach { jsCode ->
            view?.evaluateJavascript("javascript:".plus(jsCode)) { result ->
                logJavascriptEvaluated(result)
            }
        }
    }

    fun injectCustomUrlParametersToWebView(url: String): String {
        val customUrlParameters = webViewConfiguration.webViewRequestConfiguration?.additionalUrlParameters

        val uriBuilder = try {
            Uri.parse(url).buildUpon().apply {
                customUrlParameters?.forEach { appendQueryParameter(it.key, it.value) }
            }
        } catch (ex: Exception) {
            return url
        }

        return uriBuilder.build().toString()
    }

    fun isWebViewInitialized(): Boolean = this::webView.isInitialized

    /**
     * Resetting the visibility flag first ensures that a main-frame error during this new load is
     * not ignored by onReceivedError.
     */
    fun loadWebPage() {
        isWebContentVisible = false

        if (hasValidUrl().not()) {
            notifyLoadedError()
            showErrorView()

            return
        }

        // History is cleared before loading, so onBackPressed cannot go back to pages from an
        // earlier load.
        webView.clearHistory()

        val data = getWebPageData()

        injectCustomHeadersToWebView(extraHeaders)

        if (data != null) {
            // Relative links in the inline HTML resolve against the URL. The history URL is null.
            webView.loadDataWithBaseURL(urlWithCustomParameters, data, "text/html", UTF_8, null)
        } else {
            webView.loadUrl(urlWithCustomParameters, extraHeaders)
        }
    }

    /**
     * The host context must implement the listener. A failed cast is rethrown with a message
     * naming the activity's class.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        onWebViewListener = try {
            context as OnWebViewFragmentListener
        } catch (ex: ClassCastException) {
            throw ClassCastException("${requireActivity().javaClass.simpleName} must implement OnWebViewFragmentListener")
        }
    }

    /**
     * Returns true when the WebView consumed the back press by going back one page.
     */
    fun onBackPressed(): Boolean = if (webView.canGoBack()) {
        webView.goBack()
        true
    } else false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps its configuration, flags and headers across configuration
        // changes; only the views are rebuilt.
        retainInstance = true
        // This must run before onCreateView, because the settings and space visibility read the
        // configuration.
        webViewConfiguration = loadWebViewConfiguration()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = FragmentWebViewBinding.inflate(inflater, container, false)
        webViewContainer = dataBinding.webViewContainer
        progressBar = dataBinding.progressBar

        updateProgressBarVisibility(progressBar)

        progressSpinner = dataBinding.progressSpinner
        space = dataBinding.space
        errorView = dataBinding.webViewError.apply {
            setMessage(getString(WebViewStrings.webview_error_message))
        }
        paywallView = dataBinding.paywallView
        errorView.setRetryButtonCallback(this)

        webView = dataBinding.webView

        // Settings are applied before the clients are set, and everything is in place before
        // onViewCreated starts a load.
        initializeWebViewSettings(webView)
        initializeWebViewClient(webView)
        initializeWebChromeClient(webView)

        webView.setBackgroundColor(webView.resources.getColor(WebViewColors.webview_background_color))
        // The bar is stretched three times in height. Its maximum of 100 matches the WebView's
        // progress range.
        progressBar.scaleY = PROGRESS_BAR_Y_SCALE
        progressBar.max = MAX_PROGRESS

        if (isFullScreen()) {
            removeBottomMargins()
        }

        return dataBinding.root
    }

    override fun onDestroy() {
        webView.stopLoading()
        webView.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        webViewContainer.removeAllViews()
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * The notify helpers use safe calls, so callbacks arriving after detach do nothing.
     */
    override fun onDetach() {
        onWebViewListener = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    /**
     * Does nothing without a valid URL. It loads the URL even when inline HTML was given. The
     * WebView stays hidden until onPageFinished calls showWebView.
     */
    override fun onRetryButtonClicked() {
        if (hasValidUrl()) {
            injectCustomHeadersToWebView(extraHeaders)
            webView.loadUrl(urlWithCustomParameters, extraHeaders)
            isWebContentVisible = false
            errorView.visibility = View.GONE

            updateSpaceVisibility()
        }
    }

    /**
     * Saved only when the configuration allows it. onViewCreated restores under the same flag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (isSaveInstanceStateEnabled) {
            webView.saveState(outState)
        }
    }

    /**
     * Shares the parameter-injected URL through a system chooser.
     */
    fun onShareAction() {
        val context = requireContext()
        ShareHelper.startIntent(context, urlWithCustomParameters)
    }

    /**
     * The start notification is sent even when the load is deferred. Restoring state gives the
     * WebView a URL, so the instant load below is then skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateSpaceVisibility()
        notifyStartLoading()

        if (savedInstanceState != null && isSaveInstanceStateEnabled) {
            webView.restoreState(savedInstanceState)
        }

        if (webView.url == null && shouldLoadUrlInstantly) {
            loadWebPage()
        }
    }

    fun showPaywall() {
        paywallView.visibility = View.VISIBLE
        webViewContainer.visibility = View.GONE
    }

    fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    fun showProgressSpinner() {
        progressSpinner.visibility = View.VISIBLE
    }

    /**
     * A null or empty URL returns silently. If no activity can handle the share, the failure is
     * only logged.
     */
    object ShareHelper {

        private val TAG = ShareHelper::class.java.simpleName

        @Suppress("SameParameterValue")
        fun startIntent(context: Context, url: String?) {
            if (TextUtils.isEmpty(url)) return

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }

            try {
                val intentTitle = context.getString(WebViewStrings.webview_action_share)
                context.startActivity(Intent.createChooser(intent, intentTitle))
            } catch (ex: ActivityNotFoundException) {
                Log.e(TAG, "", ex)
            }
        }
    }

    inner class WebViewChromeClient : WebChromeClient() {

        /**
         * Only warnings and errors are logged. The return value comes from the default
         * implementation.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            when (consoleMessage.messageLevel()) {
                ConsoleMessage.MessageLevel.WARNING -> L.w("Message from console: %s",
                        consoleMessage.message(),
                )
                ConsoleMessage.MessageLevel.ERROR -> L.e("Message from console: %s",
                        consoleMessage.message(),
                )
                else -> consoleMessage.message()
            }

            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * The link comes from the focused node's href, falling back to the hit-test extra. Only a
         * non-empty link is forwarded to the listener. Because the default implementation's result
         * is returned, the WebView itself creates no new window.
         */
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean,
                                    resultMsg: Message?): Boolean {
            view?.let {
                val data = view.handler?.obtainMessage()
                view.requestFocusNodeHref(data)
                var href = data?.data?.getString("url")

                // Without a focused link href, use the extra of the touched element
                if (href.isNullOrEmpty()) {
                    href = view.hitTestResult.extra
                }

                if (!href.isNullOrEmpty()) {
                    notifyNewWindowRequest(href)
                }
            }

            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            updateProgress(newProgress)
        }
    }

    open inner class WebViewFragmentClient : WebViewClient() {

        /**
         * Marks that the new page has been painted. This is what lets onPageFinished report
         * success and reveal the WebView.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            isWebContentVisible = true
        }

        /**
         * Success is reported only if content was painted. If a main-frame error came first, the
         * content flag stays false and the error view stays on screen.
         */
        override fun onPageFinished(view: WebView, url: String) {
            injectCustomJavaScriptsToWebView(view)
            isWebViewFinished = true

            if (isWebContentVisible) {
                notifyLoadedSuccess()
                showWebView()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            injectCustomJavaScriptsToWebView(view)

            isWebViewFinished = false
        }

        /**
         * Errors for subresources are ignored. A main-frame error counts only before the page has
         * been painted or finished.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (isWebContentVisible || isWebViewFinished) return
            if (request?.isForMainFrame == true) {
                notifyLoadedError()
                showErrorView()
            }
        }

        /**
         * Both branches return true, so the WebView never navigates on its own. Web URLs are
         * reloaded here with the merged headers, and anything else is handed to an external app.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            injectCustomJavaScriptsToWebView(webView)
            injectCustomHeadersToWebView(extraHeaders)

            return if (Patterns.WEB_URL.matcher(url).matches()) {
                webView.loadUrl(url, extraHeaders)
                true
            } else {
                openExternalUrl(url)
                true
            }
        }
    }

    /**
     * Only onWebViewRequestNewWindow has to be implemented; the other callbacks default to doing
     * nothing.
     */
    interface OnWebViewFragmentListener {
        fun onWebViewRequestNewWindow(url: String)

        fun onWebViewFinishLoading() {}

        fun onWebViewLoadedSuccess(urlToArticle: String) {}

        fun onWebViewLoadedError(urlToArticle: String) {}

        fun onWebViewStartLoading(urlToArticle: String) {}
    }

    companion object {

        @JvmField
        val BUNDLE_KEY_URL = "url"

        @JvmField
        val BUNDLE_KEY_TOOLBAR_AREA_VISIBILITY = "toolbar_area_visibility"

        @JvmField
        val BUNDLE_KEY_ZOOM_ENABLE = "zoom_enable"

        @JvmField
        val BUNDLE_KEY_ZOOM_BUTTON_VISIBLE = "zoom_visible"

        /**
         * The paywall keys are written only by the first createArguments overload.
         */
        @JvmField
        val BUNDLE_KEY_PAYWALL_ENABLED = "paywall_enabled"

        @JvmField
        val BUNDLE_KEY_PAYWALL_VARIANT = "paywall_variant"

        @JvmField
        val BUNDLE_KEY_FULL_SCREEN = "full_screen"

        @JvmField
        val BUNDLE_WEB_PAGE_DATA = "web_page_data"

        @JvmField
        val BUNDLE_MOBILE_VIEW_PORT = "mobile_view_port"


        private const val USER_AGENT_SUFFIX = " EmbeddedBrowser"

        private const val CLEAR_VIEW = "about:blank"
        private const val MAX_PROGRESS = 100
        private const val PROGRESS_BAR_Y_SCALE = 3F

        private const val UTF_8 = "UTF-8"


        /**
         * Sets no toolbar or zoom keys, so those settings keep their configuration defaults.
         */
        @JvmStatic
        fun createArguments(url: String, paywallEnabled: Boolean, paywallVariant: String, fullScreen: Boolean): Bundle {
            return Bundle().apply {

                putString(BUNDLE_KEY_URL, url)
                putBoolean(BUNDLE_KEY_PAYWALL_ENABLED, paywallEnabled)
                putString(BUNDLE_KEY_PAYWALL_VARIANT, paywallVariant)
                putBoolean(BUNDLE_KEY_FULL_SCREEN, fullScreen)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun createArguments(
                url: String,
                toolbarAreaVisibility: Boolean,
                zoomEnable: Boolean,
                zoomButtonVisible: Boolean,
                data: String? = null,
                mobileViewPort: Boolean = false,
                fullScreen: Boolean = false
        ): Bundle {

            return Bundle().apply {
                putString(BUNDLE_KEY_URL, url)
                putBoolean(BUNDLE_KEY_TOOLBAR_AREA_VISIBILITY, toolbarAreaVisibility)
                putBoolean(BUNDLE_KEY_ZOOM_ENABLE, zoomEnable)
                putBoolean(BUNDLE_KEY_ZOOM_BUTTON_VISIBLE, zoomButtonVisible)
                putString(BUNDLE_WEB_PAGE_DATA, data)
                putBoolean(BUNDLE_MOBILE_VIEW_PORT, mobileViewPort)
                putBoolean(BUNDLE_KEY_FULL_SCREEN, fullScreen)
            }
        }

        /**
         * Logs each script's result; a null result is logged as "null".
         */
        private fun logJavascriptEvaluated(result: String?) {
            L.i("Javascript evaluated: %s", result.toString())
        }
    }
}
